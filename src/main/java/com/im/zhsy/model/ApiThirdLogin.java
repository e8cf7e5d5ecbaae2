/*
 * Adds a single int islogin flag to ApiBaseInfo; if unset it reads 0.
 */
package com.im.zhsy.model;

public class ApiThirdLogin extends ApiBaseInfo {

    private int islogin;
    public int getIslogin() {
        return islogin;
    }

    public void setIslogin(int islogin) {
        this.islogin = islogin;
    }
}
