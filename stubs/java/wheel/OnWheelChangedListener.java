package wheel;

import com.welvavan.common.scrollerpicker.WheelView;

/**
 * Stand-in for android-wheel's OnWheelChangedListener (the app's vendored copy of the wheel
 * picker is not in the repo): told when a wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
