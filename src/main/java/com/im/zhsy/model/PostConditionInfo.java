/*
 * Collects option lists: string lists for age, education, experience, salary and company jobs, a
 * list of AreaInfo, a list of PostJobBaseInfo groups, and one PostCompanyInfo. Each setter stores
 * the given reference as is, so the lists are shared with the caller rather than copied.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostConditionInfo extends BaseInfo {

    private List<String> age;
    private List<AreaInfo> area_list;
    /**
     * A single company object, not a list, and null when never set.
     */
    private PostCompanyInfo company;
    private List<String> company_job;
    private List<String> education;
    private List<String> experience;
    /**
     * Each PostJobBaseInfo holds a name and its own list of PostJobInfo, giving two levels: a
     * group, then its job entries.
     */
    private List<PostJobBaseInfo> job_list;
    private List<String> salary;

    public List<String> getAge() {
        return age;
    }

    public void setAge(List<String> age) {
        this.age = age;
    }

    public List<AreaInfo> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<AreaInfo> area_list) {
        this.area_list = area_list;
    }

    public PostCompanyInfo getCompany() {
        return company;
    }

    public void setCompany(PostCompanyInfo company) {
        this.company = company;
    }

    public List<String> getCompany_job() {
        return company_job;
    }

    public void setCompany_job(List<String> company_job) {
        this.company_job = company_job;
    }

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getExperience() {
        return experience;
    }

    public void setExperience(List<String> experience) {
        this.experience = experience;
    }

    public List<PostJobBaseInfo> getJob_list() {
        return job_list;
    }

    public void setJob_list(List<PostJobBaseInfo> job_list) {
        this.job_list = job_list;
    }

    public List<String> getSalary() {
        return salary;
    }

    public void setSalary(List<String> salary) {
        this.salary = salary;
    }
}
