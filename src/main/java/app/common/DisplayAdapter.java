/*
 * Rescales each Activity's density so that the application's real screen width equals designWidth
 * units. init stores the design width and captures the starting density and scaled density once.
 * It registers a configuration callback that refreshes the scaled density, and a lifecycle
 * callback that runs adaptActivity on creation and before each resume. Both init and release cast
 * the context to Application, so it must be the Application itself.
 */
package app.common;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

public class DisplayAdapter {
  public static float designWidth;
  public static DisplayMetrics displayMetrics;
  public static float baseDensity;
  public static float baseScaledDensity;

  public static void init(Context context, float designWidth) {
    DisplayAdapter.designWidth = designWidth;
    displayMetrics = context.getResources().getDisplayMetrics();
    // The base values are captured only on the first init, so later calls keep the original
    // font-to-display ratio and do not register a second configuration callback.
    if (baseDensity == 0) {
      baseDensity = displayMetrics.density;
      baseScaledDensity = displayMetrics.scaledDensity;
      context.unregisterComponentCallbacks(configCallbacks);
      configCallbacks = new ComponentCallbacks() {
        @Override
        public void onConfigurationChanged(Configuration newConfig) {
          if (newConfig != null && newConfig.fontScale > 0) {
            // To handle the case of system font change, reset baseScaledDensity
            baseScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
          }
        }

        @Override
        public void onLowMemory() {
        }
      };
      context.registerComponentCallbacks(configCallbacks);
    }
    ((Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        adaptActivity(activity);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }


      @Override
      public void onActivityPreResumed(@NonNull Activity activity) {
        adaptActivity(activity);
      }


      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityStarted(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {

      }
    };
    ((Application) context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
  }

  public static ComponentCallbacks configCallbacks;
  public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

  /**
   * Adapt a single Activity.
   */
  public static void adaptActivity(Activity activity) {
    float targetWidth = displayMetrics.widthPixels;
    // For example, a screen 1080 pixels wide with designWidth 360 gives density 3.0 and densityDpi
    // 480; designWidth must be nonzero.
    float newDensity = targetWidth / designWidth;
    // Keeps the user's font scale: with base density 2.75 and base scaled density 3.1625 (ratio
    // 1.15), a new density of 3.0 gives a scaled density of 3.45.
    float newScaledDensity = baseScaledDensity / baseDensity * newDensity;
    int newDensityDpi = (int) (160 * newDensity);

    // The Activity's metrics object is changed in place, so later dp and sp conversions through
    // its resources use the new values.
    DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
    activityDisplayMetrics.density = newDensity;
    activityDisplayMetrics.scaledDensity = newScaledDensity;
    activityDisplayMetrics.densityDpi = newDensityDpi;
  }

  /**
   * Only the callbacks are dropped; the base values, designWidth and displayMetrics stay set.
   */
  public static void release(Context context) {
    context.unregisterComponentCallbacks(configCallbacks);
    ((Application) context).unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    configCallbacks = null;
    lifecycleCallbacks = null;
  }
}
