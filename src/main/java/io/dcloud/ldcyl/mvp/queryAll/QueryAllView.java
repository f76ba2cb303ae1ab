package io.dcloud.ldcyl.mvp.queryAll;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

/**
 * Receives one page of organisations taken from the companies array inside the reply's result
 * object.
 */
public interface QueryAllView extends BaseView {
    void queryAllSuccess(List<ExtendMap<String, Object>> companies);
}
