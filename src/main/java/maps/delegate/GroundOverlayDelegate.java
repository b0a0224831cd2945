/*
 * Declares a ground overlay, an image set through a BitmapDescriptor, placed either by
 * LatLngBounds or by a position with width, height and anchor, and styled with bearing and
 * transparency. It does not extend OverlayDelegate, so id, z-index and visibility are not part of
 * it, and every member here declares RemoteException.
 */
package maps.delegate;

import android.os.RemoteException;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public interface GroundOverlayDelegate {
    LatLngBounds getBounds() throws RemoteException;

    float getBearing() throws RemoteException;

    float getHeight() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    float getTransparency() throws RemoteException;

    float getWidth() throws RemoteException;

    void setAnchor(float anchorX, float anchorY) throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    void setBounds(LatLngBounds latLngBounds) throws RemoteException;

    void setDimensions(float width, float height) throws RemoteException;

    void setImage(BitmapDescriptor bitmapDescriptor) throws RemoteException;

    void setPosition(LatLng latLng) throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;
}
