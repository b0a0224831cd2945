package maps.delegate;

import android.os.RemoteException;

/**
 * Declares on-screen controls and gesture switches: compass, location button, scale and zoom
 * controls, and rotate, scroll, tilt and zoom gestures, plus logo and zoom-control placement as
 * ints. Each switch has an is and a set method, except zoom gestures, which can only be set.
 */
public interface UiSettingsDelegate {
    /**
     * Pairs by name with setLogoPosition; the margin given to setLogoMargin has no reader here.
     */
    int getLogoPositionValue() throws RemoteException;

    int getZoomPosition() throws RemoteException;

    boolean isCompassEnabled() throws RemoteException;

    boolean isMyLocationButtonEnabled() throws RemoteException;

    boolean isRotateGesturesEnabled() throws RemoteException;

    /**
     * isScaleControlsEnabled, setScaleControlsEnabled and setLogoMargin are the only members that
     * do not declare RemoteException.
     */
    boolean isScaleControlsEnabled();

    boolean isScrollGesturesEnabled() throws RemoteException;

    boolean isTiltGesturesEnabled() throws RemoteException;

    boolean isZoomControlsEnabled() throws RemoteException;

    void setCompassEnabled(boolean enabled) throws RemoteException;

    void setLogoPosition(int position) throws RemoteException;

    void setLogoMargin(int x, int y);

    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

    void setScaleControlsEnabled(boolean enabled);

    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

    void setZoomControlsEnabled(boolean enabled) throws RemoteException;

    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;

    void setZoomPosition(int position) throws RemoteException;
}
