/*
 * Holds one record as a BaseInfo subtype, with string fields, an int saleState and a list of tag
 * strings, and nests four static classes, HouseDongtai, HouseImage, HousePhoto and HouseUnit, each
 * extending BaseInfo as well. Being static, each nested class can be built without a HouseInfo,
 * and HouseInfo has no field of any nested type, so a record and its images or units are tied only
 * through the hid strings each side carries. All members are plain fields with getters and setters
 * that store and return values unchanged.
 */
package com.im.zhsy.model;

import java.util.List;

public class HouseInfo extends BaseInfo {

    private String address;
    private String area;
    private String district;
    /**
     * hid and id are two distinct string fields; setting one does not fill the other.
     */
    private String hid;
    private String hname;
    private String id;
    private String photo;
    /**
     * price, area and units are Strings, so any numeric use needs parsing outside this class.
     */
    private String price;
    private int saleState;
    /**
     * The tags setter keeps the caller's list object; an unset list reads null.
     */
    private List<String> tags;
    private String thumb;
    private String title;
    /**
     * unitStr and units are separate fields; neither is built from the other.
     */
    private String unitStr;
    private String units;
    private String utype;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSaleState() {
        return saleState;
    }

    /**
     * saleState starts at 0 and takes any int; nothing here maps its values to text.
     */
    public void setSaleState(int saleState) {
        this.saleState = saleState;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getUtype() {
        return utype;
    }

    public void setUtype(String utype) {
        this.utype = utype;
    }

    /**
     * Holds notes and pub_date, both strings; pub_date is stored as text and never parsed here.
     */
    public static class HouseDongtai extends BaseInfo {
        private String notes;
        private String pub_date;

        public String getNotes() {
            return notes;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public String getPub_date() {
            return pub_date;
        }

        public void setPub_date(String pub_date) {
            this.pub_date = pub_date;
        }
    }

    /**
     * hid here is this object's own string, not a link to any HouseInfo; matching it against
     * HouseInfo.hid is up to the caller.
     */
    public static class HouseImage extends BaseInfo {
        private String hid;
        private String key;
        private String name;
        private String photo;
        /**
         * photoCount is a String, not a number, and is not derived from photo or thumb.
         */
        private String photoCount;
        private String thumb;

        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(String photoCount) {
            this.photoCount = photoCount;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * Wraps a single img string.
     */
    public static class HousePhoto extends BaseInfo {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * Holds one unit record; like HouseImage it carries its own hid and id, and price, area and
     * the two text fields are plain strings.
     */
    public static class HouseUnit extends BaseInfo {
        private String area;
        private String hid;
        private String id;
        private String price;
        /**
         * sale_text and unit_text are free text, separate from HouseInfo.saleState and
         * HouseInfo.unitStr; none is derived from another.
         */
        private String sale_text;
        private String thumb;
        private String title;
        private String unit_text;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSale_text() {
            return sale_text;
        }

        public void setSale_text(String sale_text) {
            this.sale_text = sale_text;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUnit_text() {
            return unit_text;
        }

        public void setUnit_text(String unit_text) {
            this.unit_text = unit_text;
        }
    }
}
