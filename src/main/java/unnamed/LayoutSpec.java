/*
 * Mutable bundle of layout settings for one view: size, gravity, start and end margins, weight and
 * id.
 */
package unnamed;

public final class LayoutSpec {
   public DimensionSpec width;
   public DimensionSpec height;
   public GravitySpec gravity;
   public MarginSpec marginStart;
   public MarginSpec marginEnd;
   public WeightSpec weight;
   public LayoutId id;

   /**
    * Copies field references only, so the copy shares each spec object with other.
    */
   public LayoutSpec(LayoutSpec other) {
      this.id = other.id;
      this.width = other.width;
      this.height = other.height;
      this.marginStart = other.marginStart;
      this.marginEnd = other.marginEnd;
      this.gravity = other.gravity;
      this.weight = other.weight;
   }

   public LayoutSpec() {
   }
}
