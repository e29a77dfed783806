/*
 * A SheetCallback over a DrawableState that reports itself stateful unconditionally.
 */
package unnamed;

public final class StatefulDrawable extends SheetCallback {
    public StatefulDrawable(DrawableState state) {
        super(state);
    }

    @Override
    public final boolean isStateful() {
        return true;
    }
}
