/*
 * Requests Android runtime permissions through PermissionRequester and reduces its result to a
 * single boolean passed to PermissionCallback. The named helpers pass fixed Manifest permissions
 * to request or requestMultiple. Those build a PermissionRequester for the activity and forward
 * its allGranted flag and its granted and denied lists to notifySingle or notifyMultiple. The
 * callback must not be null, since both notify methods call it without a check.
 */
package app.common;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.permission.PermissionRequester;

public class PermissionUtil {
    // callback

    public interface PermissionCallback {
        /**
         * Receives true only when PermissionRequester reports that every requested permission was
         * granted.
         */
        void onResult(boolean allPermissionGranted);
    }

    // single permissions

    public static void requestRecordAudio(FragmentActivity activity, PermissionCallback callback) {
        request(activity, Manifest.permission.RECORD_AUDIO, callback);
    }

    public static void requestCamera(FragmentActivity activity, PermissionCallback callback) {
        request(activity, Manifest.permission.CAMERA, callback);
    }

    public static void requestReadStorage(FragmentActivity activity, PermissionCallback callback) {
        request(activity, Manifest.permission.READ_EXTERNAL_STORAGE, callback);
    }

    public static void requestWriteStorage(FragmentActivity activity, PermissionCallback callback) {
        request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, callback);
    }

    // multiple permissions

    public static void requestCameraAndAudio(FragmentActivity activity, PermissionCallback callback) {
        // Camera and microphone go through one request, so a single allGranted value covers both.
        requestMultiple(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                callback);
    }

    public static void request(
            FragmentActivity activity,
            String permission,
            PermissionCallback callback
    ) {
        PermissionRequester.with(activity)
                .permissions(permission)
                .request((allGranted, grantedList, deniedList)
                        -> notifySingle(callback, allGranted, grantedList, deniedList)
                );
    }

    public static void requestMultiple(
            FragmentActivity activity,
            String[] permissions,
            PermissionCallback callback
    ) {
        PermissionRequester.with(activity)
                .permissions(permissions)
                .request((allGranted, grantedList, deniedList)
                        -> notifyMultiple(callback, allGranted, grantedList, deniedList)
                );
    }

    /**
     * The granted and denied lists are ignored; only allGranted decides the result.
     */
    public static void notifySingle(
            PermissionCallback callback,
            boolean allGranted,
            List grantedList,
            List deniedList
    ) {
        if (allGranted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }

    /**
     * Gives the same result as notifySingle for the same inputs; the lists are likewise ignored.
     */
    public static void notifyMultiple(
            PermissionCallback callback,
            boolean allGranted,
            List grantedList,
            List deniedList
    ) {
        if (allGranted) {
            callback.onResult(true);
        } else {
            callback.onResult(false);
        }
    }
}
