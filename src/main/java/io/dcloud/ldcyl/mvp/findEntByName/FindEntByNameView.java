/*
 * Receives the parsed search result map from FindEntByNamePresenter when the reply status is 1.
 */
package io.dcloud.ldcyl.mvp.findEntByName;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface FindEntByNameView extends BaseView {
    void findEntByNameSuccess(ExtendMap<String,Object> result);
}
