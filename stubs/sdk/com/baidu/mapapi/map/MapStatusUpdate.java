// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): a change of the map's centre
// and/or zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus status) {
        return new MapStatus(target != null ? target : status.target, zoom != null ? zoom : status.zoom);
    }
}
