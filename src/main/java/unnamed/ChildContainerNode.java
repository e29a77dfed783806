/*
 * Node that owns a list of child nodes. Reset clears the list, and propagate passes the
 * PropertyBuilder to this node first and then to each child in list order.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChildContainerNode extends ContainerNodeBase {
   public ArrayList children = new ArrayList<>();

   public abstract void initialize();

   @Override
   public void reset() {
      this.children.clear();
      super.reset();
   }

   @Override
   public final void propagate(PropertyBuilder viewState) {
      super.propagate(viewState);
      int size = this.children.size();

      for(int i = 0; i < size; ++i) {
         ((ContainerNodeBase)this.children.get(i)).propagate(viewState);
      }

   }
}
