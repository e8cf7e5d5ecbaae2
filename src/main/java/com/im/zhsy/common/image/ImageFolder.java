/*
 * Describes one image folder by its name, path, cover image and image list. Two folders count as
 * equal when both path and name match ignoring case, for example "/DCIM" and "/dcim".
 */
package com.im.zhsy.common.image;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name; //当前文件夹的名字
    public String path; //当前文件夹的路径
    public ImageItem cover; //当前文件夹需要显示的缩略图
    public ArrayList<ImageItem> images; //当前文件夹下所有图片的集合

    @Override
    public boolean equals(Object o) {
        try {
            ImageFolder other = (ImageFolder) o;
            return this.path.equalsIgnoreCase(other.path) && this.name.equalsIgnoreCase(other.name);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when o is not an ImageFolder, so the identity comparison decides, and it
        // returns false for any other type.
        return super.equals(o);
    }
}
