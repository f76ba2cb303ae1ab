// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real one renders
// with native code): it draws no map.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
