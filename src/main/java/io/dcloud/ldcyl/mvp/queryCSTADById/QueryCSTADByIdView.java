/*
 * Screen contract for CSTAD: it receives the parsed result map after a status "1" reply.
 */
package io.dcloud.ldcyl.mvp.queryCSTADById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryCSTADByIdView extends BaseView {
    void queryCSTADByIdSuccess(ExtendMap<String,Object> extendMap);
}
