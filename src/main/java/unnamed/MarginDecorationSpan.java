/*
 * A leading-margin span that paints a faint decoration: mode 0 draws a vertical bar inside a
 * margin of style.blockMargin, and any other mode draws a horizontal rule and reserves no margin.
 * Both copy the layout's paint and keep its colour at alpha 0x19, about 10% opacity.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class MarginDecorationSpan implements LeadingMarginSpan {
   public final int mode;
   public final Rect rect;
   public final Paint drawPaint;
   public final MarginStyle style;

   public MarginDecorationSpan(MarginStyle style, int mode) {
      this.mode = mode;
      // Rect and paint are the shared SpanDrawCache instances, so each draw first resets the paint
      // with set(paint).
      if (mode != 1) {
         rect = SpanDrawCache.rect;
         drawPaint = SpanDrawCache.paint;
         this.style = style;
         return;
      }
      rect = SpanDrawCache.rect;
      drawPaint = SpanDrawCache.paint;
      this.style = style;
   }

   @Override
   public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      Paint drawPaint = this.drawPaint;
      int mode = this.mode;
      Rect rect = this.rect;
      MarginStyle style = this.style;
      switch (mode) {
         case 0:
            {
               // vertical bar in the leading margin, translucent text colour
               int quoteWidth = style.quoteWidth;
               // With no quoteWidth the bar is a rounded quarter of blockMargin: 40 gives
               // 40*0.25+0.5 = 10.5, truncated to 10.
               int barWidth = quoteWidth == 0 ? (int) (style.blockMargin * 0.25F + 0.5F) : quoteWidth;
               drawPaint.set(paint);
               int color = drawPaint.getColor() & 0xffffff | 0x19000000;
               drawPaint.setStyle(Paint.Style.FILL);
               drawPaint.setColor(color);
               // Offsets scale by dir, so dir -1 grows the bar leftward; x 0, dir 1, width 10
               // gives a rect from 10 to 20.
               int offset = dir * barWidth;
               int left = x + offset;
               int right = offset + left;
               rect.set(Math.min(left, right), top, Math.max(left, right), bottom);
               canvas.drawRect(rect, drawPaint);
               return;
            }
         default:
            {
               // horizontal line across the middle of the line box
               int middle = (bottom - top) / 2 + top;
               drawPaint.set(paint);
               drawPaint.setColor(drawPaint.getColor() & 0xffffff | 0x19000000);
               drawPaint.setStyle(Paint.Style.FILL);
               int breakHeight = style.breakHeight;
               if (breakHeight >= 0) {
                  drawPaint.setStrokeWidth(breakHeight);
               }
               // Half the stroke width, rounded twice: stroke 3 gives (int)3.5 = 3, then 1.5+0.5 =
               // 2, so the rule is 4 pixels tall.
               int halfHeight = (int) ((int) (drawPaint.getStrokeWidth() + 0.5F) / 2.0F + 0.5F);
               int width;
               // For right-to-left text the rule runs from x minus the canvas width up to x,
               // instead of from x to the canvas width.
               if (dir > 0) {
                  width = canvas.getWidth();
               } else {
                  int left = x - canvas.getWidth();
                  width = x;
                  x = left;
               }
               rect.set(x, middle - halfHeight, width, middle + halfHeight);
               canvas.drawRect(rect, drawPaint);
               return;
            }
      }
   }

   @Override
   public final int getLeadingMargin(boolean first) {
      switch (mode) {
         case 0:
            return style.blockMargin;
         default:
            return 0;
      }
   }
}
