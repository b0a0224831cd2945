package app.color;

import androidx.annotation.RestrictTo;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.MathUtils;

/**
 * Provides some useful utilities for color manipulation and interpolation
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ColorUtils {
  /**
   * Interpolate between two colors using CAM16-UCS color space and return the interpolated color
   *
   * @param fromInt start color
   * @param toInt end color
   * @param progress a float between 0 and 1 - between 0 picks from the first and 1 picks from the
   *     second
   * @return interpolated color
   */
  public static int interpolateArgb(int fromInt, int toInt, double progress) {
    Cam16 fromCam = Cam16.fromInt(fromInt);
    Cam16 toCam = Cam16.fromInt(toInt);
    double fromJ = fromCam.getJstar();
    double fromA = fromCam.getAstar();
    double fromB = fromCam.getBstar();
    double toJ = toCam.getJstar();
    double toA = toCam.getAstar();
    double toB = toCam.getBstar();
    // Straight-line blend in CAM16-UCS. Progress 0 gives fromInt's color after a round trip, 1
    // gives toInt's, and 0.5 averages each coordinate. Values outside 0..1 extrapolate.
    double jstar = fromJ + (toJ - fromJ) * progress;
    double astar = fromA + (toA - fromA) * progress;
    double bstar = fromB + (toB - fromB) * progress;
    // fromInt reads only the RGB bytes, so the input alpha channels play no part.
    return Cam16.fromUcs(jstar, astar, bstar).toInt();
  }

  /**
   * Rotates the hue of fromInt towards the hue of toInt by half the hue difference, at most 15
   * degrees
   *
   * @param fromInt is the bulk of the color and the extent of the chroma is maintained from this
   *     value
   * @param toInt is the color whose hue is being blended inwards
   * @return interpolated color
   */
  public static int blendHue(int fromInt, int toInt) {
    Hct fromCol = Hct.fromInt(fromInt);
    Hct toCol = Hct.fromInt(toInt);
    double angleBetweenHues = MathUtils.differenceDegrees(fromCol.getHue(), toCol.getHue());
    // Moves half the gap but at most 15 degrees. Hues 20 degrees apart shift by 10; hues 40 apart
    // shift by 15, not 20.
    double hueConst = Math.min((0.5 * angleBetweenHues), 15.0);
    double hueDirection =
        MathUtils.rotationDirection(/* hue1= */ fromCol.getHue(), /* hue2= */ toCol.getHue());
    // Only the hue moves; chroma and L* come unchanged from fromInt.
    return Hct.from(
            MathUtils.sanitizeDegreesDouble(fromCol.getHue() + (hueConst * hueDirection)),
            fromCol.getChroma(),
            fromCol.getTone())
        .toInt();
  }

  /**
   * Gives colorToChange the hue of its interpolation with colorToBlend, keeping the chroma and
   * lightness of colorToChange.
   *
   * @param colorToChange is the color we will be harmonizing, the lstar and chroma are maintained
   *     from this value
   * @param colorToBlend is the color we will be blending colorToChange in with
   * @param progress interpolation amount between the two colors that picks the new hue
   * @return harmonized color
   */
  public static int harmonize(
      int colorToChange, int colorToBlend, double progress) {
    // Only the hue of the blend is kept. Chroma comes from CAM16 of the original and lightness
    // from its L*, so those two do not follow progress.
    Cam16 blended =
        Cam16.fromInt(ColorUtils.interpolateArgb(colorToChange, colorToBlend, progress));
    Cam16 cam16Original = Cam16.fromInt(colorToChange);

    return Hct.from(
            blended.getHue(),
            cam16Original.getChroma(),
            com.google.android.material.color.utilities.ColorUtils.lstarFromArgb(colorToChange))
        .toInt();
  }
}
