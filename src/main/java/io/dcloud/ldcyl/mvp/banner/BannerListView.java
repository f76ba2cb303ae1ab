/*
 * Receives the banner entries, one map per entry, parsed from the reply's result field.
 */
package io.dcloud.ldcyl.mvp.banner;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface BannerListView extends BaseView {

    void bannerSuccess(List<ExtendMap<String, Object>> result);
}
