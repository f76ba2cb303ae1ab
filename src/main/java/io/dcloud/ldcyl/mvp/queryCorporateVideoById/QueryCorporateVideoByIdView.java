/*
 * Screen contract for corporate video: it receives the parsed result map once a reply reports
 * status "1".
 */
package io.dcloud.ldcyl.mvp.queryCorporateVideoById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface QueryCorporateVideoByIdView extends BaseView {
    void queryCorporateVideoByIdSuccess(ExtendMap<String,Object> extendMap);
}
