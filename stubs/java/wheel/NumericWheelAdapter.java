package wheel;

/**
 * Stand-in for android-wheel's NumericWheelAdapter (the app's vendored copy of the wheel picker
 * is not in the repo): the whole numbers from minValue to maxValue, one item each.
 */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /** The item's text, or null for an index outside the range. */
    public String getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return Integer.toString(minValue + index);
        }
        return null;
    }

    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
