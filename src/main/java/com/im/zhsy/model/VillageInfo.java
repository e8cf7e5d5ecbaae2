/*
 * Holds five strings: code, description, id, name and title, each read and written directly with
 * no checks.
 */
package com.im.zhsy.model;

public class VillageInfo extends BaseInfo {

    /**
     * code and id are separate fields; nothing here ties one to the other, and both are null until
     * set.
     */
    private String code;
    private String description;
    private String id;
    private String name;
    private String title;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
