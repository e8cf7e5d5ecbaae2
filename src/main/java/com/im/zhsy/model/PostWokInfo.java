/*
 * Holds one work entry: company name, job name, job description, salary, work time and id. All of
 * them are strings stored without parsing or checks.
 */
package com.im.zhsy.model;

public class PostWokInfo extends BaseInfo {

    private String company_name;
    private String id;
    private String job_des;
    private String job_name;
    /**
     * salary and worktime are free strings, so no numeric range or date format is enforced, and
     * comparing them needs parsing by the caller.
     */
    private String salary;
    private String worktime;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJob_des() {
        return job_des;
    }

    public void setJob_des(String job_des) {
        this.job_des = job_des;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }
}
