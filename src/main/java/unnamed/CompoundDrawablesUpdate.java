/*
 * Suspend lambda that, when run, applies four drawables from a list to a text view as its relative
 * compound drawables, in start, top, end, bottom order. create builds a fresh copy bound to a new
 * completion, and invoke runs that copy's invokeSuspend at once.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class CompoundDrawablesUpdate extends SuspendLambdaBase implements Function2 {
   public final List<? extends Drawable> drawables;
   public final TextView textView;

   public CompoundDrawablesUpdate(TextView textView, List<? extends Drawable> drawables, Continuation completion) {
      super(2, completion);
      this.textView = textView;
      this.drawables = drawables;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the resumed result carries a failure, so a failed coroutine never touches the
      // view.
      ResultKt.throwOnFailure(result);
      List list = this.drawables;
      // The list must hold at least four entries, or get throws IndexOutOfBoundsException; extra
      // entries are ignored, and a null entry leaves that side without a drawable.
      Drawable start = (Drawable)list.get(0);
      Drawable top = (Drawable)list.get(1);
      Drawable end = (Drawable)list.get(2);
      Drawable bottom = (Drawable)list.get(3);
      this.textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CompoundDrawablesUpdate(this.textView, this.drawables, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CompoundDrawablesUpdate)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
