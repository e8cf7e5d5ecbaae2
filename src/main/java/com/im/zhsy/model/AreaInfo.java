/*
 * Pairs an area code with its name, both Strings, so codes keep leading zeros and are compared
 * with equals rather than as numbers.
 */
package com.im.zhsy.model;

public class AreaInfo extends BaseInfo {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
