/*
 * One channel entry that plays three roles at once. As a LitePal DataSupport subclass it maps to a
 * local database table. As a MultiItemEntity its getItemType value lets a multi-type RecyclerView
 * adapter choose a layout for each row. It is also Serializable, so it can be passed between
 * components. The constructor sets only the title and the item type, and every other field keeps
 * its default until its setter is called.
 */
package com.im.zhsy.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class MainChainnelInfo extends DataSupport implements MultiItemEntity, Serializable {
    /**
     * Six view-type codes from 1 to 6 are offered for itemType, but nothing here limits itemType
     * to them; an adapter given some other value would have no matching layout unless it registers
     * one.
     */
    public static final int TYPE_MY = 1;//我的
    public static final int TYPE_NEWS = 2;//新增
    public static final int TYPE_OTHER = 3;//其他
    public static final int TYPE_MY_CHANNEL = 4;//我的频道
    public static final int TYPE_NEWS_CHANNEL = 5;//新增频道
    public static final int TYPE_OTHER_CHANNEL = 6;//其他频道
    /**
     * Serialized instances can be read back only while this ID stays unchanged; changing it makes
     * data written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = -3155771804614284157L;
    private int cid;//栏目ID
    private String title;//栏目名称
    private int fixed;//固定或不可删除字段
    private int def;
    private int sign;
    /**
     * Keep this String column type separate from the int itemType: getType returns this text,
     * while getItemType returns the view-type code.
     */
    private String type;//栏目类型
    private int isdel;//移动端有无权限删除
    private String basename;
    private long updatetime;
    private String catid;//存放catid
    private int position;
    /**
     * Unlike the other fields, itemType is public, so it can be changed directly as well as
     * through setItemType, and both routes affect the layout the adapter picks.
     */
    public int itemType;
    private int mine;
    private String baseTitleName;
    private String linkurl;

    /**
     * For example, new MainChainnelInfo(TYPE_MY_CHANNEL, "Sports") gives a row of view type 4
     * titled "Sports", with cid 0 and catid null until those are set.
     */
    public MainChainnelInfo(int type, String title) {
        this.title = title;
        this.itemType = type;
    }

    public String getLinkurl() {
        return linkurl;
    }

    public void setLinkurl(String linkurl) {
        this.linkurl = linkurl;
    }

    public String getBaseTitleName() {
        return baseTitleName;
    }

    public void setBaseTitleName(String baseTitleName) {
        this.baseTitleName = baseTitleName;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMine() {
        return mine;
    }

    public void setMine(int mine) {
        this.mine = mine;
    }

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFixed() {
        return fixed;
    }

    public void setFixed(int fixed) {
        this.fixed = fixed;
    }

    public int getDef() {
        return def;
    }

    public void setDef(int def) {
        this.def = def;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsdel() {
        return isdel;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    /**
     * Returns the stored itemType as it is; this is the value the multi-type adapter reads to pick
     * a row layout.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
