/*
 * Describes one person's profile: id, introduction, education, experience and salary strings, an
 * AreaInfo, the linked UserInfo, a list of PostJobInfo entries and a list of PostWokInfo entries.
 * Every accessor reads or writes one field directly with no checks.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostTalentInfo extends BaseInfo {

    private AreaInfo area;
    private String education;
    private String experience;
    private String id;
    private String introduction;
    /**
     * Same element type as PostJobCondition's joblist, so a list built for one can be passed to
     * the other. The reference is stored, not copied.
     */
    private List<PostJobInfo> joblist;
    private String salary;
    private UserInfo user;
    /**
     * Each PostWokInfo carries a company name, job name, salary and work time. The list is null
     * until setWorklist is called.
     */
    private List<PostWokInfo> worklist;

    public AreaInfo getArea() {
        return area;
    }

    public void setArea(AreaInfo area) {
        this.area = area;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public List<PostJobInfo> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<PostJobInfo> joblist) {
        this.joblist = joblist;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<PostWokInfo> getWorklist() {
        return worklist;
    }

    public void setWorklist(List<PostWokInfo> worklist) {
        this.worklist = worklist;
    }
}
