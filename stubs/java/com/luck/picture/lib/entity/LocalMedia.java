// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served by any registry): one picked
// file. This stand-in neither crops nor compresses, so the cropped and the compressed path are the
// original path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
