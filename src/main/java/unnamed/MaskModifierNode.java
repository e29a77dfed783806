/*
 * Layout modifier node whose mask name is the fixed string "mask", holding left and right
 * constraints with nullable fixed flags.
 */
package unnamed;

public final class MaskModifierNode extends ModifierNodeBase implements LayoutModifier {

    @Override
    public final String getMaskName() {
        return "mask";
    }


    public LayoutConstraint leftConstraint;
    public Boolean leftFixed;
    public LayoutConstraint rightConstraint;
    public Boolean rightFixed;
}
