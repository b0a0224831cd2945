/*
 * Converts between a fling's starting velocity and the distance it travels, using a spline
 * deceleration model built from the platform scroll friction and screen density. A FlingPhysics
 * must be constructed before either method is used, because the constructor sets the static
 * physicalCoeff that both divide by.
 */
package app.util;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingPhysics {
    public static float scrollFriction = ViewConfiguration.getScrollFriction();
    public static float decelRatio = (float) (Math.log(0.78) / Math.log(0.9));
    public static float physicalCoeff;

    public FlingPhysics(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = ppi
                * 386.0878f // gravity in inches per second squared
                * 0.84f;
    }

    public final double splineDeceleration(int velocity) {
        return Math.log(INFLEXION * Math.abs(velocity) / (scrollFriction * physicalCoeff));
    }

    private final static float INFLEXION = 0.35f;

    public final double timeForDistance(double distance) {
        double logRatio = Math.log(distance / (scrollFriction * physicalCoeff));
        return (decelRatio - 1.0) * logRatio / decelRatio;
    }

    /**
     * 给定初速度 求得 位移
     */
    public double flingDistance(int velocity) {
        double ratio = decelRatio / (decelRatio - 1.0);
        double deceleration = splineDeceleration(velocity);
        double coeff = scrollFriction * physicalCoeff;
        // With density 3 and friction 0.015, friction·coeff ≈ 2335, so 5000 px/s travels about
        // 1415 px; velocity 0 gives 0.
        double distance = Math.exp(deceleration * ratio) * coeff; //位移
        return distance;
    }

    /**
     * 根据位移 求得 初速度
     */
    public int velocityForDistance(double distance) {
        // This inverts flingDistance: the exponent is 0.576·ln(distance/(friction·coeff)), so 1415
        // px maps back to about 5000 px/s.
        double exponent = timeForDistance(distance);
        double velocity = Math.exp(exponent) * scrollFriction * physicalCoeff / INFLEXION;
        return Math.abs((int) velocity);
    }
}
