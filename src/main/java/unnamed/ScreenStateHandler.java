/*
 * View model base whose subclasses implement the start, stop and release lifecycle hooks.
 */
package unnamed;

public abstract class ScreenStateHandler extends BaseViewModel {
    public abstract void onStart();

    public abstract void onRelease();

    public abstract void onStop();

}
