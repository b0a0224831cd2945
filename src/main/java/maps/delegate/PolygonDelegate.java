/*
 * Adds to the overlay base a polygon's point list, fill and stroke styling and a test taking a
 * LatLng. It has the same styling members as CircleDelegate, but its shape comes from a List of
 * points instead of a center and radius.
 */
package maps.delegate;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolygonDelegate extends OverlayDelegate {
    List<LatLng> getPoints() throws RemoteException;

    int getFillColor() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    boolean contains(LatLng latLng) throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setPoints(List<LatLng> points) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;
}
