package io.dcloud.ldcyl.bean;

import java.util.List;

/**
 * entLocationList 的整个响应体（Gson 解析）：status、msg 和有定位的企业列表 result。
 */
public class MapDataBean {

    private String status;
    private String msg;
    private List<ResultBean> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * 一个企业的定位（字段同 MapSearchResultAdapter 的行：entName、entAddress、lat、lon）。
     */
    public static class ResultBean {

        private String entId;
        private String entName;
        private String entAddress;
        private double lat;
        private double lon;

        public String getEntId() {
            return entId;
        }

        public void setEntId(String entId) {
            this.entId = entId;
        }

        public String getEntName() {
            return entName;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public String getEntAddress() {
            return entAddress;
        }

        public void setEntAddress(String entAddress) {
            this.entAddress = entAddress;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLon() {
            return lon;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }
    }
}
