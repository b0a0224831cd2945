package maps;

/**
 * Stand-in for the three map listener types that maps/delegate/MapDelegate names and the served
 * AMap 2D SDK (com.amap.api:map2d) lacks: the map tap, POI click and polygon click listeners of
 * AMap's 3D SDK. The other listeners of MapDelegate are the 2D SDK's own (AMap.On*Listener).
 * Nothing calls into them, so they declare no members.
 */
public final class MapListeners {
    private MapListeners() {
    }

    /** The map's tap listener. */
    public interface OnMapTapListener {
    }

    /** The point-of-interest click listener. */
    public interface OnPOIClickListener {
    }

    /** The polygon click listener. */
    public interface OnPolygonClickListener {
    }
}
