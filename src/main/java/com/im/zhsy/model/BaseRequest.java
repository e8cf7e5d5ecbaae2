/*
 * Collects request parameters for server calls as fields set one by one through setters before a
 * request is built. Every field is a String, so numbers, flags and coordinates are passed as text,
 * and every field starts null until set. Only keyword has a getter, so the other values cannot be
 * read back through this class. Nothing resets fields, so a reused instance still carries every
 * value set for an earlier call unless each one is cleared.
 */
package com.im.zhsy.model;

import java.io.Serializable;

/**
 * 接口请求参数，非空字段按字段名作为请求参数提交（见 ModelToMapUtil）
 */
public class BaseRequest implements Serializable {

	/**
	 * Fields and their setters are kept in ASCII name order, with an underscore sorting before
	 * letters, as in album_status before albumlist; keeping that order makes a duplicate name easy
	 * to spot when adding a parameter.
	 */
	private String act;
	private String actid;
	private String actiontype;
	private String acts;
	private String address;
	private String age;
	private String album_status;
	private String albumlist;
	private String all;
	private String area;
	private String area_code;
	private String author;
	private String authorid;
	private String bbstoken;
	private String bbsuid;
	private String birthday;
	private String cancel;
	private String card_pic;
	private String cate;
	private String cate_id;
	private String catid;
	private String channel;
	private String cid;
	private String cityname;
	private String code;
	private String company_id;
	private String company_name;
	private String content;
	private String contentid;
	private String density;
	private String did;
	private String discircle;
	private String displayorder;
	private String district;
	private String education;
	private String experience;
	private String extensions;
	private String fid;
	private String filter;
	private String followed;
	private String from;
	private String fromid;
	private String fuid;
	/**
	 * Token and id pairs such as bbstoken with bbsuid, and gytoken with gyuid, are independent
	 * fields; setting one never sets its partner.
	 */
	private String gytoken;
	private String gyuid;
	private String headpic;
	private String height;
	private String hid;
	private String id;
	private String ids;
	private String ifpraise;
	private String img;
	private String income;
	private String introduction;
	/**
	 * The is-prefixed fields, isad, isadopt, iscar, ishouse, isrecommend and istop, are Strings,
	 * not booleans, so a flag is passed as text and an unset flag is null rather than false.
	 */
	private String isad;
	private String isadopt;
	private String iscar;
	private String ishouse;
	private String isrecommend;
	private String istop;
	private String job;
	private String job_des;
	private String job_id;
	private String job_name;
	private String jobs;
	private String keyword;
	/**
	 * lat and lng are Strings, so the caller chooses the decimal precision; nothing here checks
	 * their range or that both are set together.
	 */
	private String lat;
	private String license_pic;
	private String lid;
	private String liveid;
	private String lng;
	private String lor;
	private String marriage;
	private String mcode;
	private String message;
	private String mobile;
	private String module;
	/**
	 * money, price and salary are Strings, so amounts keep whatever format the caller writes, such
	 * as "12.50"; nothing here rounds or checks them.
	 */
	private String money;
	private String monologue;
	private String muid;
	private String name;
	private String new_type;
	private String nickname;
	private String openid;
	private String orderby;
	/**
	 * The other_ fields sit beside age, education, height, income and monologue under separate
	 * names, so a request can carry both values at once.
	 */
	private String other_age;
	private String other_education;
	private String other_height;
	private String other_income;
	private String other_monologue;
	/**
	 * page and perpage are text, for example "2" and "20"; nothing here rejects zero, negative or
	 * non-numeric values.
	 */
	private String page;
	private String password;
	private String paymethod;
	private String perpage;
	private String personnum;
	private String pid;
	private String post_des;
	/**
	 * post_des, post_id, post_talent_uid and post_uid are separate from job_des, job_id and
	 * job_name; setting one leaves the others unchanged.
	 */
	private String post_id;
	private String post_talent_uid;
	private String post_uid;
	private String price;
	private String qq;
	private String qqtoken;
	private String quote;
	private String reply;
	private String replytype;
	private String reporteruid;
	private String reporterusername;
	private String rid;
	private String ruid;
	private String salary;
	private String sessionid;
	private String sex;
	private String sid;
	private String signature;
	private String source;
	private String status;
	private String subject;
	private String suburl;
	private String target_uid;
	private String tel;
	private String thumb;
	private String tid;
	private String time;
	private String title;
	private String tuid;
	private String type;
	private String typeid;
	/**
	 * uid sits alongside userid, bbsuid, gyuid, fuid, muid, ruid, tuid and target_uid; each is a
	 * separate field with its own setter, so setting the wrong one leaves the intended field null.
	 */
	private String uid;
	private String unit;
	private String url;
	private String userid;
	private String username;
	private String utype;
	/**
	 * The class is Serializable and Java serialization records field names, so renaming any field
	 * here stops older serialized instances from restoring that value.
	 */
	private String version;
	private String vid;
	private String video;
	/**
	 * video_length is text too, so the caller chooses its unit and format.
	 */
	private String video_length;
	private String votes;
	private String vtitle;
	private String wechatid;
	private String weibo;
	private String weight;
	private String weixin;
	private String workplace;
	private String worktime;

	/**
	 * Each setter stores the argument as given, with no trimming or validation; passing null
	 * clears a value set earlier.
	 */
	public void setAct(String act) {
		this.act = act;
	}

	public void setActid(String actid) {
		this.actid = actid;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	/**
	 * act, actid, actiontype and acts are distinct fields; a value meant for one has no effect on
	 * the others.
	 */
	public void setActs(String acts) {
		this.acts = acts;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setAlbum_status(String album_status) {
		this.album_status = album_status;
	}

	public void setAlbumlist(String albumlist) {
		this.albumlist = albumlist;
	}

	public void setAll(String all) {
		this.all = all;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	/**
	 * author and authorid are independent; setting one leaves the other as it was.
	 */
	public void setAuthor(String author) {
		this.author = author;
	}

	public void setAuthorid(String authorid) {
		this.authorid = authorid;
	}

	public void setBbstoken(String bbstoken) {
		this.bbstoken = bbstoken;
	}

	public void setBbsuid(String bbsuid) {
		this.bbsuid = bbsuid;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setCancel(String cancel) {
		this.cancel = cancel;
	}

	public void setCard_pic(String card_pic) {
		this.card_pic = card_pic;
	}

	/**
	 * cate, cate_id and catid are three different fields with near-identical names; pick the one
	 * the target call expects, since each keeps its own value.
	 */
	public void setCate(String cate) {
		this.cate = cate;
	}

	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}

	public void setCatid(String catid) {
		this.catid = catid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Takes a String, while ApiNewsInfo and ApiPhotoInfo return contentid as a long, so convert
	 * with String.valueOf when passing an id from a response; for example 1024 becomes "1024".
	 */
	public void setContentid(String contentid) {
		this.contentid = contentid;
	}

	public void setDensity(String density) {
		this.density = density;
	}

	public void setDid(String did) {
		this.did = did;
	}

	public void setDiscircle(String discircle) {
		this.discircle = discircle;
	}

	public void setDisplayorder(String displayorder) {
		this.displayorder = displayorder;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public void setExtensions(String extensions) {
		this.extensions = extensions;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

	public void setFollowed(String followed) {
		this.followed = followed;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setFromid(String fromid) {
		this.fromid = fromid;
	}

	public void setFuid(String fuid) {
		this.fuid = fuid;
	}

	public void setGytoken(String gytoken) {
		this.gytoken = gytoken;
	}

	public void setGyuid(String gyuid) {
		this.gyuid = gyuid;
	}

	public void setHeadpic(String headpic) {
		this.headpic = headpic;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * ids is a single String, so a set of ids must be joined into one value by the caller; this
	 * setter does no joining or splitting.
	 */
	public void setIds(String ids) {
		this.ids = ids;
	}

	public void setIfpraise(String ifpraise) {
		this.ifpraise = ifpraise;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setIsad(String isad) {
		this.isad = isad;
	}

	public void setIsadopt(String isadopt) {
		this.isadopt = isadopt;
	}

	public void setIscar(String iscar) {
		this.iscar = iscar;
	}

	public void setIshouse(String ishouse) {
		this.ishouse = ishouse;
	}

	public void setIsrecommend(String isrecommend) {
		this.isrecommend = isrecommend;
	}

	public void setIstop(String istop) {
		this.istop = istop;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public void setJob_des(String job_des) {
		this.job_des = job_des;
	}

	public void setJob_id(String job_id) {
		this.job_id = job_id;
	}

	public void setJob_name(String job_name) {
		this.job_name = job_name;
	}

	public void setJobs(String jobs) {
		this.jobs = jobs;
	}

	/**
	 * The only getter in the class; keyword is the one parameter other code can read back from a
	 * request object.
	 */
	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public void setLicense_pic(String license_pic) {
		this.license_pic = license_pic;
	}

	public void setLid(String lid) {
		this.lid = lid;
	}

	public void setLiveid(String liveid) {
		this.liveid = liveid;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public void setLor(String lor) {
		this.lor = lor;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public void setMcode(String mcode) {
		this.mcode = mcode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setMonologue(String monologue) {
		this.monologue = monologue;
	}

	public void setMuid(String muid) {
		this.muid = muid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNew_type(String new_type) {
		this.new_type = new_type;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}

	public void setOther_age(String other_age) {
		this.other_age = other_age;
	}

	public void setOther_education(String other_education) {
		this.other_education = other_education;
	}

	public void setOther_height(String other_height) {
		this.other_height = other_height;
	}

	public void setOther_income(String other_income) {
		this.other_income = other_income;
	}

	public void setOther_monologue(String other_monologue) {
		this.other_monologue = other_monologue;
	}

	/**
	 * Overwrites any earlier page, so a caller paging through results sets it again before each
	 * call, for example "1" then "2".
	 */
	public void setPage(String page) {
		this.page = page;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPaymethod(String paymethod) {
		this.paymethod = paymethod;
	}

	public void setPerpage(String perpage) {
		this.perpage = perpage;
	}

	public void setPersonnum(String personnum) {
		this.personnum = personnum;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPost_des(String post_des) {
		this.post_des = post_des;
	}

	public void setPost_id(String post_id) {
		this.post_id = post_id;
	}

	public void setPost_talent_uid(String post_talent_uid) {
		this.post_talent_uid = post_talent_uid;
	}

	public void setPost_uid(String post_uid) {
		this.post_uid = post_uid;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setQqtoken(String qqtoken) {
		this.qqtoken = qqtoken;
	}

	public void setQuote(String quote) {
		this.quote = quote;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public void setReplytype(String replytype) {
		this.replytype = replytype;
	}

	public void setReporteruid(String reporteruid) {
		this.reporteruid = reporteruid;
	}

	public void setReporterusername(String reporterusername) {
		this.reporterusername = reporterusername;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public void setRuid(String ruid) {
		this.ruid = ruid;
	}

	public void setSalary(String salary) {
		this.salary = salary;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Stores status as text; its type differs from the String or boolean status fields in the
	 * response classes, which this setter never touches.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setSuburl(String suburl) {
		this.suburl = suburl;
	}

	public void setTarget_uid(String target_uid) {
		this.target_uid = target_uid;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTuid(String tuid) {
		this.tuid = tuid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	/**
	 * Sets only uid; values such as userid or target_uid need their own setters.
	 */
	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setUtype(String utype) {
		this.utype = utype;
	}

	/**
	 * Sets the request's version parameter as text; it is unrelated to ApiVersionInfo.Version,
	 * which is a nested response type.
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public void setVideo_length(String video_length) {
		this.video_length = video_length;
	}

	public void setVotes(String votes) {
		this.votes = votes;
	}

	public void setVtitle(String vtitle) {
		this.vtitle = vtitle;
	}

	public void setWechatid(String wechatid) {
		this.wechatid = wechatid;
	}

	public void setWeibo(String weibo) {
		this.weibo = weibo;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public void setWeixin(String weixin) {
		this.weixin = weixin;
	}

	public void setWorkplace(String workplace) {
		this.workplace = workplace;
	}

	/**
	 * The last setter in name order; a new parameter goes at its sorted place among the fields and
	 * setters, not at the end.
	 */
	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}
}
