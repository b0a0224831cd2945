/*
 * make derives each stored coefficient once from the white point, adapting luminance, background
 * L*, surround and the discounting flag. The instance is immutable afterwards and exposes the
 * values to Cam16 through plain accessors. DEFAULT is built through make when the class loads.
 */
package app.color;

import androidx.annotation.RestrictTo;

import com.google.android.material.color.utilities.ColorUtils;
import com.google.android.material.color.utilities.MathUtils;

/**
 * The viewing conditions Cam16 reads (CAM16's environment: white point, adapting luminance,
 * background and surround), as the CAM16 model defines them. Material's own ViewingConditions
 * keeps most of these values package-private, so Cam16 gets its own.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewingConditions {
  /** sRGB-like viewing conditions: D65 white, a mid-grey (L* 50) background, average surround. */
  public static final ViewingConditions DEFAULT =
      make(
          ColorUtils.whitePointD65(),
          200.0 / Math.PI * ColorUtils.yFromLstar(50.0) / 100.0,
          50.0,
          2.0,
          false);

  /**
   * Every field is set once by the constructor, which only make calls.
   */
  private final double aw;
  private final double nbb;
  private final double ncb;
  private final double c;
  private final double nc;
  private final double n;
  private final double[] rgbD;
  private final double fl;
  private final double flRoot;
  private final double z;

  /**
   * The parameter list starts with n, unlike the field order, and make passes its values in
   * exactly this position order.
   */
  private ViewingConditions(
      double n, double aw, double nbb, double ncb, double c, double nc, double[] rgbD, double fl,
      double flRoot, double z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbD = rgbD;
    this.fl = fl;
    this.flRoot = flRoot;
    this.z = z;
  }

  static ViewingConditions make(
      double[] whitePoint, double adaptingLuminance, double backgroundLstar, double surround,
      boolean discountingIlluminant) {
    // The white point in cone responses.
    double[][] matrix = Cam16.CAT16;
    double rW = whitePoint[0] * matrix[0][0] + whitePoint[1] * matrix[0][1] + whitePoint[2] * matrix[0][2];
    double gW = whitePoint[0] * matrix[1][0] + whitePoint[1] * matrix[1][1] + whitePoint[2] * matrix[1][2];
    double bW = whitePoint[0] * matrix[2][0] + whitePoint[1] * matrix[2][1] + whitePoint[2] * matrix[2][2];
    // Surround 2 gives f = 1.0 and surround 0 gives 0.8. c interpolates linearly within each half,
    // so f = 1.0 yields 0.69 and f = 0.8 yields 0.525.
    double f = 0.8 + surround / 10.0;
    double c = f >= 0.9
        ? MathUtils.lerp(0.59, 0.69, (f - 0.9) * 10.0)
        : MathUtils.lerp(0.525, 0.59, (f - 0.8) * 10.0);
    // Degree of adaptation: 1 when the illuminant is discounted, otherwise lower at low luminance.
    // For DEFAULT (adapting luminance about 11.7), d comes to about 0.85. The clamp keeps it
    // within [0, 1].
    double d = discountingIlluminant
        ? 1.0
        : f * (1.0 - (1.0 / 3.6) * Math.exp((-adaptingLuminance - 42.0) / 92.0));
    d = MathUtils.clampDouble(0.0, 1.0, d);
    double[] rgbD = {
        d * (100.0 / rW) + 1.0 - d, d * (100.0 / gW) + 1.0 - d, d * (100.0 / bW) + 1.0 - d
    };
    // For an adapting luminance of about 11.7, k is about 0.017, so k4 is negligible and fl comes
    // to about 0.39.
    double k = 1.0 / (5.0 * adaptingLuminance + 1.0);
    double k4 = k * k * k * k;
    double k4F = 1.0 - k4;
    double fl = k4 * adaptingLuminance + 0.1 * k4F * k4F * Math.cbrt(5.0 * adaptingLuminance);
    // Background luminance relative to white. For DEFAULT, Y at L* 50 over 100 gives n of about
    // 0.18, z of about 1.91 and nbb of about 1.02.
    double n = ColorUtils.yFromLstar(backgroundLstar) / whitePoint[1];
    double z = 1.48 + Math.sqrt(n);
    double nbb = 0.725 / Math.pow(n, 0.2);
    double[] rgbAFactors = {
        Math.pow(fl * rgbD[0] * rW / 100.0, 0.42),
        Math.pow(fl * rgbD[1] * gW / 100.0, 0.42),
        Math.pow(fl * rgbD[2] * bW / 100.0, 0.42)
    };
    double[] rgbA = {
        400.0 * rgbAFactors[0] / (rgbAFactors[0] + 27.13),
        400.0 * rgbAFactors[1] / (rgbAFactors[1] + 27.13),
        400.0 * rgbAFactors[2] / (rgbAFactors[2] + 27.13)
    };
    // The achromatic response of the white point after the compression step above.
    double aw = (2.0 * rgbA[0] + rgbA[1] + 0.05 * rgbA[2]) * nbb;
    // ncb receives the same value as nbb, and nc receives f.
    return new ViewingConditions(n, aw, nbb, nbb, c, f, rgbD, fl, Math.pow(fl, 0.25), z);
  }

  public double aw() {
    return aw;
  }

  public double n() {
    return n;
  }

  public double nbb() {
    return nbb;
  }

  public double ncb() {
    return ncb;
  }

  /** The surround exponent c (0.69 for an average surround). */
  public double surround() {
    return c;
  }

  public double nc() {
    return nc;
  }

  /**
   * Returns the stored array itself, so writing into it changes this instance.
   */
  public double[] rgbD() {
    return rgbD;
  }

  public double fl() {
    return fl;
  }

  public double flRoot() {
    return flRoot;
  }

  public double z() {
    return z;
  }
}
