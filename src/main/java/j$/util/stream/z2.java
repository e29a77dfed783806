/*
 * Builds, as a tree of parallel tasks, a node holding the elements from offset l up to l + m of a
 * split source. A negative m means there is no upper bound. Each leaf handles its own spliterator
 * in a(). Each split task merges its two children's nodes in onCompletion, and the root trims the
 * merged node with g(l, limit, k). Fields n and o are shared across the tree: o is volatile and
 * marks a task whose count n is final. This lets any task, through k(target), sum counts from its
 * finished left neighbours and call i() once l + m elements are known to lie at or before it.
 */
package j$.util.stream;

import j$.util.Spliterator;

import java.util.concurrent.CountedCompleter;
import java.util.function.IntFunction;

final class z2 extends d {
   private final c j;
   private final IntFunction k;
   private final long l;
   private final long m;
   private long n;
   private volatile boolean o;

   z2(c op, c upstream, Spliterator spliterator, IntFunction generator, long offset, long size) {
      super(upstream, spliterator);
      this.j = op;
      this.k = generator;
      this.l = offset;
      this.m = size;
   }

   z2(z2 parent, Spliterator spliterator) {
      super(parent, spliterator);
      this.j = parent.j;
      this.k = parent.k;
      this.l = parent.l;
      this.m = parent.m;
   }

   @Override
   protected final Object a() {
      G0 node;
      // With no parent (a root that was never split), the source goes straight into a builder. The
      // builder is sized from l0 when the SIZED flag is set, else -1, and its node is returned
      // without trimming here.
      if (this.d() == null) {
         long sizeEstimate;
         if (d3.SIZED.v(this.j.j_2)) {
            sizeEstimate = this.j.l0(this.b);
         } else {
            sizeEstimate = -1L;
         }

         B0 builder = this.j.D0(sizeEstimate, this.k);
         p2 sink = this.j.W0(this.a.s0(), builder);
         x0 helper = this.a;
         helper.h0(this.b, helper.J0(sink));
         node = builder.b_3();
      } else {
         // A leaf below the root has an unknown size, so the builder gets -1. With an offset of 0
         // the sink from W0 is used; otherwise I0 copies the whole chunk, and the root's
         // onCompletion does the trimming.
         B0 builder = this.j.D0(-1L, this.k);
         if (this.l == 0L) {
            p2 sink = this.j.W0(this.a.s0(), builder);
            x0 helper = this.a;
            helper.h0(this.b, helper.J0(sink));
         } else {
            this.a.I0(this.b, builder);
         }

         node = builder.b_3();
         // n is written before the volatile o, so a task that reads o as true and then reads n
         // sees this count. b is cleared because the chunk is consumed.
         this.n = node.count();
         this.o = true;
         this.b = null;
      }

      return node;
   }

   @Override
   protected final f e(Spliterator spliterator) {
      return new z2(this, spliterator);
   }

   @Override
   protected final b1 j() {
      return x0.k0(this.j.P0());
   }

   @Override
   protected final void h() {
      this.i = true;
      // If this task already finished, its stored result is replaced by the node from j(), the
      // same node used when a count is 0.
      if (this.o) {
         this.f(this.j());
      }
   }

   @Override
   public final void onCompletion(CountedCompleter caller) {
      G0 node;
      // Only split tasks have children; a leaf goes straight to the limit check below.
      if (this.d != null) {
         z2 left = (z2)this.d;
         z2 right = (z2)this.e;
         // The count is the sum of the children's counts; for example, left 3 and right 5 give n =
         // 8.
         this.n = left.n + right.n;
         // A task marked by h() forces its count to 0 and discards its children's nodes.
         if (this.i) {
            this.n = 0L;
            node = this.j();
         } else {
            if (this.n == 0L) {
               node = this.j();
            } else if (((z2)this.d).n == 0L) {
               // When the left count is 0, the right node is reused as is, without a concat.
               node = (G0)((z2)this.e).c();
            } else {
               node = x0.f0(this.j.P0(), (G0)((z2)this.d).c(), (G0)((z2)this.e).c());
            }
         }

         // Only the root trims. For example, l = 2, m = 3 and a merged count of 10 give limit
         // min(10, 5) = 5, so g(2, 5, k) is applied.
         if (this.d() == null) {
            long limit;
            if (this.m >= 0L) {
               limit = Math.min(node.count(), this.l + this.m);
            } else {
               // With no upper bound, the limit is the merged count n.
               limit = this.n;
            }

            node = node.g(this.l, limit, this.k);
         }

         this.f(node);
         // o is set after f(node), so a task that sees o also sees the stored result.
         this.o = true;
      }

      // For a bounded slice and a non-root task, this counts the elements known to lie at or
      // before this task, to test whether l + m is already covered.
      if (this.m >= 0L && this.d() != null) {
         long target = this.l + this.m;
         long count = this.o ? this.n : this.k(target);
         boolean reached;
         if (count >= target) {
            reached = true;
         } else {
            f parent = this.d();
            f child = this;

            // Walk up the tree, adding the sizes of completed left siblings
            while(parent != null) {
               // A left sibling precedes the child only when the child is the right child, so only
               // then is the sibling's count added.
               if (child == parent.e) {
                  z2 leftSibling = (z2)parent.d;
                  if (leftSibling != null) {
                     count += leftSibling.k(target);
                     if (count >= target) {
                        reached = true;
                        break;
                     }
                  }
               }

               child = parent;
               parent = parent.d();
            }

            if (count < target) {
               reached = false;
            } else {
               reached = true;
            }
         }

         // Reached when at least l + m elements lie at or before this task.
         if (reached) {
            this.i();
         }
      }

      super.onCompletion(caller);
   }

   /**
    * A finished task returns n. Otherwise it recurses left, then right, and skips the right side
    * once the left meets the target. A task without both children returns n, which is still its
    * default 0 if unfinished. For example, with target 5 and a finished left of 6, the result is 6
    * and the right side is not visited.
    */
   private long k(long target) {
      if (this.o) {
         return this.n;
      } else {
         z2 left = (z2)this.d;
         z2 right = (z2)this.e;
         if (left != null && right != null) {
            long count = left.k(target);
            if (count < target) {
               count += right.k(target);
            }

            return count;
         } else {
            return this.n;
         }
      }
   }
}
