/*
 * Receives the parsed standing-book record once the presenter sees status 1.
 */
package io.dcloud.ldcyl.mvp.selectStandingBookById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

public interface SelectStandingBookByIdView extends BaseView{
	void selectStandingBookByIdSuccess(ExtendMap<String, Object> map);
}
