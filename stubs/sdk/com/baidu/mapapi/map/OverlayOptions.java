// Stand-in for the Baidu Map SDK (com.baidu.mapapi, not served by any registry): what is drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
