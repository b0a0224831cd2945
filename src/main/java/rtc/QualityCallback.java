package rtc;

/**
 * Reports quality figures: a rate, audio and video loss, and a quality level.
 */
public interface QualityCallback {
    void onQuality(double rate, double audioLoss, int quality, double videoLoss);
}
