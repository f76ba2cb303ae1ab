// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real one renders
// with native code): it draws no map. A change of map state.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
