/*
 * Receives the result map of a successful general message lookup.
 */
package io.dcloud.ldcyl.mvp.queryGeneralMessageById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryGeneralMessageByIdView extends BaseView{
    void queryGeneralMessageByIdSuccess(ExtendMap<String,Object> result);

}
