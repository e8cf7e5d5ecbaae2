/*
 * Carries a job id, an int status and the job name, all fixed in the constructor. The class itself
 * gives no meaning to the status values.
 */
package com.im.zhsy.event;

/**
 * 职位上下线
 */

public class PostJobStatusEvent {
    private String id;
    private int status;
    private String jobname;

    public PostJobStatusEvent(String id, int status, String jobname) {
        this.id = id;
        this.status = status;
        this.jobname = jobname;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getJobname() {
        return jobname;
    }
}
