/*
 * Text element holding a track reference; getElementName always returns "tref" regardless of the
 * elementName field.
 */
package unnamed;

public final class TrackReferenceBox extends TextContentElement implements ReferenceNode {
   public TrackReference reference;
   public String elementName;

   @Override
   public final TrackReference getReference() {
      return this.reference;
   }

   @Override
   public final String getElementName() {
      return "tref";
   }
}
