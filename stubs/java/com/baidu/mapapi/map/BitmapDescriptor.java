// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real one renders
// with native code): it draws no map. The app only names this type (sdk/bdmap/clustering/ClusterItem).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private BitmapDescriptor() {
    }
}
