/*
 * Immutable holder pairing a DescriptorTarget with an index, a count and a label, all set once in
 * the constructor.
 */
package unnamed;

public final class FieldDescriptor2 implements Descriptor2 {

   public final DescriptorTarget target;
   public final int index;
   public final int count;
   public final String label;

   public FieldDescriptor2(final DescriptorTarget target, final int index, final int count, final String label) {
      super();
      this.target = target;
      this.index = index;
      this.count = count;
      this.label = label;
   }
}
