/*
 * Screen contract for business needs: it receives the parsed result map after a status "1" reply.
 */
package io.dcloud.ldcyl.mvp.queryBusinessNeedsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryBusinessNeedsByIdView extends BaseView {
    void queryBusinessNeedsByIdSuccess(ExtendMap<String,Object> extendMap);
}
