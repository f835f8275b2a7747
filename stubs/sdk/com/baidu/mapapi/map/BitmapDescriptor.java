// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): an image to mark a place with.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
