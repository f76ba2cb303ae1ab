package io.dcloud.ldcyl.view.dialog.bean;

import java.util.List;

/**
 * 省（assets/address.json 顶层数组的元素，由 Gson 解析）
 */
public class ProvinceBean {
    private String name;
    private String code;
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
