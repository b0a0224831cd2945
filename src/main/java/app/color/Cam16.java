package app.color;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.expm1;
import static java.lang.Math.hypot;
import static java.lang.Math.log1p;
import static java.lang.Math.max;
import static java.lang.Math.pow;
import static java.lang.Math.signum;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import androidx.annotation.RestrictTo;

/** CAM16, a color appearance model. Colors are not just defined by their hex code, but rather, a hex code and viewing conditions. */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class Cam16 {

  // CAM16 color dimensions, see getters for documentation.
  public final double hue;
  public final double chroma;
  public final double j;
  public final double q;
  public final double m;
  public final double s;
  // Coordinates in UCS space. Used to determine color distance, like delta E equations in L*a*b*.
  public final double jstar;
  /**
   * J*, a*, b* form the space in which distanceTo and interpolateArgb work.
   */
  public final double astar;
  public final double bstar;

  /**
   * Holds all CAM16 dimensions together with the CAM16-UCS coordinates.
   */
  public Cam16(
      double hue,
      double chroma,
      double j,
      double q,
      double m,
      double s,
      double jstar,
      double astar,
      double bstar) {
    this.hue = hue;
    this.chroma = chroma;
    this.j = j;
    this.q = q;
    this.m = m;
    this.s = s;
    this.jstar = jstar;
    this.astar = astar;
    this.bstar = bstar;
  }

  // Converts XYZ coordinates into the CAM16 cone response space.
  public static final double [][] CAT16 = {
    {0.401288, 0.650173, -0.051461},
    {-0.250268, 1.204414, 0.045854},
    {-0.002079, 0.048952, 0.953127}
  };

  // Converts cone responses back into XYZ coordinates.
  public static final double [][] INVERSE_CAT16 = {
    {1.8620678, -1.0112547, 0.14918678},
    {0.38752654, 0.62144744, -0.00897398},
    {-0.0158415, -0.03412294, 1.0499644}
  };

  /** Create a CAM16 color from a color in the ARGB format under the provided viewing conditions. */
  public static Cam16 fromArgb(int argb, ViewingConditions viewingConditions) {
    // Transform ARGB int to XYZ
    double red = com.google.android.material.color.utilities.ColorUtils.linearized((argb & 0x00ff0000) >> 16);
    // Only the RGB bytes are read; the alpha bits are masked off before linearizing.
    double green = com.google.android.material.color.utilities.ColorUtils.linearized((argb & 0x0000ff00) >> 8);
    double blue = com.google.android.material.color.utilities.ColorUtils.linearized(argb & 0x000000ff);

    double x = 0.41233895 * red + 0.35762064 * green + 0.18051042 * blue;
    // Luminance weights sum to 1.0, so for a grey with equal channels Y equals the linearized
    // channel value.
    double y = 0.2126 * red + 0.7152 * green + 0.0722 * blue;
    double z = 0.01932141 * red + 0.11916382 * green + 0.95034478 * blue;

    // XYZ into cone responses using the CAT16 matrix.
    double rC = CAT16[0][0] * x + CAT16[0][1] * y + CAT16[0][2] * z;
    double gC = CAT16[1][0] * x + CAT16[1][1] * y + CAT16[1][2] * z;
    double bC = CAT16[2][0] * x + CAT16[2][1] * y + CAT16[2][2] * z;

    // Per-channel adaptation factors taken from the viewing conditions.
    double rD = viewingConditions.rgbD()[0] * rC;
    double gD = viewingConditions.rgbD()[1] * gC;
    double bD = viewingConditions.rgbD()[2] * bC;

    // Uses the magnitude and restores the sign later, since pow of a negative base with exponent
    // 0.42 gives NaN.
    double rAF = pow(viewingConditions.fl() * abs(rD) / 100.0, 0.42);
    double gAF = pow(viewingConditions.fl() * abs(gD) / 100.0, 0.42);
    double bAF = pow(viewingConditions.fl() * abs(bD) / 100.0, 0.42);
    // Saturating response: a compressed value of 27.13 yields 200, and larger inputs approach 400.
    double rA = signum(rD) * 400.0 * rAF / (rAF + 27.13);
    double gA = signum(gD) * 400.0 * gAF / (gAF + 27.13);
    double bA = signum(bD) * 400.0 * bAF / (bAF + 27.13);
    // redness-greenness
    double a = (11.0 * rA + -12.0 * gA + bA) / 11.0;
    // yellowness-blueness
    double b = (rA + gA - 2.0 * bA) / 9.0;
    // auxiliary components
    double u = (20.0 * rA + 20.0 * gA + 21.0 * bA) / 20.0;
    // p2 feeds the achromatic response below.
    double p2 = (40.0 * rA + 20.0 * gA + bA) / 20.0;

    // hue
    double atan2 = atan2(b, a);
    double atanDegrees = toDegrees(atan2);

    double hue;
    // atan2 yields -180..180 degrees, so the hue is mapped into [0, 360).
    if (atanDegrees < 0) {
      hue = atanDegrees + 360.0;
    } else if (atanDegrees >= 360) {
      hue = atanDegrees - 360.0;
    } else {
      hue = atanDegrees;
    }
    double hueRadians = toRadians(hue);

    // achromatic response to color
    double ac = p2 * viewingConditions.nbb();

    // CAM16 lightness and brightness
    double j =
        100.0 * pow(ac / viewingConditions.aw(), viewingConditions.surround() * viewingConditions.z());
    // J reaches 100 when ac equals aw, the white's response. Q scales sqrt(J/100) by the surround,
    // aw and flRoot.
    double q =
        (4.0 / viewingConditions.surround())
            * sqrt(j / 100.0)
            * (viewingConditions.aw() + 4.0)
            * viewingConditions.flRoot();

    // CAM16 chroma, colorfulness, and saturation.
    double huePrime = (hue < 20.14) ? hue + 360 : hue;
    // eHue ranges from 0.7 to 1.2 as the cosine swings from -1 to 1.
    double eHue = 0.25 * (cos(toRadians(huePrime) + 2.0) + 3.8);
    double p1 = 50000.0 / 13.0 * eHue * viewingConditions.nc() * viewingConditions.ncb();
    // u + 0.305 in the divisor keeps t finite when the cone responses are all zero.
    double t = p1 * Math.hypot(a, b) / (u + 0.305);
    double alpha = pow(t, 0.9) * pow(1.64 - pow(0.29, viewingConditions.n()), 0.73);
    // CAM16 chroma, colorfulness, saturation
    double c = alpha * sqrt(j / 100.0);
    // Colorfulness M is chroma scaled by flRoot.
    double m = c * viewingConditions.flRoot();
    double s = 50.0 * sqrt((alpha * viewingConditions.surround()) / (viewingConditions.aw() + 4.0));
    // CAM16-UCS components
    double jstar = (1.0 + 100.0 * 0.007) * j / (1.0 + 0.007 * j);
    // J* = 1.7J / (1 + 0.007J), so J=100 gives J*=170/1.7=100. M* compresses M logarithmically; a*
    // and b* place M* on the hue angle.
    double mstar = 1.0 / 0.0228 * log1p(0.0228 * m);
    double astar = mstar * cos(hueRadians);
    double bstar = mstar * sin(hueRadians);
    // Constructor order: hue, chroma, J, Q, M, s, then the three UCS coordinates.
    return new Cam16(hue, c, j, q, m, s, jstar, astar, bstar);
  }

  /** Create a CAM16 color from lightness J, chroma and hue under the provided viewing conditions. */
  public static Cam16 fromJchInViewing(
      double j, double chroma, double hue, ViewingConditions viewingConditions) {
    // Same Q, M, s and UCS formulas as fromArgb, driven by the given J, chroma and hue.
    double q =
        (4.0 / viewingConditions.surround())
            * sqrt(j / 100.0)
            * (viewingConditions.aw() + 4.0)
            * viewingConditions.flRoot();
    double m = chroma * viewingConditions.flRoot();
    // Inverts C = alpha * sqrt(J/100), so J must be above 0 for alpha and s to be finite.
    double alpha = chroma / sqrt(j / 100.0);
    double s = 50.0 * sqrt((alpha * viewingConditions.surround()) / (viewingConditions.aw() + 4.0));

    double hueRadians = toRadians(hue);
    double jstar = (1.0 + 100.0 * 0.007) * j / (1.0 + 0.007 * j);
    double mstar = 1.0 / 0.0228 * log1p(0.0228 * m);
    double astar = mstar * cos(hueRadians);
    double bstar = mstar * sin(hueRadians);
    return new Cam16(hue, chroma, j, q, m, s, jstar, astar, bstar);
  }

  /**
   * @param jstar CAM16-UCS J coordinate
   * @param astar CAM16-UCS a coordinate
   * @param bstar CAM16-UCS b coordinate
   * @param viewingConditions Information about the environment where the color was observed.
   * @return CAM16 color
   */
  public static Cam16 fromUcsInViewing(
      double jstar, double astar, double bstar, ViewingConditions viewingConditions) {
    double a = astar;
    double b = bstar;
    // Inverts M* = log1p(0.0228M)/0.0228; hypot(a*, b*) is M*.
    double m = expm1(hypot(a, b) * 0.0228) / 0.0228;
    double c = m / viewingConditions.flRoot();
    double h = atan2(b, a) * (180.0 / PI);
    // Negative atan2 angles are wrapped into [0, 360).
    if (h < 0.0) {
      h += 360.0;
    }
    double j = jstar / (1 - (jstar - 100) * 0.007);
    // Chroma was recovered from M by dividing out flRoot.
    return fromJchInViewing(j, c, h, viewingConditions);
  }

  /** Returns the hue of the color in CAM16. */
  public double getHue() {
    return hue;
  }

  /** Returns the chroma of the color in CAM16. */
  public double getChroma() {
    return chroma;
  }

  /** Returns the lightness (J) of the color in CAM16. */
  public double getJ() {
    return j;
  }

  /** Returns the brightness (Q) of the color in CAM16. */
  public double getQ() {
    return q;
  }

  /** Returns the colorfulness (M) of the color in CAM16. */
  public double getM() {
    return m;
  }

  /** Returns the saturation (s) of the color in CAM16. */
  public double getS() {
    return s;
  }

  /** Lightness coordinate in CAM16-UCS. */
  public double getJstar() {
    return jstar;
  }

  /** a* coordinate in CAM16-UCS. */
  public double getAstar() {
    return astar;
  }

  /** b* coordinate in CAM16-UCS. */
  public double getBstar() {
    return bstar;
  }

  /**
   * @param other Another CAM16 color.
   * @return distance between the two colors in CAM16-UCS
   */
  public double distanceTo(Cam16 other) {
    double dJ = getJstar() - other.getJstar();
    double dA = getAstar() - other.getAstar();
    double dB = getBstar() - other.getBstar();
    // Psychometric Distance Using Euclidean Formula
    double dEPrime = sqrt(dJ * dJ + dA * dA + dB * dB);
    // Euclidean UCS distance, then compressed: a raw distance of 1 gives 1.41.
    double dE = 1.41 * pow(dEPrime, 0.63);
    return dE;
  }

  /**
   * The color expressed in ARGB format.
   * @param viewingConditions Information about the environment where the color was observed.
   */
  public int toIntWithConditions(ViewingConditions viewingConditions) {
    // A zero chroma or zero J gives alpha 0, avoiding a division by sqrt(0).
    double alpha = (chroma == 0.0 || j == 0.0) ? 0.0 : chroma / Math.sqrt(j / 100.0);
    // Inverts alpha = t^0.9 * (1.64 - 0.29^n)^0.73 to recover t.
    double t = pow(alpha / pow(1.64 - pow(0.29, viewingConditions.n()), 0.73), 1.0 / 0.9);
    double hRad = toRadians(hue);

    double eHue = 0.25 * (cos(hRad + 2.0) + 3.8);
    // Inverts the J formula to recover the achromatic response ac.
    double ac = viewingConditions.aw() * pow(j / 100.0, 1.0 / viewingConditions.surround() / viewingConditions.z());
    double p1 = eHue * (50000.0 / 13.0) * viewingConditions.nc() * viewingConditions.ncb();
    double p2 = ac / viewingConditions.nbb();

    double hSin = sin(hRad);
    double hCos = cos(hRad);

    // Solves for the length of (a, b) along the hue direction that reproduces t.
    double gamma = 23.0 * (p2 + 0.305) * t / (23.0 * p1 + 11 * t * hCos + 108.0 * t * hSin);
    double a = gamma * hCos;
    double b = gamma * hSin;
    // Inverts the a, b and p2 combinations back to the three compressed cone responses.
    double rA = (460.0 * p2 + 451.0 * a + 288.0 * b) / 1403.0;
    double gA = (460.0 * p2 - 891.0 * a - 261.0 * b) / 1403.0;
    double bA = (460.0 * p2 - 220.0 * a - 6300.0 * b) / 1403.0;

    // The base turns negative once |rA| exceeds 400 and is clamped to 0 there.
    double rCBase = max(0, (27.13 * abs(rA)) / (400.0 - abs(rA)));
    double rC = signum(rA) * (100.0 / viewingConditions.fl()) * pow(rCBase, 1.0 / 0.42);
    double gCBase = max(0, (27.13 * abs(gA)) / (400.0 - abs(gA)));
    double gC = signum(gA) * (100.0 / viewingConditions.fl()) * pow(gCBase, 1.0 / 0.42);
    double bCBase = max(0, (27.13 * abs(bA)) / (400.0 - abs(bA)));
    double bC = signum(bA) * (100.0 / viewingConditions.fl()) * pow(bCBase, 1.0 / 0.42);
    // Undoes the per-channel adaptation factors.
    double rF = rC / viewingConditions.rgbD()[0];
    double gF = gC / viewingConditions.rgbD()[1];
    double bF = bC / viewingConditions.rgbD()[2];

    // Cone responses back to XYZ through INVERSE_CAT16.
    double x = INVERSE_CAT16[0][0] * rF + INVERSE_CAT16[0][1] * gF + INVERSE_CAT16[0][2] * bF;
    double y = INVERSE_CAT16[1][0] * rF + INVERSE_CAT16[1][1] * gF + INVERSE_CAT16[1][2] * bF;
    double z = INVERSE_CAT16[2][0] * rF + INVERSE_CAT16[2][1] * gF + INVERSE_CAT16[2][2] * bF;

    return com.google.android.material.color.utilities.ColorUtils.argbFromXyz(x, y, z);
  }

  /**
   * ARGB representation of the color, assuming default viewing conditions.
   */
  public int toInt() {
    // Uses the same default conditions as fromInt, so fromInt followed by toInt is a round trip.
    return toIntWithConditions(ViewingConditions.DEFAULT);
  }

  /**
   * @param argb ARGB representation of a color.
   * @return CAM16 color assuming the color was viewed in default viewing conditions.
   */
  public static Cam16 fromInt(int argb) {
    return fromArgb(argb, ViewingConditions.DEFAULT);
  }

  /**
   * @param j CAM16 lightness
   * @param c CAM16 chroma
   * @param h CAM16 hue
   */
  public static Cam16 fromJch(double j, double c, double h) {
    return fromJchInViewing(j, c, h, ViewingConditions.DEFAULT);
  }

  /**
   * @param jstar CAM16-UCS lightness.
   * @param astar CAM16-UCS a dimension.
   * @param bstar CAM16-UCS b dimension.
   */
  public static Cam16 fromUcs(double jstar, double astar, double bstar) {
    return fromUcsInViewing(jstar, astar, bstar, ViewingConditions.DEFAULT);
  }
}
