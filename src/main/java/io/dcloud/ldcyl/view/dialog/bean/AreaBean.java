package io.dcloud.ldcyl.view.dialog.bean;

/**
 * 区/县（CityBean.areaBeanList 的元素）
 */
public class AreaBean {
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
