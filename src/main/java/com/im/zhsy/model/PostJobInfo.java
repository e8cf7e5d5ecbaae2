/*
 * Describes one job entry with an id, a name and a basename, plus a mutable ischeck flag that
 * starts false.
 */
package com.im.zhsy.model;

public class PostJobInfo extends BaseInfo {

    private String basename;
    private String id;
    private String name;
    private boolean ischeck;

    public String getBasename() {
        return basename;
    }

    public void setBasename(String basename) {
        this.basename = basename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Named isIscheck because the JavaBean boolean getter prefix is added to the field name
     * ischeck.
     */
    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
