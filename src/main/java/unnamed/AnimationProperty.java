/*
 * Enum naming animation settings that can be set, plus a play option.
 */
package unnamed;

public enum AnimationProperty {
    SET_ANIMATION,
    SET_PROGRESS,
    SET_REPEAT_MODE,
    SET_REPEAT_COUNT,
    SET_IMAGE_ASSETS,
    PLAY_OPTION,
}
