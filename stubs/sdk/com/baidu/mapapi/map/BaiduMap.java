// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): the map a MapView shows: its
// centre and zoom, and the markers over it; each change redraws the view.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private final MapView view;
    MapStatus status;
    final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
    MyLocationConfiguration myLocationConfiguration;

    BaiduMap(MapView view, MapStatus status) {
        this.view = view;
        this.status = status;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        view.invalidate();
    }

    /** Moves at once (no animation is drawn). */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
    }

    public void addOverlay(OverlayOptions options) {
        if (options instanceof MarkerOptions) {
            markers.add((MarkerOptions) options);
        }
        view.invalidate();
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }
}
