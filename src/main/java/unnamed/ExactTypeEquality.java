/*
 * Value type that is only equal to another ExactTypeEquality, and then only if ValueBase equality
 * also holds.
 */
package unnamed;

public final class ExactTypeEquality extends ValueBase {

   @Override
   public final boolean equals(Object o) {
      return !(o instanceof ExactTypeEquality) ? false : super.equals(o);
   }

   @Override
   public final int hashCode() {
      return super.hashCode();
   }
}
