/*
 * Holds one news article's detail from the server: body text and metadata, media and read-aloud
 * content, inline images, author and related lists, a vote block with its totals and the user's
 * voted flag, and share fields. Every accessor is a plain field read or write with no checks,
 * copies or derived values, so any field the response omits stays null for objects and 0 for
 * numbers.
 */
package com.im.zhsy.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情返回
 */
public class ApiNewsInfo extends ApiBaseInfo {

	/**
	 * contentid is a long here while BaseRequest takes contentid as a String, so callers convert
	 * it, for example String.valueOf(getContentid()), to fill a request.
	 */
	private long contentid;
	private String title;
	private String source;
	private String content;
	/**
	 * Both creatime and created_at are Strings and neither is derived from the other; unlike
	 * ApiPhotoInfo, where creatime is a long, nothing here parses or compares them.
	 */
	private String creatime;
	private String created_at;
	private int read;
	/**视频地址*/
	private String mediaurl;
	/**朗读内容*/
	private String read_content;
	/**正文图片*/
	private ArrayList<String> imagearray;
	private LeaderInfo leader;
	/**记者*/
	private UserInfo author;
	/**媒体号作者*/
	private UserInfo mediaauthor;
	/**延伸阅读*/
	private List<NewsContent> extendlist;
	/**相关推荐*/
	private List<NewsContent> like;
	/**投票标题*/
	private String vtitle;
	/**
	 * The vote's options; votesupcount and voted are separate fields and are not computed from
	 * this list, so the three can disagree if the server sends them that way.
	 */
	private List<VoteInfo> votes;
	/**投票总数*/
	private int votesupcount;
	/**1已投票*/
	private int voted;
	private String qr_url;
	private String share_tit;
	private String share_des;
	private String share_img;
	private String share_url;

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

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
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

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public String getMediaurl() {
		return mediaurl;
	}

	public void setMediaurl(String mediaurl) {
		this.mediaurl = mediaurl;
	}

	public String getRead_content() {
		return read_content;
	}

	public void setRead_content(String read_content) {
		this.read_content = read_content;
	}

	public ArrayList<String> getImagearray() {
		return imagearray;
	}

	public void setImagearray(ArrayList<String> imagearray) {
		this.imagearray = imagearray;
	}

	public LeaderInfo getLeader() {
		return leader;
	}

	public void setLeader(LeaderInfo leader) {
		this.leader = leader;
	}

	public UserInfo getAuthor() {
		return author;
	}

	public void setAuthor(UserInfo author) {
		this.author = author;
	}

	public UserInfo getMediaauthor() {
		return mediaauthor;
	}

	public void setMediaauthor(UserInfo mediaauthor) {
		this.mediaauthor = mediaauthor;
	}

	public List<NewsContent> getExtendlist() {
		return extendlist;
	}

	public void setExtendlist(List<NewsContent> extendlist) {
		this.extendlist = extendlist;
	}

	public List<NewsContent> getLike() {
		return like;
	}

	public void setLike(List<NewsContent> like) {
		this.like = like;
	}

	public String getVtitle() {
		return vtitle;
	}

	public void setVtitle(String vtitle) {
		this.vtitle = vtitle;
	}

	public List<VoteInfo> getVotes() {
		return votes;
	}

	public void setVotes(List<VoteInfo> votes) {
		this.votes = votes;
	}

	public int getVotesupcount() {
		return votesupcount;
	}

	public void setVotesupcount(int votesupcount) {
		this.votesupcount = votesupcount;
	}

	public int getVoted() {
		return voted;
	}

	public void setVoted(int voted) {
		this.voted = voted;
	}

	public String getQr_url() {
		return qr_url;
	}

	public void setQr_url(String qr_url) {
		this.qr_url = qr_url;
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

	public String getShare_img() {
		return share_img;
	}

	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}

	public String getShare_url() {
		return share_url;
	}

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}
}
