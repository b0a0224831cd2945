package maps.delegate;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.RemoteException;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.VisibleRegion;

/**
 * Maps between LatLng and screen points and reports the visible region. For the same LatLng,
 * toScreenLocation returns a float PointF and toScreenPoint returns an integer Point.
 */
public interface ProjectionDelegate {
    VisibleRegion getVisibleRegion() throws RemoteException;

    LatLng fromScreenLocation(Point point) throws RemoteException;

    PointF toScreenLocation(LatLng latLng) throws RemoteException;

    Point toScreenPoint(LatLng latLng) throws RemoteException;
}
