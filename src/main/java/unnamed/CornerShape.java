/*
 * Shape that keeps one treatment per corner and reports its name as "ellipse".
 */
package unnamed;

public final class CornerShape extends ShapeBase {
   public CornerTreatment topLeftCorner;
   public CornerTreatment topRightCorner;
   public CornerTreatment bottomRightCorner;
   public CornerTreatment bottomLeftCorner;

   @Override
   public final String getShapeName() {
      return "ellipse";
   }
}
