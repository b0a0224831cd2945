/*
 * Declares the operations on one map instance: adding each overlay kind from its options object,
 * removing or checking overlays by string id, moving the camera, registering event listeners, and
 * reading or changing map type, zoom, gestures, logo and location settings. The add methods return
 * the library's model objects. Most members declare RemoteException, so callers need a try block
 * or a throws clause, while the lifecycle calls, the handler and several getters and setters do
 * not.
 */
package maps.delegate;

import android.location.Location;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.GroundOverlay;
import com.amap.api.maps2d.model.GroundOverlayOptions;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.Polygon;
import com.amap.api.maps2d.model.PolygonOptions;
import com.amap.api.maps2d.model.Polyline;
import com.amap.api.maps2d.model.PolylineOptions;
import com.amap.api.maps2d.model.Text;
import com.amap.api.maps2d.model.TextOptions;
import com.amap.api.maps2d.model.TileOverlay;
import com.amap.api.maps2d.model.TileOverlayOptions;

import com.amap.api.maps2d.AMap.InfoWindowAdapter;
import com.amap.api.maps2d.AMap.CancelableCallback;
import com.amap.api.maps2d.AMap.OnCameraChangeListener;
import com.amap.api.maps2d.AMap.OnInfoWindowClickListener;
import com.amap.api.maps2d.AMap.OnMapClickListener;
import com.amap.api.maps2d.AMap.OnMapLoadedListener;
import com.amap.api.maps2d.AMap.OnMapLongClickListener;
import maps.MapListeners.OnMapTapListener;
import com.amap.api.maps2d.AMap.OnMapTouchListener;
import com.amap.api.maps2d.AMap.OnMarkerClickListener;
import com.amap.api.maps2d.AMap.OnMarkerDragListener;
import maps.MapListeners.OnPOIClickListener;
import maps.MapListeners.OnPolygonClickListener;
import com.amap.api.maps2d.Projection;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.AMap.OnMyLocationChangeListener;

import java.util.List;

public interface MapDelegate {
    /**
     * Each add method takes the matching options object and returns the model object built for it.
     */
    Marker addMarker(MarkerOptions markerOptions) throws RemoteException;

    Polyline addPolyline(PolylineOptions polylineOptions) throws RemoteException;

    Polygon addPolygon(PolygonOptions polygonOptions) throws RemoteException;

    Text addText(TextOptions textOptions) throws RemoteException;

    Circle addCircle(CircleOptions circleOptions) throws RemoteException;

    GroundOverlay addGroundOverlay(GroundOverlayOptions groundOverlayOptions) throws RemoteException;

    TileOverlay addTileOverlay(TileOverlayOptions tileOverlayOptions) throws RemoteException;

    /**
     * Overlays are removed and checked by their string id. removeOverlay reports its outcome as a
     * boolean, and hasOverlay takes the same id without declaring RemoteException.
     */
    boolean removeOverlay(String id) throws RemoteException;

    void resetMap();

    boolean hasOverlay(String id);

    /**
     * clear declares RemoteException, but resetMap, destroy and releaseResources do not.
     */
    void clear() throws RemoteException;

    void destroy();

    void releaseResources();

    /**
     * Takes a CameraUpdate, the same type the animate methods and setMarkerDelegate take.
     */
    void removeMarker(CameraUpdate mapUpdate) throws RemoteException;

    List<Marker> getMarkers() throws RemoteException;

    /**
     * Takes an explicit duration in a long. animateWithListener has the same update and callback
     * but no duration.
     */
    void animate(CameraUpdate mapUpdate, long duration, CancelableCallback markerMoveListener) throws RemoteException;

    void animateWithListener(CameraUpdate mapUpdate, CancelableCallback markerMoveListener) throws RemoteException;

    /**
     * The matching reader is getMaxZoom; getMinZoomLevel has no setter here.
     */
    void setMaxZoomLevel(float zoomLevel) throws RemoteException;

    void setOnInfoWindowClickListener(OnInfoWindowClickListener onInfoWindowClickListener) throws RemoteException;

    void setInfoWindowAdapter(InfoWindowAdapter mapCallback) throws RemoteException;

    InfoWindowAdapter getInfoWindowAdapter() throws RemoteException;

    void setOnMapClickListener(OnMapClickListener onMapClickListener) throws RemoteException;

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) throws RemoteException;

    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) throws RemoteException;

    void setOnMapLongClickListener(OnMapLongClickListener onMapLongClickListener) throws RemoteException;

    void setOnMapLoadedListener(OnMapLoadedListener onMapLoadedListener) throws RemoteException;

    void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) throws RemoteException;

    void setOnMyLocationChangeListener(OnMyLocationChangeListener onMyLocationChangeListener) throws RemoteException;

    /**
     * OnPolygonClickListener, OnPOIClickListener and OnMapTapListener come from maps.MapListeners,
     * while the other listener types are nested in the library's AMap.
     */
    void setOnPolygonClickListener(OnPolygonClickListener onPolygonClickListener) throws RemoteException;

    void setOnMapTouchListener(OnMapTouchListener onMapTouchListener) throws RemoteException;

    void setOnPOIClickListener(OnPOIClickListener onPOIClickListener) throws RemoteException;

    CameraPosition getCameraPosition() throws RemoteException;

    /**
     * stopAnimation does not declare RemoteException, while startAnimation and clearAnimation do.
     */
    void stopAnimation();

    void clearAnimation() throws RemoteException;

    boolean isMyLocationEnabled() throws RemoteException;

    Location getMyLocation() throws RemoteException;

    UiSettings getUiSettings() throws RemoteException;

    /**
     * setMapType declares RemoteException but getMapType does not, so a caller can read the type
     * without a try block.
     */
    void setMapType(int mapType) throws RemoteException;

    int getMapType();

    void setMapDisplayMode(int mode);

    /**
     * isIndoorModeEnabled declares RemoteException but setIndoorEnabled does not.
     */
    boolean isIndoorModeEnabled() throws RemoteException;

    void setIndoorEnabled(boolean enabled);

    Handler getHandler();

    View getView() throws RemoteException;

    /**
     * The scale level is an int, while getZoomLevel, getMaxZoom and getMinZoomLevel return floats.
     */
    int getScaleLevel() throws RemoteException;

    float getZoomLevel();

    /**
     * setOnMapTapListener is the only listener setter here that does not declare RemoteException.
     */
    void setOnMapTapListener(OnMapTapListener onMapTapListener);

    float getScalePerPixel();

    float getMaxZoom();

    float getMinZoomLevel();

    Projection getProjection() throws RemoteException;

    void setLogoPosition(int position);

    int getLogoPosition();

    /**
     * Among the gesture switches, zoom and scroll declare RemoteException and rotate does not.
     */
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    LatLngBounds getMapBounds();

    void setMarkerDelegate(CameraUpdate mapUpdate) throws RemoteException;

    void startAnimation() throws RemoteException;

    void setCustomMapStylePath(String path) throws RemoteException;

    void setMyLocationStyle(MyLocationStyle myLocationStyle) throws RemoteException;

    int getCameraRotation();

    void onResume();

    void setBuildingEnabled(boolean enabled);

    void setMapLanguage(int language);

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled);

    void setTrafficEnabled(boolean enabled);

    void setMyLocation(Location location);
}
