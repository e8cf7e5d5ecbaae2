/*
 * Holds a list of PostJobInfo together with two ints, type and num. Its only constructor takes all
 * three, so no instance exists without them.
 */
package com.im.zhsy.model;

import java.util.List;

public class PostJobCondition extends BaseInfo {

    private List<PostJobInfo> joblist;
    private int num;
    private int type;

    public List<PostJobInfo> getJoblist() {
        return joblist;
    }

    public void setJoblist(List<PostJobInfo> joblist) {
        this.joblist = joblist;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parameters come in the order list, type, num, which differs from the field order.
     */
    public PostJobCondition(List<PostJobInfo> joblist, int type, int num) {
        this.joblist = joblist;
        this.type = type;
        this.num = num;
    }
}
