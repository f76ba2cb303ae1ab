package io.dcloud.ldcyl.bean;

import java.util.List;

/**
 * The whole entLocationList response (parsed with Gson): status, msg and result, the list of located
 * enterprises.
 */
public class MapDataBean {

    private String status;
    private String msg;
    private List<ResultBean> result;

    /**
     * One enterprise's location (the fields of a MapSearchResultAdapter row: entName, entAddress, lat,
     * lon).
     */
    public static class ResultBean {

        private String entId;
        private String entName;
        private String entAddress;
        /**
         * These are primitives, so a row missing lat or lon parses as 0.0, not null.
         */
        private double lat;
        private double lon;
    }
}
