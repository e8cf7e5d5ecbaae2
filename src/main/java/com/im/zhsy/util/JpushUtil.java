/*
 * Provides one static login method that takes a UserInfo; its body is empty.
 */
package com.im.zhsy.util;

import com.im.zhsy.model.UserInfo;

public class JpushUtil {

    public static void login(UserInfo usersInfo) {
    }

}
