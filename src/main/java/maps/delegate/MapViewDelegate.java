/*
 * Declares the view side of a map. It receives host lifecycle calls (create, create view, start,
 * resume, pause, save state, low memory, destroy) and hands out the MapDelegate through getMap.
 * Activity, options and a saved-state Bundle can come together through initialize, or context and
 * options separately through setContext and setOptions. isReady reports readiness as a boolean.
 */
package maps.delegate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface MapViewDelegate {
    MapDelegate getMap() throws RemoteException;

    void initialize(Activity activity, AMapOptions aMapOptions, Bundle bundle) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    boolean isReady() throws RemoteException;

    void setContext(Context context);

    void setOptions(AMapOptions aMapOptions);
}
