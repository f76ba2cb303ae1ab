/*
 * Contract a screen implements to receive the parsed photo-slide list after a successful query.
 */
package io.dcloud.ldcyl.mvp.queryAllPhotoSlide;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

import java.util.List;

public interface QueryAllPhotoSlideView extends BaseView {
	public void queryAllPhotoSlideSuccess(List<ExtendMap<String, Object>> list);
}
