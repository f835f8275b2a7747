/*
 * Shows a map that either displays a location passed in by the caller or finds the device's own
 * location so it can be sent back. onCreate reads the "latitude" extra. Zero starts locating, with
 * a spinner dialog and a LocationClient. Any other value centers the map on the given point and
 * draws a marker there. onResume, onPause and onDestroy pass the lifecycle on to the MapView and
 * start or stop the client. sendLocation returns the static location as the activity result. The
 * static instance, mapView and location fields are shared beyond this object, and the receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.miverix.lulu.ui.aty.contact;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.miverix.lulu.R;
import com.miverix.lulu.ui.base.BaseActivity;

/**
 * @ Description:   百度地图
 */
public class BaiduMapActivity extends BaseActivity {


    /**
     * Static, so it outlives the activity object; onDestroy clears it only while instance still
     * points to this activity.
     */
    static MapView mapView = null;
    static BDLocation location = null;//当前所在地址信息

    /**
     * BaiduSDKReceiver uses this as the context for its toasts.
     */
    public static BaiduMapActivity instance = null;
    BaiduMap baiduMap;//地图
    FrameLayout frameLayout = null;
    ProgressDialog progressDialog;//进度条
    LocationClient locationClient;//定位服务客户端
    /**
     * Created along with the activity and passing it in; startLocation registers it with the
     * location client.
     */
    public TypeFiveHandler locationListener = new TypeFiveHandler(this);
    public TypeTwoHandler mapListener = null;

    Button actionButton = null;       //发送按钮
    EditText editText = null;
    int status = 0;


    //定位图层显示方式
    private LocationMode locationMode;

    //广播接收者，监听网络状态相关Action
    private BaiduSDKReceiver receiver;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // The Baidu SDK must be initialized before setContentView inflates the layout that
        // contains the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.bchat_activity_baidumap);
        mapView = (MapView) findViewById(R.id.bmapView);
        //ImageView 的返回按钮
        ((ImageView) findViewById(R.id.bt_map_back)).setOnClickListener(new BaseClickHolder(this));
        actionButton = (Button) findViewById(R.id.btn_send);

        // 获取上下文界面传递的位置数据
        Intent intent = getIntent();
        //纬度为0时定位当前位置，否则显示传入的位置
        double latitude = intent.getDoubleExtra("latitude", 0);
        locationMode = LocationMode.NORMAL;
        // baiduMap is bound to the inflated layout view, so markers and the location layer go to
        // this map.
        baiduMap = mapView.getMap();

        //自由比例尺
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.zoomTo(15);
        // Starting zoom is level 15; the display branch sets zoom 15 again, and showMarker then
        // animates to 17.
        baiduMap.setMapStatus(msUpdate);

        enableLongClick();// 允许长按地图
        // A missing extra defaults to 0, so with no coordinates the activity locates the device. A
        // real latitude of exactly 0 also takes this branch.
        if (latitude == 0) {

            // Turns on the my-location layer in NORMAL mode with direction shown; the null marker
            // argument leaves the SDK's default icon.
            baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(locationMode, true, null));
            startLocation();// 开启定位
        } else {
            // Read only in display mode; it also falls back to 0 if absent.
            double longitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            // 设置地图中心点
            LatLng cenpt = new LatLng(latitude, longitude);
            // 定义地图状态
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(cenpt, 15));
            // Adds the marker and re-centers the map on the converted point, so the center set
            // just above gets replaced.
            showMarker(latitude, longitude, address);
        }
        /***
         *  监听网络状态相关的 广播     baidu 地图有可能加载不出来
         */
        //注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        // These action strings must match the ones BaiduSDKReceiver compares against; other
        // actions are not delivered.
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        receiver = new BaiduSDKReceiver(this);
        // Paired with unregisterReceiver in onDestroy; without that call the registration would
        // outlive the activity.
        registerReceiver(receiver, iFilter);

    }


    /**
     * 显示定位地址  图标
     *
     * @param latitude 维度
     * @param longitude 经度
     */
    private void showMarker(double latitude, double longitude, String address) {
        // Display mode hides the send button, so the shown location can't be sent back through it.
        actionButton.setVisibility(View.GONE);
        LatLng llA = new LatLng(latitude, longitude);
        // 将常用坐标转换成百度坐标
        CoordinateConverter converter = new CoordinateConverter();
        converter.coord(llA);
        // The input is treated as COMMON-type coordinates and converted into the map's own
        // coordinate system before it is drawn.
        converter.from(CoordType.COMMON);
        // 转换坐标
        LatLng convertLatLng = converter.convert();
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.bchat_map_marker);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(convertLatLng).icon(bitmap)
                .zIndex(4).draggable(true);
        // 在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        // 设置地图中心点
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(convertLatLng, 17);
        // Animates to the marker at zoom 17, closer than the initial 15.
        baiduMap.animateMapStatus(u);
    }


    /**
     * 开始定位
     */
    private void startLocation() {
        String msg = getResources().getString(2131427592);
        // 自定义用户取消dialog
        progressDialog = new ProgressDialog(this);
        // Touching outside does not cancel the dialog, but the back key still does, which runs the
        // cancel listener below.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        progressDialog.setMessage(msg);
        progressDialog.setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling stops updates. The client stays non-null, so the next onResume starts
                // it again.
                progressDialog.dismiss();
                if (locationClient != null) {
                    locationClient.stop();
                }
            }
        });
        // The dialog appears before the client exists; this method never dismisses it.
        progressDialog.show();

        // 定位初始化
        locationClient = new LocationClient(this);


        // 绑定监听类
        locationClient.registerLocationListener(locationListener);       //给定位客户端对象设置定位监听

        // Client options: GPS on, GCJ-02 coordinates, a request every 30 * 1000 = 30000 ms, and
        // full address data so that getAddrStr in sendLocation can return text.
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("gcj02");// 设置坐标类型
        option.setScanSpan(30 * 1000);
        option.setAddrType("all");
        // The client is configured but not started here. onResume, which runs after onCreate, is
        // what calls start().
        locationClient.setLocOption(option);

    }

    @Override
    protected void onPause() {
        // Stops map rendering and location updates while the activity is in the background.
        mapView.onPause();//暂停时让地图也停止

        if (locationClient != null) {//暂停时客户端也停止
            locationClient.stop();
        }
        super.onPause();

        location = null;// 停止定位设置为null, 下次就需要重新定位了

    }


    @Override
    protected void onResume() {
        // In display mode locationClient stays null, so only the map resumes.
        mapView.onResume();
        if (locationClient != null) {
            locationClient.start();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Stops updates before the map is torn down.
        if (locationClient != null) {
            // 关闭定位
            locationClient.stop();
        }
        // 关闭定位图层
        mapView.onDestroy();
        // A newer instance may already have replaced the statics, so they are cleared only when
        // this object is still the current instance.
        if (instance == this) {
            instance = null;
            mapView = null;
            location = null;
        }
        //取消监听 广播接收者
        unregisterReceiver(receiver);
        super.onDestroy();

    }

    /**
     * 允许长按地图
     */
    private void enableLongClick() {
        // Only marks the view long-clickable; no long-click handler is attached in this class.
        mapView.setLongClickable(true);
    }


    /**
     * 返回
     */
    public void back(View view) {

        // Finishes without setting a result, so the caller gets RESULT_CANCELED.
        finish();

    }


    /**
     * 发送当前位置
     */
    public void sendLocation(View view) {

        // The launching intent is reused as the result, so its original extras travel back
        // alongside the overwritten latitude, longitude and address.
        Intent intent = this.getIntent();
        // Nothing is sent until location is set. It is null after onPause until the listener fills
        // it again.
        if (location == null) {
            return;
        }
        // Values come from the static location; nothing in this class assigns it except to clear
        // it to null.
        intent.putExtra("latitude", location.getLatitude());
        intent.putExtra("longitude", location.getLongitude());
        intent.putExtra("address", location.getAddrStr());
        setResult(RESULT_OK, intent);
        finish();
        // Replaces the default close transition with the two given animation resources.
        overridePendingTransition(2130968628, 2130968631);

    }


}
