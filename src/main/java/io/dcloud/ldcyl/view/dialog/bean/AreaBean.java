package io.dcloud.ldcyl.view.dialog.bean;

/**
 * District/county (an element of CityBean.areaBeanList)
 */
public class AreaBean {
    /**
     * Gson fills these fields by name, so they must match the JSON keys.
     */
    private String name;
    private String code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    /**
     * The wheel shows toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
