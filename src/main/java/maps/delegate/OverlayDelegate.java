/*
 * Declares what the circle, polygon and polyline delegates share: a string id, an int overlay
 * index, a float z-index, visibility, removal and a comparison with another overlay. Every member
 * declares RemoteException except destroy.
 */
package maps.delegate;

import android.os.RemoteException;

public interface OverlayDelegate {
    String getId() throws RemoteException;

    int getOverlayIndex() throws RemoteException;

    float getZIndex() throws RemoteException;

    boolean isSameOverlay(OverlayDelegate overlayDelegate) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void destroy();
}
