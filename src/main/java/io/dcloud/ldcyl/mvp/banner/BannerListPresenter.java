/*
 * Loads banners for a site: it shows loading and calls BannerListModel. On status "1" it parses
 * the reply's result field with ResponseParse.parseMapListData into a list of maps for
 * bannerSuccess. Other statuses show msg as an error when present. A reply that fails to parse, or
 * a result parse that throws, is shown raw through OnErrorReturn.
 */
package io.dcloud.ldcyl.mvp.banner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taltelor.mvp.base.BasePresenter;
import com.taltelor.mvp.base.IDataRequestCallBack;
import com.taltelor.mvp.utils.ExtendMap;
import com.taltelor.mvp.utils.ResponseParse;

import java.util.List;

public class BannerListPresenter extends BasePresenter<BannerListView> {

    BannerListModel model = new BannerListModel();

    public void bannerList(String site) {
        try{
            // Wrapped so that the request still goes out if the view call fails.
            getView().showLoading("");
        }catch(Exception e){
            e.printStackTrace();
        }

        model.bannerList(site, new IDataRequestCallBack(){

            @Override
            public void OnSuccessReturn(Object obj) {
                try{

                    JSONObject r_obj = JSON.parseObject(obj.toString());
                    // Loading is hidden here only after a good parse; after a bad one OnErrorReturn
                    // hides it.
                    getView().hideLoading();
                    //根据后台定义的返回标识获取正确或错误的返回数据
                    if(r_obj.get("status") != null && r_obj.get("status").toString().equals("1")){
                        //调用返回正确的数据的方法（尽量用统一个方法保存返回来的主要数据，因为不同状态只有标识不一样，但主要的数据还是需要用的）
                        List<ExtendMap<String, Object>> result = ResponseParse.parseMapListData(r_obj.getString("result"));
                        // An exception from parseMapListData or from bannerSuccess is caught
                        // below, so the view then gets the raw reply as an error after loading was
                        // already hidden.
                        getView().bannerSuccess(result);

                    }else{
                        // Without a msg, a failed status leaves the view with loading hidden and
                        // no message.
                        if(r_obj.get("msg") != null ){
                            getView().showError(r_obj.get("msg").toString());
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    OnErrorReturn(obj);
                }
            }

            @Override
            public void OnErrorReturn(Object errorMsg) {
                try{
                    getView().hideLoading();
                    getView().showError(errorMsg.toString());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
