/*
 * Hands driving navigation from an origin to a destination over to an installed map app.
 * startNavigation builds a navigator and calls showNavigationChooser. That method checks which of
 * three map apps are installed and launches the only one present, shows a picker when two or more
 * are, or shows a toast when none is. Each launcher builds its app's route URI, starts it in a new
 * task, and turns any launch failure into a toast. LatLng values are treated as AMap (GCJ-02)
 * coordinates; only the Baidu path converts them, to BD09, first.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.log.TextUtils2;

public class MapNavigator {
    public Context context;
    public LatLng origin;
    public LatLng destination;

    public MapNavigator(Context context, LatLng origin, LatLng destination) {
        this.context = context;
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * 启动高德地图
     */
    public final void launchAmap() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Only the destination is sent, latitude before longitude; this launcher does not use
            // origin.
            intent.setData(Uri.parse("amapuri://route/plan/?sid=BGVIS1&did=BGVIS2&dlat=" + destination.latitude + "&dlon=" + destination.longitude + "&dname=目的地&dev=0&t=0"));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.autonavi.minimap");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
            ToastUtils.show("请安装高德地图");
        }
    }

    /**
     * 返回高德地图 GEO 对应的 BD09 坐标系的值
     */
    public final Map<String, Double> gcj02ToBd09(double lng, double lat) {
        double xPi = 52.35987755982988;
        // The radius and angle shift by tiny sine and cosine terms, then 0.006 is added to
        // latitude and 0.0065 to longitude. For example, (lng 116.4, lat 39.9) ends near
        // (116.4065, 39.906), off by less than 0.0005.
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * xPi);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * xPi);
        double tempLat = z * Math.sin(theta) + 0.006;
        double tempLng = z * Math.cos(theta) + 0.0065;
        Map<String, Double> gps = new HashMap<>();
        // Results come back under the keys lat and lon, which launchBaiduMap reads.
        gps.put("lat", tempLat);
        gps.put("lon", tempLng);
        return gps;
    }

    /**
     * 返回 BD09 对应的 高德地图 GEO 坐标系的值
     */
    public final Map<String, Double> bd09ToGcj02(double lng, double lat) {
        double xPi = 52.35987755982988;
        // Removes the fixed offsets first, then reverses the small radius and angle terms; the
        // round trip with gcj02ToBd09 is close but not exact.
        double lng2 = lng - 0.0065;
        double lat2 = lat - 0.006;
        double z = Math.sqrt(lng2 * lng2 + lat2 * lat2) - 0.00002 * Math.sin(lat2 * xPi);
        double theta = Math.atan2(lat2, lng2) - 0.000003 * Math.cos(lng2 * xPi);
        double tempLng = z * Math.cos(theta);
        double tempLat = z * Math.sin(theta);
        Map<String, Double> gps = new HashMap<>();
        gps.put("lon", tempLng);
        gps.put("lat", tempLat);
        return gps;
    }

    /**
     * 启动百度地图
     * 百度地图 bd09ll 坐标系
     */
    public final void launchBaiduMap() {
        try {
            Map<String, Double> startMap = gcj02ToBd09(origin.longitude, origin.latitude);
            Map<String, Double> endMap = gcj02ToBd09(destination.longitude, destination.latitude);
            //把地址转换成正确的url
            Intent intent = new Intent();
            // Each pair is written latitude first, using the converted BD09 values.
            intent.setData(Uri.parse("baidumap://map/direction?" + "origin=" + startMap.get("lat") + "," + startMap.get("lon") + "&destination=" + endMap.get("lat") + "," + endMap.get("lon") + "&mode=driving"));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.baidu.BaiduMap");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("请安装百度地图");
        }
    }

    /**
     * 启动腾讯地图
     */
    public final void launchTencentMap() {
        try {
            // Only the destination is sent, unconverted, as latitude,longitude.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive"//导航路线的类型
                    + "&to=目的地"//终点名称
                    + "&tocoord=" + destination.latitude + "," + destination.longitude//终点坐标系腾讯地图的原始坐标（国测局坐标）
                    + "&referer=YOUR_QQMAP_KEY");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setPackage("com.tencent.map");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("请安装腾讯地图");
        }

    }

    /**
     * 显示导航地图选择器
     */
    public final void showNavigationChooser() {
        ArrayList<Boolean> mapInstalledList = new ArrayList<>();
        boolean isAmapInstall = false;
        boolean isBaiduInstall = false;
        boolean isTencentInstall = false;

        if (TextUtils2.isAppInstalled(context, "com.autonavi.minimap")) {
            isAmapInstall = true;
            mapInstalledList.add(true);
        }
        if (TextUtils2.isAppInstalled(context, "com.baidu.BaiduMap")) {
            isBaiduInstall = true;
            mapInstalledList.add(true);
        }
        if (TextUtils2.isAppInstalled(context, "com.tencent.map")) {
            isTencentInstall = true;
            mapInstalledList.add(true);
        }
        // With two or more apps installed, the dialog always lists all three; choosing one that is
        // not installed falls into that launcher's catch and shows its toast.
        if (mapInstalledList.size() >= 2) {
            new AlertDialog.Builder(context).setItems(new String[]{"高德地图", "百度地图", "腾讯地图"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            // The list index picks the launcher in item order: 0 AMap, 1 Baidu, 2
                            // Tencent.
                            launchAmapFrom(MapNavigator.this);
                            break;

                        case 1:
                            launchBaiduFrom(MapNavigator.this);
                            break;

                        case 2:
                            launchTencentFrom(MapNavigator.this);
                            break;
                    }
                }
            }).show();
        } else {
            // With at most one app installed, the first one found in AMap, Baidu, Tencent order is
            // launched directly.
            if (isAmapInstall) {
                launchAmap();
            } else if (isBaiduInstall) {
                launchBaiduMap();
            } else if (isTencentInstall) {
                launchTencentMap();
            } else {
                ToastUtils.show("请安装地图软件");
            }
        }
    }

    public static void launchAmapFrom(MapNavigator navigator) {
        navigator.launchAmap();
    }

    public static void launchBaiduFrom(MapNavigator navigator) {
        navigator.launchBaiduMap();
    }

    public static void launchTencentFrom(MapNavigator navigator) {
        navigator.launchTencentMap();
    }

    public static void startNavigation(Context context, LatLng origin, LatLng destination) {
        MapNavigator navigator = new MapNavigator(context, origin, destination);
        navigator.showNavigationChooser();
    }
}
