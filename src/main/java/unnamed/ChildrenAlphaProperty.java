/*
 * Animatable property that keeps one alpha for a ViewGroup in a view tag and pushes it onto each
 * current child; reading it returns 1 (opaque) until a value is set.
 */
package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
  public static final ChildrenAlphaProperty CHILDREN_ALPHA = new ChildrenAlphaProperty();

  public ChildrenAlphaProperty() {
    super(Float.class, "childrenAlpha");
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(ViewGroup viewGroup, Float alpha) {
    float value = alpha;
    viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, value);

    // Only children present now are updated; views added later keep their own alpha.
    int count = viewGroup.getChildCount();
    for (int i = 0; i < count; i++) {
      viewGroup.getChildAt(i).setAlpha(value);
    }
  }
}
