/*
 * Mutable holder for the stored user's session and profile strings; no setter checks or converts,
 * so any value, null included, is kept as given. The request models read jwtToken through
 * ConfigData.getCurrentUser() on every call and send it unchanged as the Authorization header, and
 * MonitoringTabFragment treats a null or empty token as not logged in.
 */
package io.dcloud.ldcyl.bean;

/**
 * The logged-in user (stored and loaded with fastjson, see DbUserData).
 */
public class T_User {

    private String jwtToken;  // 请求头 Authorization
    private String userId;
    private String accountType;  // "1"/"2"/"3"
    private String entStatus;  // 企业认证状态, "0" 未认证
    private String entId;
    private String entName;
    private String entCode;
    private String realName;
    private String mobile;
    private String userLogo;  // 头像相对路径

    /**
     * Read at request time by the models, with no prefix added, so the token must be stored
     * exactly as the server's header expects it.
     */
    public String getJwtToken() {
        return jwtToken;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getEntStatus() {
        return entStatus;
    }

    public void setEntStatus(String entStatus) {
        this.entStatus = entStatus;
    }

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

    public String getEntCode() {
        return entCode;
    }

    public void setEntCode(String entCode) {
        this.entCode = entCode;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public void setUserLogo(String userLogo) {
        this.userLogo = userLogo;
    }
}
