package io.dcloud.ldcyl.mvp.queryTheParkTourById;

import com.taltelor.mvp.base.BaseView;
import com.taltelor.mvp.utils.ExtendMap;

/**
 * The presenter calls this with the parsed park-tour record when the status is 1.
 */
public interface QueryTheParkTourByIdView extends BaseView {
	void queryTheParkTourByIdSuccess(ExtendMap<String,Object>  result);
}
