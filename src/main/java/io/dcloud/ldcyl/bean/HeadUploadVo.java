/*
 * Holds an avatar upload reply: message, numeric status and result string.
 */
package io.dcloud.ldcyl.bean;

/**
 * 上传头像返回数据
 */
public class HeadUploadVo {

    public String msg;
    public int status;
    public String result;
}
