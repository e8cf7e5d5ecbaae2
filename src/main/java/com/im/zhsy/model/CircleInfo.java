/*
 * Holds one record as a BaseInfo subtype: mostly strings and ints, a long addtime, an ActionInfo
 * and a ShareActionInfo, and lists of CircleProgressInfo, CircleZanUserInfo, CircleReplyInfo,
 * String and VoteInfo. Every member is a plain field whose getter and setter store and return it
 * unchanged, with no checks or conversion. No member reads another, so praisecount, replycount and
 * votesupcount are not kept in step with the praiseusers, reply and votes lists, and whoever fills
 * the object must set each one. Unset fields read as null, 0 or 0L.
 */
package com.im.zhsy.model;

import java.util.List;

public class CircleInfo extends BaseInfo {

    /**
     * actions and acts are separate fields of different types, ActionInfo and ShareActionInfo;
     * setting one leaves the other as it was.
     */
    private ActionInfo actions;
    private ShareActionInfo acts;
    /**
     * Typed as Object, so any value can be stored here, and a caller must cast it back to whatever
     * type it put in.
     */
    private Object adHutView;
    /**
     * addtime is a long while creatime is a String; the class converts neither into the other, so
     * each must be filled on its own.
     */
    private long addtime;
    private String adoptdes;
    /**
     * adv is an int and adv_type a String; they are stored independently, and nothing here checks
     * that they agree.
     */
    private int adv;
    private String adv_type;
    private String circleid;
    private String circlelogo;
    private String circlename;
    private String circletype;
    private String content;
    private String creatime;
    /**
     * The list setters keep the caller's list object itself, not a copy, and the getters hand back
     * that same object, so adding to or clearing a list through either side changes what this
     * record holds.
     */
    private List<CircleProgressInfo> dynamic_progress;
    /**
     * The int fields, including followed, istop, praised, voted and userrole, start at 0 and
     * accept any int; the class gives no meaning to particular values.
     */
    private int followed;
    private String headpic;
    private String id;
    private int istop;
    private String link;
    private String nickname;
    /**
     * praisecount changes only through its own setter and does not follow praiseusers, so a
     * praiseusers list of three entries still leaves praisecount at 0 unless setPraisecount is
     * called.
     */
    private int praisecount;
    private int praised;
    private List<CircleZanUserInfo> praiseusers;
    private List<CircleReplyInfo> reply;
    /**
     * replycount likewise stands apart from the reply list, whose size is never read here.
     */
    private int replycount;
    private String reporterusername;
    /**
     * The four share_ strings are separate fields with no defaults; an unset one reads as null.
     */
    private String share_des;
    private String share_img;
    private String share_tit;
    private String share_url;
    private String signature;
    private String tags;
    private String thumb;
    /**
     * thumbs is a list of strings held alongside the single thumb string; setting one does not
     * fill the other.
     */
    private List<String> thumbs;
    private String tid;
    private String title;
    private String ttitle;
    private String uid;
    private int userrole;
    private String videos;
    private String videosthumb;
    private int voted;
    /**
     * votes and votesupcount are independent: replacing the votes list does not recount
     * votesupcount, and neither setter checks the other.
     */
    private List<VoteInfo> votes;
    private int votesupcount;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public ShareActionInfo getActs() {
        return acts;
    }

    public void setActs(ShareActionInfo acts) {
        this.acts = acts;
    }

    public Object getAdHutView() {
        return adHutView;
    }

    public void setAdHutView(Object adHutView) {
        this.adHutView = adHutView;
    }

    public long getAddtime() {
        return addtime;
    }

    /**
     * No range check: a zero or negative addtime is stored as given.
     */
    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }

    public String getAdoptdes() {
        return adoptdes;
    }

    public void setAdoptdes(String adoptdes) {
        this.adoptdes = adoptdes;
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

    public String getCircleid() {
        return circleid;
    }

    public void setCircleid(String circleid) {
        this.circleid = circleid;
    }

    public String getCirclelogo() {
        return circlelogo;
    }

    public void setCirclelogo(String circlelogo) {
        this.circlelogo = circlelogo;
    }

    public String getCirclename() {
        return circlename;
    }

    public void setCirclename(String circlename) {
        this.circlename = circlename;
    }

    public String getCircletype() {
        return circletype;
    }

    public void setCircletype(String circletype) {
        this.circletype = circletype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatime() {
        return creatime;
    }

    public void setCreatime(String creatime) {
        this.creatime = creatime;
    }

    public List<CircleProgressInfo> getDynamic_progress() {
        return dynamic_progress;
    }

    /**
     * Null is stored as given, so getDynamic_progress can return null, and callers iterating the
     * list must check first.
     */
    public void setDynamic_progress(List<CircleProgressInfo> dynamic_progress) {
        this.dynamic_progress = dynamic_progress;
    }

    public int getFollowed() {
        return followed;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIstop() {
        return istop;
    }

    public void setIstop(int istop) {
        this.istop = istop;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public int getPraised() {
        return praised;
    }

    public void setPraised(int praised) {
        this.praised = praised;
    }

    public List<CircleZanUserInfo> getPraiseusers() {
        return praiseusers;
    }

    public void setPraiseusers(List<CircleZanUserInfo> praiseusers) {
        this.praiseusers = praiseusers;
    }

    public List<CircleReplyInfo> getReply() {
        return reply;
    }

    /**
     * Passing null clears the reply list reference, and getReply then returns null.
     */
    public void setReply(List<CircleReplyInfo> reply) {
        this.reply = reply;
    }

    public int getReplycount() {
        return replycount;
    }

    public void setReplycount(int replycount) {
        this.replycount = replycount;
    }

    public String getReporterusername() {
        return reporterusername;
    }

    public void setReporterusername(String reporterusername) {
        this.reporterusername = reporterusername;
    }

    public String getShare_des() {
        return share_des;
    }

    public void setShare_des(String share_des) {
        this.share_des = share_des;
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

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public List<String> getThumbs() {
        return thumbs;
    }

    public void setThumbs(List<String> thumbs) {
        this.thumbs = thumbs;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTtitle() {
        return ttitle;
    }

    public void setTtitle(String ttitle) {
        this.ttitle = ttitle;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getUserrole() {
        return userrole;
    }

    public void setUserrole(int userrole) {
        this.userrole = userrole;
    }

    public String getVideos() {
        return videos;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public String getVideosthumb() {
        return videosthumb;
    }

    public void setVideosthumb(String videosthumb) {
        this.videosthumb = videosthumb;
    }

    public int getVoted() {
        return voted;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    public List<VoteInfo> getVotes() {
        return votes;
    }

    /**
     * Stores the votes list as given and leaves voted and votesupcount unchanged.
     */
    public void setVotes(List<VoteInfo> votes) {
        this.votes = votes;
    }

    public int getVotesupcount() {
        return votesupcount;
    }

    public void setVotesupcount(int votesupcount) {
        this.votesupcount = votesupcount;
    }
}
