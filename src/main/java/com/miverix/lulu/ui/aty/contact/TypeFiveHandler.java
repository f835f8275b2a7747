package com.miverix.lulu.ui.aty.contact;

import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.CoordinateConverter.CoordType;
import com.miverix.lulu.R;

/**
 * BaiduMapActivity's position fixes: the wait dialog closes, the fix is kept for sending (the
 * send button shows) and marked on the map, which centres on it; a fix at the same place as the
 * last one changes nothing.
 */
public class TypeFiveHandler implements BDLocationListener {

    private final BaiduMapActivity activity;
    private BDLocation lastLocation;

    TypeFiveHandler(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null) {
            return;
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        BaiduMapActivity.location = location;
        activity.actionButton.setVisibility(View.VISIBLE);
        if (lastLocation != null && lastLocation.getLatitude() == location.getLatitude()
                && lastLocation.getLongitude() == location.getLongitude()) {
            return;
        }
        lastLocation = location;
        activity.baiduMap.clear();
        // The fix is in common (gcj02) coordinates, as the client was asked for.
        LatLng place = new CoordinateConverter().coord(new LatLng(location.getLatitude(), location.getLongitude()))
                .from(CoordType.COMMON).convert();
        activity.baiduMap.addOverlay(new MarkerOptions().position(place)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bchat_map_marker)).zIndex(4).draggable(true));
        activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(place, 17.0f));
    }
}
