/*
 * Declares one marker's state and actions: position, title, snippet, a single icon or a list of
 * icons with a period and index, anchor, rotation, alpha, icon size, drag and visibility flags, an
 * attached Object, and showing or hiding its info window. It does not extend OverlayDelegate, so
 * it has its own getId and equalsMarker.
 */
package maps.delegate;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;

public interface MarkerDelegate {
    void destroy();

    boolean equalsMarker(MarkerDelegate markerDelegate);

    ArrayList<BitmapDescriptor> getIcons() throws RemoteException;

    String getId();

    /**
     * Position can be read through both getLatLngCoord and getPosition, and setPosition is its
     * only setter.
     */
    LatLng getLatLngCoord();

    String getSnippet();

    String getTitle();

    void hideInfoWindow();

    boolean isGone() throws RemoteException;

    boolean isInfoWindowShown();

    boolean isVisible();

    boolean remove() throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    void setAnchor(float anchorX, float anchorY);

    void setDraggable(boolean draggable);

    void setObject(Object object);

    void setRotateAngle(float rotateAngle);

    void setSnippet(String snippet);

    void showInfoWindow();

    void setIcon(BitmapDescriptor bitmapDescriptor);

    /**
     * setIcons, setPeriod and getPeriod declare RemoteException, while setIcon and getIconIndex do
     * not.
     */
    void setIcons(ArrayList<BitmapDescriptor> icons) throws RemoteException;

    void setPeriod(int period) throws RemoteException;

    void setPosition(LatLng latLng);

    void setTitle(String title);

    void setVisible(boolean visible);

    void setIconSize(int width, int height) throws RemoteException;

    boolean isDraggable();

    Object getObject();

    float getRotateAngle();

    int getIconIndex();

    int getHeight();

    int getWidth();

    LatLng getPosition();

    int getPeriod() throws RemoteException;
}
