/*
 * Receives the service-class list once the presenter sees status 1.
 */
package io.dcloud.ldcyl.mvp.serviceClass;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface ServiceClassView extends BaseView{
    void serviceClassSuccess(List<ExtendMap<String, Object>> list);
}
