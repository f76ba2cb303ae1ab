package io.dcloud.ldcyl.mvp.queryAllAdvert;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives one page of adverts, read from the companies array inside the reply's result object.
 */
public interface QueryAllAdvertView extends BaseView {
    void queryAllAdvertSuccess(List<ExtendMap<String, Object>> companies);
}
