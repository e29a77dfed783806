/*
 * Lazily builds one shared instance whose ResourceManager carries a TintHook, and loads drawables
 * through it under the instance lock. applyTint needs no instance: it mutates the drawable,
 * re-applies state on stateful layer drawables, then sets a PorterDuff filter from the tint list
 * colour for the given state, or clears the filter when no tint is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;

/**
 * Singleton that loads drawables through a {@link ResourceManager} and applies tint info to them.
 */
public final class DrawableTintManager {
  public static final PorterDuff.Mode DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;

  public ResourceManager resourceManager;

  public static DrawableTintManager INSTANCE;

  public static void applyTint(final Drawable drawable,
      final TintInfo info, final int[] state) {
    final PorterDuff.Mode defaultMode = ResourceManager.DEFAULT_TINT_MODE;
    final int[] currentState = drawable.getState();
    final int[] stateSet = DrawableStates.STATE_SET;
    /* Tint only drawables that can be mutated in place */
    if (!(drawable.mutate() == drawable)) {
      return;
    }
    /* Reset the state so that a stateful layer drawable refreshes its children */
    if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
      drawable.setState(new int[0]);
      drawable.setState(currentState);
    }
    if (info.hasTintList || info.hasTintMode) {
      // A filter is built only when both a list and a mode are present; for example, hasTintMode
      // with no tint list yields a null filter, which removes any existing one.
      PorterDuffColorFilter filter = null;
      final ColorStateList tintList = info.hasTintList ? (ColorStateList) info.tintList : null;
      final PorterDuff.Mode tintMode = info.hasTintMode ? (PorterDuff.Mode) info.tintMode
          : ResourceManager.DEFAULT_TINT_MODE;
      // Picks the list colour for the passed state, falling back to 0 when no state matches.
      drawable.setColorFilter(tintList != null && tintMode != null
          ? ResourceManager.createTintFilter(tintList.getColorForState(state, 0), tintMode) : filter);
    } else {
      drawable.clearColorFilter();
    }
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      drawable.invalidateSelf();
    }
  }

  public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(final int color,
      final PorterDuff.Mode mode) {
    return (ResourceManager.createTintFilter(color, mode));
  }

  public static synchronized void create() {
    // A repeat call keeps the existing instance and its ResourceManager untouched.
    if (DrawableTintManager.INSTANCE == null) {
      DrawableTintManager.INSTANCE = new DrawableTintManager();
      DrawableTintManager.INSTANCE.resourceManager = ResourceManager.create();
      DrawableTintManager.INSTANCE.resourceManager.setTintHook(new TintHook(1));
    }
  }

  /**
   * Both methods lock the class, so concurrent first calls still create only one instance.
   */
  public static synchronized DrawableTintManager getInstance() {
    if (DrawableTintManager.INSTANCE == null) {
      DrawableTintManager.create();
    }
    return (DrawableTintManager.INSTANCE);
  }

  public final synchronized Drawable getDrawable(final Context context, final int resId) {
    return (this.resourceManager.loadDrawable(context, resId));
  }
}
