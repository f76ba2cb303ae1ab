/*
 * Pairs a banner image path with a type code; ConveniencePeopleFragment sets type 0 and a full
 * URL.
 */
package io.dcloud.ldcyl.bean;

/**
 * banner图片路径
 */
public class ImagePath {

    public int type;
    public String path;
}
