/*
 * A view implements this to receive the head image result as a string.
 */
package io.dcloud.ldcyl.mvp.getHeadImg;

import com.taltelor.mvp.base.BaseView;

public interface GetHeadImgView extends BaseView {
    void getHeadImgSuccess(String res);
}
