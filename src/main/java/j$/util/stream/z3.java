/*
 * Restricts a primitive spliterator c to a range of positions. Field d counts the positions
 * consumed from c, elements before a are fed to the consumer from b(), and delivery stops when d
 * reaches e. The typed tryAdvance and forEachRemaining overloads all forward to the Object
 * versions.
 */
package j$.util.stream;

import j$.util.Objects;

import java.util.Comparator;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

abstract class z3 extends B3 implements j$.util.i0 {
   z3(j$.util.i0 spliterator, long sliceOrigin, long sliceFence, long origin, long fence) {
      super(spliterator, sliceOrigin, sliceFence, origin, fence);
   }

   z3(j$.util.i0 spliterator, long sliceOrigin, long sliceFence) {
      // Positions start at 0, and the upper bound is the smaller of the source estimate and
      // sliceFence; for example, an estimate of 100 and a sliceFence of 40 give 40.
      super(spliterator, sliceOrigin, sliceFence, 0L, Math.min(spliterator.estimateSize(), sliceFence));
   }

   @Override
   public final boolean hasCharacteristics(int characteristics) {
      return j$.util.I.e(this, characteristics);
   }

   @Override
   public final long getExactSizeIfKnown() {
      return j$.util.I.d(this);
   }

   @Override
   public final Comparator getComparator() {
      throw new IllegalStateException();
   }

   public boolean tryAdvance(DoubleConsumer consumer) {
      return this.tryAdvance((Object)consumer);
   }

   public boolean tryAdvance(IntConsumer consumer) {
      return this.tryAdvance((Object)consumer);
   }

   public boolean tryAdvance(LongConsumer consumer) {
      return this.tryAdvance((Object)consumer);
   }

   @Override
   public final boolean tryAdvance(Object consumer) {
      Objects.requireNonNull(consumer);
      // Nothing can be given once the lower bound a has reached e.
      if (this.a >= this.e) {
         return false;
      } else {
         // Skip elements before the slice origin
         while(this.a > this.d) {
            ((j$.util.i0)this.c).tryAdvance(this.b());
            // Each skipped step is counted, so d advances in step with every call on c.
            ++this.d;
         }

         // After skipping, the position may already be at e.
         if (this.d >= this.e) {
            return false;
         } else {
            // d is advanced before the call, so it counts attempts on c.
            ++this.d;
            return ((j$.util.i0)this.c).tryAdvance(consumer);
         }
      }
   }

   public void forEachRemaining(DoubleConsumer consumer) {
      this.forEachRemaining((Object)consumer);
   }

   public void forEachRemaining(IntConsumer consumer) {
      this.forEachRemaining((Object)consumer);
   }

   public void forEachRemaining(LongConsumer consumer) {
      this.forEachRemaining((Object)consumer);
   }

   @Override
   public final void forEachRemaining(Object consumer) {
      Objects.requireNonNull(consumer);
      if (this.a >= this.e) {
         return;
      }

      if (this.d >= this.e) {
         return;
      }

      // The fast path runs only when the position is already at or past a and the estimated
      // remainder fits within b; then c is drained in one call and d jumps to e. Otherwise
      // elements are skipped up to a and then passed one at a time until e. For example, d 0, a 3
      // and e 7 skip three and deliver four.
      if (this.d < this.a || this.d + ((j$.util.i0)this.c).estimateSize() > this.b) {
         while(this.a > this.d) {
            ((j$.util.i0)this.c).tryAdvance(this.b());
            ++this.d;
         }

         while(this.d < this.e) {
            ((j$.util.i0)this.c).tryAdvance(consumer);
            ++this.d;
         }
      } else {
         ((j$.util.i0)this.c).forEachRemaining(consumer);
         this.d = this.e;
      }
   }

   /**
    * Supplies the consumer for skipped elements, which never reach the caller's consumer.
    */
   protected abstract Object b();
}
