/*
 * Easing curve given by a cubic Bezier from (0,0) to (1,1), with control points (x1,y1) and
 * (x2,y2) parsed from text. getInterpolation clamps x, bisects t until xAt(t) is near x, then
 * interpolates linearly between the samples on either side. getSlope uses the same search with a
 * finer stop to estimate dy/dx.
 */
package unnamed;

public final class CubicBezierEasing extends EasingCurve {

   public final double x1;
   public final double y1;
   public final double x2;
   public final double y2;

   // Parses a definition of the form "name(x1, y1, x2, y2)"
   public CubicBezierEasing(String definition) {
      super();
      this.definition = definition;
      // The four numbers are read between the first '(', the next three commas and the ')' after
      // them; "ease(0.25, 0.1, 0.25, 1)" yields 0.25, 0.1, 0.25 and 1. A missing separator gives
      // an index of -1 and an exception from substring or parseDouble.
      int open = definition.indexOf('(');
      int comma = definition.indexOf(',', open);
      this.x1 = Double.parseDouble(definition.substring(open + 1, comma).trim());
      int start = comma + 1;
      comma = definition.indexOf(',', start);
      this.y1 = Double.parseDouble(definition.substring(start, comma).trim());
      start = comma + 1;
      comma = definition.indexOf(',', start);
      this.x2 = Double.parseDouble(definition.substring(start, comma).trim());
      start = comma + 1;
      this.y2 = Double.parseDouble(definition.substring(start, definition.indexOf(')', start)).trim());
   }

   public final double xAt(double t) {
      double inverse = 1.0D - t;
      double factor = 3.0D * inverse;
      double firstTerm = this.x1 * (inverse * factor * t);
      // 3(1-t)^2 t x1 + 3(1-t) t^2 x2 + t^3; for example, t = 0.5 gives 0.375 x1 + 0.375 x2 +
      // 0.125.
      return this.x2 * (factor * t * t) + firstTerm + t * t * t;
   }

   public final double yAt(double t) {
      double inverse = 1.0D - t;
      double factor = 3.0D * inverse;
      double firstTerm = this.y1 * (inverse * factor * t);
      return this.y2 * (factor * t * t) + firstTerm + t * t * t;
   }

   @Override
   public final double getInterpolation(double x) {
      // Inputs outside 0..1 are clamped to the endpoints.
      if (x <= 0.0D) {
         return 0.0D;
      }
      if (x >= 1.0D) {
         return 1.0D;
      }

      // Bisect for the curve parameter whose x is closest to the input
      double step = 0.5D;
      double t = 0.5D;
      // step runs 0.25, 0.125 and on down to 0.0078125, six passes, so t ends within about 0.008
      // of the match.
      while (step > 0.01D) {
         double currentX = this.xAt(t);
         step *= 0.5D;
         if (currentX < x) {
            t += step;
         } else {
            t -= step;
         }
      }

      double lowT = t - step;
      double lowX = this.xAt(lowT);
      double highT = t + step;
      double highX = this.xAt(highT);
      double lowY = this.yAt(lowT);
      // Interpolates linearly between the samples at t - step and t + step; this requires x to
      // rise with t so that highX exceeds lowX.
      return (x - lowX) * (this.yAt(highT) - lowY) / (highX - lowX) + lowY;
   }

   @Override
   public final double getSlope(double x) {
      // x is not clamped here, and the loop stops only below 0.0001, giving a much narrower chord
      // than getInterpolation.
      double step = 0.5D;
      double t = 0.5D;
      while (step > 0.0001D) {
         double currentX = this.xAt(t);
         step *= 0.5D;
         if (currentX < x) {
            t += step;
         } else {
            t -= step;
         }
      }

      double lowT = t - step;
      double lowX = this.xAt(lowT);
      double highT = t + step;
      double highX = this.xAt(highT);
      double lowY = this.yAt(lowT);
      return (this.yAt(highT) - lowY) / (highX - lowX);
   }
}
