/*
 * Abstract base that passes null to BinderStub and exposes a static defaultValue of zero.
 */
package unnamed;

public abstract class AbstractBaseHolder extends BinderStub implements BaseContract {
   public static final int defaultValue;

   static {
      defaultValue = 0;
   }

   protected AbstractBaseHolder() {
      super(null);
   }
}
