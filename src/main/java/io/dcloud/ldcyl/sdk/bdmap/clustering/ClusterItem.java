package io.dcloud.ldcyl.sdk.bdmap.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * The minimum requirements for an item to be clustered.
 */
public interface ClusterItem {
    /**
     * Location used to group this item with its neighbours.
     */
    public LatLng getPosition();
    /**
     * Icon drawn for the item when it is not merged.
     */
    public BitmapDescriptor getBitmapDescriptor();
}
