/*
 * Screen contract for corporate news: it receives the parsed result map after a status "1" reply.
 */
package io.dcloud.ldcyl.mvp.queryCorporateNewsById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryCorporateNewsByIdView extends BaseView {
    void queryCorporateNewsByIdSuccess(ExtendMap<String,Object> extendMap);
}
