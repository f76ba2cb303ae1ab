package com.taltelor.mvp.base;

/**
 * 网络请求回调，两个方法都在主线程回调。
 */
public interface IDataRequestCallBack {

    /**
     * @param obj 响应体字符串（HTTP 2xx）
     */
    void OnSuccessReturn(Object obj);

    /**
     * @param errorMsg 错误信息字符串（网络异常或非 2xx）
     */
    void OnErrorReturn(Object errorMsg);
}
