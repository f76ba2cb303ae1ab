/*
 * A group of clustered items with one map position, an item count and the items themselves.
 */
package io.dcloud.ldcyl.sdk.bdmap.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 由多个 {@link ClusterItem} 聚合而成的点。
 */
public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();
    int getSize();
    Collection<T> getItems();
}
