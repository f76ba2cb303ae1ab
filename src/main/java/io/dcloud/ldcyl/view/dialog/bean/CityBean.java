/*
 * Gson-style bean for one city: its name, its code and its list of districts. toString returns
 * only the name, which is what a picker wheel displays for each city.
 */
package io.dcloud.ldcyl.view.dialog.bean;

import java.util.List;

/**
 * City (an element of ProvinceBean.cityBean)
 */
public class CityBean {
    private String name;
    private String code;
    private List<AreaBean> areaBeanList;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<AreaBean> getAreaBeanList() {
        return areaBeanList;
    }

    /**
     * The wheel shows toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
