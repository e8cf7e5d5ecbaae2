// Stand-in for JMessage's UserInfo, written from this app's calls; not the original library.
package cn.jpush.im.android.api.model;

public abstract class UserInfo {
    public abstract String getUserName();

    public abstract String getNickname();

    public abstract String getAddress();
}
