/*
 * Mutable holder of three strings for an item being favorited or shared, an id, a type and a
 * title, each read and written only through its getter and setter, with no checks on the values.
 */
package io.dcloud.ldcyl.bean;

/**
 * Information for favoriting/sharing.
 */
public class CollectBean {

    private String infoId;
    private String infoType;
    private String title;

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
