/*
 * Holds the full descriptive record of one housing development as a flat bag of text fields,
 * covering location, sales details, building figures, property management and nearby facilities.
 * Every field is a String, including prices, areas, unit counts and rates, so values keep whatever
 * format they arrived in and nothing is parsed, checked or normalized here. Each field starts as
 * null and changes only through its setter, and no setter depends on another having been called
 * first.
 */
package com.im.zhsy.model;

public class HouseDetailInfo extends BaseInfo {

    /**
     * District and plate together place the development coarse-to-fine; nothing here checks that
     * the plate actually lies in the district, so whatever pair a caller sets is kept.
     */
    private String dist_text;//区域名称
    private String plate_text;//板块名称
    /**
     * The development ID is text, so two IDs match only through String equality: "0012" and "12"
     * count as different developments.
     */
    private String hid;//楼盘 ID
    private String hname;//楼盘名称
    private String haddress;//楼盘地址
    /**
     * Price carries no separate unit or currency field, so any unit must travel inside the string
     * itself, and it has to be parsed before any arithmetic or sorting by value.
     */
    private String price;//楼盘价格
    private String phone;//电话号码
    private String company_name;//发售单位名称
    /**
     * Opening and move-in dates are plain strings with no date parsing, so a move-in date earlier
     * than the opening date, or an unreadable date, is stored without complaint.
     */
    private String open_date;//开盘日期
    private String sell_address;//售楼地址
    private String init_date;//入住日期
    private String traffic;//交通路线
    private String ladder;//梯户比例
    private String sell_permit;//销售许可证
    private String pro_years;//产权年限
    private String qq_group;//qq群
    /**
     * Land area, floor area and total units are stored as text too, so a figure such as "12000"
     * must be converted before totals or ratios can be computed from it.
     */
    private String pro_area;//占地面积
    private String build_area;//建筑面积
    private String total_units;//总套数
    private String parking_space;//车位配比
    /**
     * Greening rate and plot ratio are kept exactly as given, so "35%" and "0.35" can sit side by
     * side in different records; normalize both before comparing them.
     */
    private String greening_rate;//绿化率
    private String volume_rate;//容积率
    private String proper_fee;//物业管理费
    private String proper_company;//物业管理公司
    /**
     * The four nearby-facility fields are free text with no structure, so a list of several
     * schools or banks is whatever single string the caller supplies.
     */
    private String around_edu;//教育配置
    private String around_hospital;//医疗配置
    private String around_bank;//金融配置
    private String around_market;//商业配置
    private String base_intro;//基本介绍

    /**
     * The accessors below only read or assign their field, with no trimming, null checks or
     * copying, so a null passed to a setter reads back as null.
     */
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

    public String getDist_text() {
        return dist_text;
    }

    public void setDist_text(String dist_text) {
        this.dist_text = dist_text;
    }

    public String getPlate_text() {
        return plate_text;
    }

    public void setPlate_text(String plate_text) {
        this.plate_text = plate_text;
    }

    public String getHaddress() {
        return haddress;
    }

    public void setHaddress(String haddress) {
        this.haddress = haddress;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getSell_address() {
        return sell_address;
    }

    public void setSell_address(String sell_address) {
        this.sell_address = sell_address;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getTraffic() {
        return traffic;
    }

    public void setTraffic(String traffic) {
        this.traffic = traffic;
    }

    public String getLadder() {
        return ladder;
    }

    public void setLadder(String ladder) {
        this.ladder = ladder;
    }

    public String getSell_permit() {
        return sell_permit;
    }

    public void setSell_permit(String sell_permit) {
        this.sell_permit = sell_permit;
    }

    public String getPro_years() {
        return pro_years;
    }

    public void setPro_years(String pro_years) {
        this.pro_years = pro_years;
    }

    public String getQq_group() {
        return qq_group;
    }

    public void setQq_group(String qq_group) {
        this.qq_group = qq_group;
    }

    public String getPro_area() {
        return pro_area;
    }

    public void setPro_area(String pro_area) {
        this.pro_area = pro_area;
    }

    public String getBuild_area() {
        return build_area;
    }

    public void setBuild_area(String build_area) {
        this.build_area = build_area;
    }

    public String getTotal_units() {
        return total_units;
    }

    public void setTotal_units(String total_units) {
        this.total_units = total_units;
    }

    public String getParking_space() {
        return parking_space;
    }

    public void setParking_space(String parking_space) {
        this.parking_space = parking_space;
    }

    public String getGreening_rate() {
        return greening_rate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greening_rate = greening_rate;
    }

    public String getVolume_rate() {
        return volume_rate;
    }

    public void setVolume_rate(String volume_rate) {
        this.volume_rate = volume_rate;
    }

    public String getProper_fee() {
        return proper_fee;
    }

    public void setProper_fee(String proper_fee) {
        this.proper_fee = proper_fee;
    }

    public String getProper_company() {
        return proper_company;
    }

    public void setProper_company(String proper_company) {
        this.proper_company = proper_company;
    }

    public String getAround_edu() {
        return around_edu;
    }

    public void setAround_edu(String around_edu) {
        this.around_edu = around_edu;
    }

    public String getAround_hospital() {
        return around_hospital;
    }

    public void setAround_hospital(String around_hospital) {
        this.around_hospital = around_hospital;
    }

    public String getAround_bank() {
        return around_bank;
    }

    public void setAround_bank(String around_bank) {
        this.around_bank = around_bank;
    }

    public String getAround_market() {
        return around_market;
    }

    public void setAround_market(String around_market) {
        this.around_market = around_market;
    }

    public String getBase_intro() {
        return base_intro;
    }

    public void setBase_intro(String base_intro) {
        this.base_intro = base_intro;
    }
}
