/*
 * Receives the parsed location data, or a failure notice, from EntLocationListPresenter.
 */
package io.dcloud.ldcyl.mvp.entLocationList;

import com.taltelor.mvp.base.BaseView;

import io.dcloud.ldcyl.bean.MapDataBean;

public interface EntLocationListView extends BaseView {
    void entLocationListSuccess(MapDataBean bean);
    void failure(String msg);
}
