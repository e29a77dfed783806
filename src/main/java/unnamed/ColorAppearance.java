/*
 * Converts colors between packed ints and appearance values: hue in degrees, chroma, lightness, a
 * fourth value derived from lightness, and two further components. fromInt runs the forward chain
 * under ViewingConditions.DEFAULT: linearize, apply the rgbToXyz and cat16 matrices, discount by
 * rgbD, compress, then derive hue, lightness and chroma. toInt runs the inverse chain under
 * caller-supplied conditions and returns XyzConverter.fromXyz of the result. fromJch builds an
 * instance straight from lightness, chroma and hue without any matrix step.
 */
package unnamed;

import android.graphics.Color;

/**
 * Represents a color in the CAM16 color appearance model.
 */
public final class ColorAppearance {
    public final float hue;
    public final float brightness;
    public final float colorfulness;
    public final float chroma;
    public final float saturation;
    public final float lightness;

    /**
     * Parameter order (hue, chroma, lightness, brightness, colorfulness, saturation) differs from
     * the field declaration order, so callers must follow this signature.
     */
    public ColorAppearance(final float hue, final float chroma, final float lightness, final float brightness, final float colorfulness, final float saturation) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.brightness = brightness;
        this.colorfulness = colorfulness;
        this.saturation = saturation;
    }

    // Static method to create a ColorAppearance instance from J, C, and h
    public static ColorAppearance fromJch(float j, float c, float h) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        final double jRatio = j / 100.0;
        Math.sqrt(jRatio);
        final float ncPlus4 = viewingConditions.nc + 4.0f;
        // M is fl14 times chroma; mStar compresses it logarithmically, so M = 0 gives mStar 0.
        final float m = viewingConditions.fl14 * c;
        Math.sqrt(c / (float) Math.sqrt(jRatio) * viewingConditions.c / ncPlus4);
        final float mStar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        // Hue in degrees becomes radians to split mStar into cosine and sine parts; h = 90 puts
        // all of mStar into bStar.
        final double hRad = 3.1415927f * h / 180.0f;
        final float aStar = mStar * (float) Math.cos(hRad);
        final float bStar = mStar * (float) Math.sin(hRad);
        // The fourth value comes from lightness alone: j = 50 gives 85 / 1.35 ≈ 62.96.
        return new ColorAppearance(h, c, j, 1.7f * j / (0.007f * j + 1.0f), aStar, bStar);
    }

    public final static ColorAppearance fromInt(final int rgb) {
        final ViewingConditions viewingConditions = ViewingConditions.DEFAULT;
        // Linearize red, green and blue
        final float rL = JsonUtils.linearizeChannel(Color.red(rgb));
        final float gL = JsonUtils.linearizeChannel(Color.green(rgb));
        final float bL = JsonUtils.linearizeChannel(Color.blue(rgb));
        // Convert red, green, and blue to X,Y, and Z
        final float x = JsonUtils.rgbToXyz[0][0]*rL + JsonUtils.rgbToXyz[0][1]*gL + JsonUtils.rgbToXyz[0][2]*bL;
        final float y = JsonUtils.rgbToXyz[1][0]*rL + JsonUtils.rgbToXyz[1][1]*gL + JsonUtils.rgbToXyz[1][2]*bL;
        final float z = JsonUtils.rgbToXyz[2][0]*rL + JsonUtils.rgbToXyz[2][1]*gL + JsonUtils.rgbToXyz[2][2]*bL;
        // Convert X, Y and Z to cone responses
        final float rT = JsonUtils.cat16[0][0] * x + JsonUtils.cat16[0][1] * y + JsonUtils.cat16[0][2] * z;
        final float gT = JsonUtils.cat16[1][0] * x + JsonUtils.cat16[1][1] * y + JsonUtils.cat16[1][2] * z;
        final float bT = JsonUtils.cat16[2][0] * x + JsonUtils.cat16[2][1] * y + JsonUtils.cat16[2][2] * z;
        // Discounting illuminant
        final float rD = viewingConditions.rgbD[0] * rT;
        final float gD = viewingConditions.rgbD[1] * gT;
        final float bD = viewingConditions.rgbD[2] * bT;
        // Apply the nonlinearity
        // Abs allows a simplified NthRoot.
        final float red = (float) Math.pow((viewingConditions.fl * Math.abs(rD)) / 100.0, 0.42);
        final float green = (float) Math.pow((viewingConditions.fl * Math.abs(gD)) / 100.0, 0.42);
        final float blue = (float) Math.pow((viewingConditions.fl * Math.abs(bD)) / 100.0, 0.42);
        // Maps each compressed response to a signed value below 400 in magnitude: a value of 27.13
        // gives 400 * 27.13 / 54.26 = 200, and signum restores the sign that Math.abs removed.
        final float a = 400.0f * Math.signum(rD) * red / (27.13f + red);
        final float b = 400.0f * Math.signum(gD) * green / (27.13f + green);
        final float c = 400.0f * Math.signum(bD) * blue / (27.13f + blue);
        // r and g are the two components whose angle gives hue; t and ac weight the three
        // responses differently, ac feeding lightness and t the chroma denominator.
        final float r = (float) (b * -12.0 + a * 11.0 + c) / 11.0f;
        final float g = (float) (a + b - c * 2.0) / 9.0f;
        final float b2 = 20.0f * b;
        final float t = (20.0f * a + b2 + 21.0f * c) / 20.0f;
        final float ac = (40.0f * a + b2 + c) / 20.0f;
        // Hue, in [0..360)
        float h = (float) Math.atan2(g, r) * 180.0f / 3.1415927f;
        // atan2 yields angles from -180 to 180 degrees, so a negative angle such as -30 wraps to
        // 330.
        if (h < 0.0f) {
            h += 360.0f;
        } else if (h >= 360.0f) {
            h -= 360.0f;
        }
        final float hRad = 3.1415927f * h / 180.0f;
        final float acScaled = ac * viewingConditions.n;
        // Lightness
        final float lightness = (float) Math.pow(acScaled / viewingConditions.nc, viewingConditions.zExp * viewingConditions.c) * 100.0f;
        Math.sqrt(lightness / 100.0f);
        final float ncPlus4 = viewingConditions.nc + 4.0f;
        // Hues below 20.14 get 360 added, a full turn in radians, so the cosine is unchanged.
        // tTemp grows with sqrt(r² + g²) and shrinks as t rises.
        final float tTemp = (float) (Math.cos((h < 20.14 ? 360.0f + h : h) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
                * 0.25f * 3846.1538f * viewingConditions.ncb
                * viewingConditions.aw * (float) Math.sqrt(g * g + r * r)
                / (t + 0.305f);
        // toInt undoes the tTemp^0.9 factor with exponent 1/0.9.
        final float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewingConditions.z), 0.73)
                * (float) Math.pow(tTemp, 0.9);
        // Chroma
        final float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
        final float m = viewingConditions.fl14 * chroma;
        Math.sqrt(alpha * viewingConditions.c / ncPlus4);
        final float mStar = (float) Math.log(m * 0.0228f + 1.0f) * 43.85965f;
        final float aStar = mStar * (float) Math.cos(hRad);
        final float bStar = mStar * (float) Math.sin(hRad);

        return new ColorAppearance(h, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), aStar, bStar);
    }

    /**
     * Reverses fromInt under the given conditions: lightness goes back to ac, chroma to alpha and
     * t, then the hue direction splits the magnitude gamma into a and b before the three responses
     * are rebuilt and decompressed.
     */
    public final int toInt(final ViewingConditions viewingConditions) {
        // Zero chroma or lightness forces alpha to 0 instead of dividing by sqrt(0); otherwise
        // chroma 30 with lightness 25 gives 30 / 0.5 = 60.
        final float alpha = (this.chroma == 0.0 || this.lightness == 0.0) ? 0.0f : this.chroma / (float) Math.sqrt(this.lightness / 100.0);
        final float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, viewingConditions.z), 0.73), 1.11111111111111111111d);
        final double hRad = this.hue * 3.1415927f / 180.0f;
        // Same hue term as fromInt; the 20.14 shift is not needed because the cosine repeats every
        // full turn.
        final float eHue = (float) (0.25 * (Math.cos(hRad + 2) + 3.8));
        // Inverts the lightness power of fromInt: exponent 1 / c / zExp maps lightness 100 back to
        // ac = nc.
        final float ac = viewingConditions.nc * (float) Math.pow(this.lightness / 100.0, 1.0 / viewingConditions.c / viewingConditions.zExp);
        final float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.ncb * viewingConditions.aw;
        final float p2 = ac / viewingConditions.n;
        final float hSin = (float) Math.sin(hRad);
        final float hCos = (float) Math.cos(hRad);

        final float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        final float a = gamma * hCos;
        final float b = gamma * hSin;
        final float rA = ((460.0f * p2) + (451.0f * a) + (288.0f * b)) / 1403.0f;
        final float gA = ((460.0f * p2) - (891.0f * a) - (261.0f * b)) / 1403.0f;
        final float bA = ((460.0f * p2) - (220.0f * a) - (6300.0f * b)) / 1403.0f;
        // Undoes the 400 * v / (27.13 + v) mapping; a magnitude above 400 makes the quotient
        // negative, which is clamped to 0, and the sign of rA is reapplied on the next line.
        final float redC = (float) Math.max(0, Math.abs(rA) * 27.13 / (400.0 - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl) * (float) Math.pow(redC, 1.0 / 0.42);
        final float greenC = (float) Math.max(0, Math.abs(gA) * 27.13 / (400.0 - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl) * (float) Math.pow(greenC, 1.0 / 0.42);
        final float blueC = (float) Math.max(0, Math.abs(bA) * 27.13 / (400.0 - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl) * (float) Math.pow(blueC, 1.0 / 0.42);
        // Dividing by rgbD reverses the discounting step of fromInt.
        final float rF = rC / viewingConditions.rgbD[0];
        final float gF = gC / viewingConditions.rgbD[1];
        final float bF = bC / viewingConditions.rgbD[2];
        // These matrix products give the x, y, z whose XyzConverter.fromXyz result is the returned
        // color int.
        final float x = JsonUtils.xyzToRgb[0][0] * rF +
                JsonUtils.xyzToRgb[0][1] * gF +
                JsonUtils.xyzToRgb[0][2] * bF;
        final float y = JsonUtils.xyzToRgb[1][0] * rF +
                JsonUtils.xyzToRgb[1][1] * gF +
                JsonUtils.xyzToRgb[1][2] * bF;
        final float z = JsonUtils.xyzToRgb[2][0] * rF +
                JsonUtils.xyzToRgb[2][1] * gF +
                JsonUtils.xyzToRgb[2][2] * bF;
        return XyzConverter.fromXyz(x, y, z);
    }
}
