// Stand-in for JMessage's Conversation, written from this app's calls; not the original library.
// It extends the app's BaseInfo because the chat list hands each conversation to a
// DataReceiver<BaseInfo> row. Without the IM service no conversation is ever loaded.
package cn.jpush.im.android.api.model;

import com.im.zhsy.model.BaseInfo;

public abstract class Conversation extends BaseInfo {
    public abstract Object getTargetInfo();
}
