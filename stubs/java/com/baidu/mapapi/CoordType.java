// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served by any registry; the real one renders
// with native code): it draws no map. Coordinate types.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
