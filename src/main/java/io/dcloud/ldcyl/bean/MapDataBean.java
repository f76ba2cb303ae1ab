package io.dcloud.ldcyl.bean;

import java.util.List;

/**
 * entLocationList 的整个响应体（Gson 解析）：status、msg 和有定位的企业列表 result。
 */
public class MapDataBean {

    private String status;
    private String msg;
    private List<ResultBean> result;

    /**
     * 一个企业的定位（字段同 MapSearchResultAdapter 的行：entName、entAddress、lat、lon）。
     */
    public static class ResultBean {

        private String entId;
        private String entName;
        private String entAddress;
        private double lat;
        private double lon;
    }
}
