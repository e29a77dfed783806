/*
 * Provides a FunctionWrapper bound to this holder, made once in the constructor.
 */
package unnamed;

public final class ScopedHolder implements HolderProvider {
   public final FunctionWrapper holder;

   public ScopedHolder(int holderItems) {
      // An argument of 1 selects wrapper mode 2, and every other value selects mode 1.
      switch(holderItems) {
         case 1:
            this.holder = new FunctionWrapper(this, 2);
            break;
         default:
            this.holder = new FunctionWrapper(this, 1);
      }
   }

   @Override
   public final Holder getHolder() {
      return this.holder;
   }
}
