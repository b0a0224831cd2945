/*
 * Adds to the overlay base a line's point list, one color and width, and dotted and geodesic
 * flags. isDottedLine, isGeodesic and setGeodesic are the only members here that do not declare
 * RemoteException.
 */
package maps.delegate;

import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;

import java.util.List;

public interface PolylineDelegate extends OverlayDelegate {
    int getColor() throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    float getWidth() throws RemoteException;

    boolean isDottedLine();

    boolean isGeodesic();

    void setColor(int color) throws RemoteException;

    void setDottedLine(boolean dottedLine) throws RemoteException;

    void setGeodesic(boolean geodesic);

    void setPoints(List<LatLng> points) throws RemoteException;

    void setWidth(float width) throws RemoteException;
}
