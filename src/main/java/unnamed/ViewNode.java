/*
 * Base node type whose optional hooks do nothing by default. Subclasses must supply a holder and a
 * format, and accept rejects every format unless overridden.
 */
package unnamed;

public abstract class ViewNode {
   public boolean isGroup() {
      return this instanceof GroupNode;
   }

   public void appendText(CharSequence text) {
   }

   public void reset() {
   }

   public abstract NodeHolder createHolder(NodeParent parent);

   public abstract NodeFormat getFormat();

   public boolean accept(NodeFormat newFormat) {
      return false;
   }

   public void visit(NodeVisitor visitor) {
   }
}
