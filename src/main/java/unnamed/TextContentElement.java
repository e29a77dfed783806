/*
 * Restricts children to TextElement nodes. Any other node, including null, makes addChild throw a
 * ContentException that names it.
 */
package unnamed;

public abstract class TextContentElement extends ContentBase {
   @Override
   public final void addChild(ContentNode node) throws ContentException {
      if (!(node instanceof TextElement)) {
         throw new ContentException("Text content elements cannot contain " + node + " elements.");
      } else {
         this.children.add(node);
      }
   }
}
