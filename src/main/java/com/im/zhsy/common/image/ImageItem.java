/*
 * Holds one image's path, name, size, dimensions, MIME type, creation time, id and original flag,
 * with equality resting on the path alone, compared ignoring case.
 */
package com.im.zhsy.common.image;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path; //图片的路径
    public String name; //图片的名字
    public long size; //图片的大小
    public int width; //图片的宽度
    public int height; //图片的高度
    public String mimeType; //图片的类型
    public long createTime; //图片的创建时间
    public String imageId;
    public boolean original;

    @Override
    public boolean equals(Object o) {
        try {
            ImageItem other = (ImageItem) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when o is not an ImageItem, where the identity check returns false.
        return super.equals(o);
    }
}
