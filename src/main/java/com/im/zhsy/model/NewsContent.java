/*
 * Holds the data for one content item as plain mutable fields on top of BaseInfo. Each field has a
 * getter that returns it and a setter that replaces it, with no checks, conversion or copying.
 * Nested values such as CircleInfo, AdInfo, ActionInfo, Extral_parm, UserInfo and the two lists
 * are kept by reference, so a getter hands back the very object that was stored. No accessor reads
 * any other field, so setters can run in any order. A field that is never set keeps the Java
 * default: 0 for numbers, null for strings, lists and objects.
 */
package com.im.zhsy.model;

import java.util.List;

public class NewsContent extends BaseInfo {
    /**
     * 内容ID
     */
    private long contentid;
    /**内容标题*/
    private String title;
    /**创建时间*/
    private long creatime;
    /**缩略图地址*/
    private String thumb;
    /**
     * Held as an int, unlike outurl, which is a String; it reads 0 until setSuburl stores another
     * value.
     */
    private int suburl;
    /**跳转地址*/
    private String outurl;
    /** 所属频道*/
    private int modelid;
    /**来源*/
    private String source;
    /** 打开次数*/
    private int read;
    private int isReply;
    /**
     * Typed as Object, so any value can be stored. A caller reading it through getAdHutView must
     * cast it to the type it expects, and a mismatch fails at that cast with ClassCastException
     * rather than here.
     */
    private Object adHutView;
    /** 是否是活动 */
    private int isact;
    /**  关联圈子*/
    private CircleInfo dynamic;
    /** 相关新闻*/
    private List<NewsContent> newslist;
    /**
     * ltype, displaytype, istop, adv, adv_size and isad are plain ints. Nothing here limits their
     * values, so any int, negatives included, is stored as given, and an unset one reads 0.
     */
    private int ltype;
    private int displaytype;
    private String titletype;
    private String typename;
    private String labelsname;
    private String labelscolor;
    private int istop;
    /**
     * Like adInfo and actions below, this stays null until its setter runs, so callers must handle
     * null before using its members.
     */
    private Extral_parm extral_parm;
    private AdInfo adInfo;
    private int adv;
    private String adv_type;
    private int adv_size;
    private ActionInfo actions;
    private String govermentid;
    private String link;
    private String livetype;
    private int position;
    /**
     * Kept by reference, and it is null rather than empty until setExtract_thumb is called.
     */
    private List<String> extract_thumb;
    /**
     * Stored as an int with no lower bound enforced, so a negative value passed to setComments is
     * kept unchanged.
     */
    private int comments;
    private String mediaurl;
    private int isad;
    private UserInfo mediaauthor;
    /** 分享标题*/
    private String share_tit;
    /** 分享描述*/
    private String share_des;
    /** 分享图片*/
    private String share_img;
    /** 分享链接*/
    private String share_url;
    /** 摘要*/
    private String desc;
    /**
     * Kept apart from desc; setting one of them never fills the other.
     */
    private String content;
    private String wxminiprogram;
    /** 赞*/
    private int praise;


    public UserInfo getMediaauthor() {
        return mediaauthor;
    }

    public void setMediaauthor(UserInfo mediaauthor) {
        this.mediaauthor = mediaauthor;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsact() {
        return isact;
    }

    public void setIsact(int isact) {
        this.isact = isact;
    }

    public Object getAdHutView() {
        return adHutView;
    }

    public void setAdHutView(Object adHutView) {
        this.adHutView = adHutView;
    }

    public CircleInfo getDynamic() {
        return dynamic;
    }

    public void setDynamic(CircleInfo dynamic) {
        this.dynamic = dynamic;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * item's list. Each element is another NewsContent that may hold its own newslist, so code
     * that walks them has to handle nested lists and null at any level.
     */
    public List<NewsContent> getNewslist() {
        return newslist;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through getNewslist; passing null clears it.
     */
    public void setNewslist(List<NewsContent> newslist) {
        this.newslist = newslist;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public int getIsad() {
        return isad;
    }

    public void setIsad(int isad) {
        this.isad = isad;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public int getDisplaytype() {
        return displaytype;
    }

    public void setDisplaytype(int displaytype) {
        this.displaytype = displaytype;
    }

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public int getAdv_size() {
        return adv_size;
    }

    public void setAdv_size(int adv_size) {
        this.adv_size = adv_size;
    }

    public Extral_parm getExtral_parm() {
        return extral_parm;
    }

    public void setExtral_parm(Extral_parm extral_parm) {
        this.extral_parm = extral_parm;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getGovermentid() {
        return govermentid;
    }

    public void setGovermentid(String govermentid) {
        this.govermentid = govermentid;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLivetype() {
        return livetype;
    }

    public void setLivetype(String livetype) {
        this.livetype = livetype;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getAdv() {
        return adv;
    }

    public void setAdv(int adv) {
        this.adv = adv;
    }

    public String getAdv_type() {
        return adv_type;
    }

    public void setAdv_type(String adv_type) {
        this.adv_type = adv_type;
    }

    /**
     * contentid is a long, so ids beyond the int range fit.
     */
    public long getContentid() {
        return contentid;
    }

    public void setContentid(long contentid) {
        this.contentid = contentid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the raw long as stored; no unit or time zone is applied here.
     */
    public long getCreatime() {
        return creatime;
    }

    public void setCreatime(long creatime) {
        this.creatime = creatime;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public int getSuburl() {
        return suburl;
    }

    public void setSuburl(int suburl) {
        this.suburl = suburl;
    }

    public String getOuturl() {
        return outurl;
    }

    public void setOuturl(String outurl) {
        this.outurl = outurl;
    }

    public int getModelid() {
        return modelid;
    }

    public void setModelid(int modelid) {
        this.modelid = modelid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public int getIsReply() {
        return isReply;
    }

    public void setIsReply(int isReply) {
        this.isReply = isReply;
    }

    public String getTitletype() {
        return titletype;
    }

    public void setTitletype(String titletype) {
        this.titletype = titletype;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getLabelscolor() {
        return labelscolor;
    }

    public void setLabelscolor(String labelscolor) {
        this.labelscolor = labelscolor;
    }

    public String getLabelsname() {
        return labelsname;
    }

    public void setLabelsname(String labelsname) {
        this.labelsname = labelsname;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_tit() {
        return share_tit;
    }

    public void setShare_tit(String share_tit) {
        this.share_tit = share_tit;
    }

    public String getShare_des() {
        return share_des;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    /**
     * Returns the stored list itself, which may be null; changes made through it alter this item.
     */
    public List<String> getExtract_thumb() {
        return extract_thumb;
    }

    public void setExtract_thumb(List<String> extract_thumb) {
        this.extract_thumb = extract_thumb;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWxminiprogram() {
        return wxminiprogram;
    }

    public void setWxminiprogram(String wxminiprogram) {
        this.wxminiprogram = wxminiprogram;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }
}
