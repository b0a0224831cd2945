package maps.delegate;

import android.graphics.Canvas;
import android.graphics.Typeface;

import com.amap.api.maps2d.model.LatLng;

/**
 * Declares a text label: its string, position, colors, typeface, rotation, skew, alignment,
 * offset, visibility and an attached Object, plus draw, which takes the Canvas to render onto. No
 * member declares RemoteException.
 */
public interface TextDelegate {
    void draw(Canvas canvas);

    int getAlignment();

    int getBackgroundColor();

    int getFontColor();

    int getFontStyle();

    float getRotateAngle();

    float getSkew();

    int getStrokeColor();

    int getStrokeSize();

    Typeface getTypeface();

    Object getObject();

    String getText();

    LatLng getPosition();

    void remove();

    boolean isVisible();

    void setBackgroundColor(int color);

    void setFontColor(int color);

    /**
     * Some properties go one way only: font size and offset can only be set, while font style,
     * alignment and stroke size can only be read.
     */
    void setFontSize(int size);

    void setRotateAngle(float rotateAngle);

    void setSkew(float skew);

    void setStrokeColor(int color);

    void setText(String text);

    void setTypeface(Typeface typeface);

    void setVisible(boolean visible);

    void setOffset(int x, int y);

    void setObject(Object object);

    void setPosition(LatLng latLng);
}
