/*
 * Describes one picked media file, either an image or a video, with its path, thumbnail path,
 * duration, size and display name. It also tracks selection and upload state. Three constructors
 * fill different subsets of these fields, and the rest keep their defaults. equals and hashCode
 * compare content, so two separately built beans for the same file can count as equal.
 */
package com.im.zhsy.model;

public class MediaBean extends BaseInfo {

    /**
     * Upload status and imageId are left out of equals and hashCode, so changing either one does
     * not affect equality or hash placement.
     */
    private int uploadStatus;//上传状态
    private Type type;

    private String path;
    private String thumbPath;
    private int duration;
    private long size;
    private String displayName;//显示的名称

    /**
     * Selection is part of equality, so two beans for the same file and size compare unequal when
     * only one of them is selected.
     */
    private boolean isSelect;
    private String imageId;

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public boolean equals(Object o) {
        // The comparison requires the exact same class, not just a subclass, and then checks
        // duration, size, selection, type, path, thumbnail and name in turn; for path, thumbnail
        // and name, two nulls count as a match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaBean mediaBean = (MediaBean) o;

        if (duration != mediaBean.duration) return false;
        if (size != mediaBean.size) return false;
        if (isSelect != mediaBean.isSelect) return false;
        if (type != mediaBean.type) return false;
        if (path != null ? !path.equals(mediaBean.path) : mediaBean.path != null) return false;
        if (thumbPath != null ? !thumbPath.equals(mediaBean.thumbPath) : mediaBean.thumbPath != null)
            return false;
        return displayName != null ? displayName.equals(mediaBean.displayName) : mediaBean.displayName == null;

    }

    @Override
    public int hashCode() {
        // Fields are folded with the usual multiply-by-31 pattern, and a null field contributes 0.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (thumbPath != null ? thumbPath.hashCode() : 0);
        result = 31 * result + duration;
        // The long size is folded into an int by XOR-ing its high and low halves; for example,
        // size 2^32+5 gives (2^32+5)^1 = 2^32+4, which casts to 4.
        result = 31 * result + (int) (size ^ (size >>> 32));
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (isSelect ? 1 : 0);
        return result;
    }

    /**
     * The video constant is spelled VEDIO, and code must use it under that exact name.
     */
    public enum Type {IMAGE, VEDIO}

    public MediaBean(Type type, String path, String thumbPath, int duration, long size, String displayName) {
        this.type = type;
        this.path = path;
        this.thumbPath = thumbPath;
        this.duration = duration;
        this.size = size;
        this.displayName = displayName;
    }

    /**
     * Only the type is set here; path, thumbnail and name stay null, and duration and size stay 0.
     */
    public MediaBean(Type type) {
        this.type = type;
    }

    /**
     * Sets only the type and thumbnail, so the path stays null and any code that reads the path
     * must allow for that.
     */
    public MediaBean(Type type, String thumbPath) {
        this.type = type;
        this.thumbPath = thumbPath;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
