package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract container for gradient children. addChild appends only GradientStop instances, keeping
 * insertion order and allowing duplicates. Anything else throws InvalidElementException, including
 * null, because instanceof is false for null.
 */
public abstract class GradientGroup extends GraphicElement implements ElementContainer {
    public List children = new ArrayList<>();
    public Boolean enabled;
    public ParentElement parent;
    public String tag;
    public Matrix transform;

    @Override // unnamed.ElementContainer
    public final List getChildren() {
        return this.children;
    }

    @Override // unnamed.ElementContainer
    public final void addChild(ElementNode element) throws InvalidElementException {
        if (element instanceof GradientStop) {
            this.children.add(element);
            return;
        }
        throw new InvalidElementException("Gradient elements cannot contain " + element + " elements.");
    }
}
