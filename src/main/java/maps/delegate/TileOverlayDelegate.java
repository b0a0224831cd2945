package maps.delegate;

/**
 * Declares a tile overlay's id, z-index, visibility, removal, tile count and cache clearing. It
 * does not extend OverlayDelegate, and no member declares RemoteException.
 */
public interface TileOverlayDelegate {
    void clearTileCache();

    boolean equalsTileOverlay(TileOverlayDelegate tileOverlayDelegate);

    String getId();

    int getTileCount();

    float getZIndex();

    boolean isVisible();

    void remove();

    void setVisible(boolean visible);

    void setZIndex(float zIndex);
}
