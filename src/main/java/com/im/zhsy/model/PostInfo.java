/*
 * Holds one job posting: job name, description, salary, age, education, experience, headcount,
 * workplace, district and telephone as strings. It also holds nested AreaInfo, PostCompanyInfo,
 * PostJobInfo, UserInfo and ActionInfo objects and a tags list. The int fields start at 0 and all
 * other fields start null. Every accessor reads or writes exactly one field with no checks, and
 * nothing here ties companyname to the name inside company.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostInfo extends BaseInfo {

    private ActionInfo actions;
    /**
     * addtime is a plain string, so any date parsing or ordering happens outside this class.
     */
    private String addtime;
    private String age;
    private AreaInfo area;
    /**
     * Int count stored as given, with no overflow or negative check.
     */
    private int collect_count;
    private PostCompanyInfo company;
    private String companyname;
    private String district;
    private String education;
    private String experience;
    private String id;
    /**
     * is_collect and is_record are ints, not booleans. The class attaches no meaning to their
     * values, and both read 0 until set.
     */
    private int is_collect;
    private int is_record;
    /**
     * The nested PostJobInfo carries its own name, separate from job_name here, and this class
     * does not keep the two in step.
     */
    private PostJobInfo job;
    private String job_name;
    private String personnum;
    private String post_des;
    /**
     * read holds a count as a string, so arithmetic on it needs parsing first.
     */
    private String read;
    private String salary;
    /**
     * Status int read and written directly; no allowed range is enforced.
     */
    private int status;
    /**
     * Tag list kept by reference, so changes to the list passed to setTags show up through
     * getTags; it is null when never set.
     */
    private List<String> tags;
    private String tel;
    private UserInfo user;
    private String workplace;

    public ActionInfo getActions() {
        return actions;
    }

    public void setActions(ActionInfo actions) {
        this.actions = actions;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public AreaInfo getArea() {
        return area;
    }

    public void setArea(AreaInfo area) {
        this.area = area;
    }

    public int getCollect_count() {
        return collect_count;
    }

    public void setCollect_count(int collect_count) {
        this.collect_count = collect_count;
    }

    public PostCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(PostCompanyInfo company) {
        this.company = company;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_record() {
        return is_record;
    }

    public void setIs_record(int is_record) {
        this.is_record = is_record;
    }

    public PostJobInfo getJob() {
        return job;
    }

    public void setJob(PostJobInfo job) {
        this.job = job;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getPersonnum() {
        return personnum;
    }

    public void setPersonnum(String personnum) {
        this.personnum = personnum;
    }

    public String getPost_des() {
        return post_des;
    }

    public void setPost_des(String post_des) {
        this.post_des = post_des;
    }

    public String getRead() {
        return read;
    }

    public void setRead(String read) {
        this.read = read;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }
}
