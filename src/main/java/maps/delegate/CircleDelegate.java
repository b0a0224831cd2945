/*
 * Declares a circle overlay on top of the shared overlay operations: center and radius as a
 * double, fill and stroke colors as ints, stroke width, and a test taking a LatLng. Every member
 * declares RemoteException.
 */
package maps.delegate;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

public interface CircleDelegate extends OverlayDelegate {
    LatLng getCenter() throws RemoteException;

    int getFillColor() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    void setFillColor(int color) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    double getRadius() throws RemoteException;

    boolean contains(LatLng latLng) throws RemoteException;

    void setCenter(LatLng latLng) throws RemoteException;

    void setRadius(double radius) throws RemoteException;

    void setStrokeWidth(float width) throws RemoteException;
}
