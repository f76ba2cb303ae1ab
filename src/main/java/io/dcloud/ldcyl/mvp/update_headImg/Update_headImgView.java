/*
 * View callback for a successful head image change.
 */
package io.dcloud.ldcyl.mvp.update_headImg;

import com.taltelor.mvp.base.BaseView;

/**
* 更改头像
*/
public interface Update_headImgView extends BaseView {

    void update_headImgSuccess(String headImg);
}
