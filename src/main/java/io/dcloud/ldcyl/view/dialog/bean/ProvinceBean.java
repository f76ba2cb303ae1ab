package io.dcloud.ldcyl.view.dialog.bean;

import java.util.List;

/**
 * Province (an element of the top-level array in assets/address.json, parsed by Gson)
 */
public class ProvinceBean {
    private String name;
    private String code;
    /**
     * Renaming cityBean breaks Gson's mapping unless the JSON key changes too. An absent key
     * leaves it null.
     */
    private List<CityBean> cityBean;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CityBean> getCityBean() {
        return cityBean;
    }

    /**
     * The wheel shows toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
