/*
 * Callback the collections presenter uses to deliver the parsed company list on success.
 */
package io.dcloud.ldcyl.mvp.findMyCollections;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface FindMyCollectionsView extends BaseView {

    void findMyCollectionsSuccess(List<ExtendMap<String, Object>> companies);
}
