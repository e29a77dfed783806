/*
 * Gives a view's translation offset for sliding by the parent's height: direction 0 moves it up,
 * any other value down. Example: translationY 10 and height 200 give -190 for 0, 210 otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDirection extends Logger {
   public final int direction;

   public SlideDirection(int direction) {
      this.direction = direction;
   }

   @Override
   public final float getTranslationOffset(ViewGroup group, View view) {
      float offset;
      switch (this.direction) {
         case 0:
            offset = view.getTranslationY() - (float)group.getHeight();
            break;
         default:
            offset = view.getTranslationY() + (float)group.getHeight();
      }

      return offset;
   }
}
