package unnamed;

/**
 * Order matters if ordinals are stored or switched on.
 */
public enum ShadowStyle {
    RealBody,
    HighLow,
    Shadows
}
