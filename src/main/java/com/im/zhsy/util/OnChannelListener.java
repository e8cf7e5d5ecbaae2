/*
 * Callbacks for moving channel items within a list and between two lists.
 */
package com.im.zhsy.util;

public interface OnChannelListener {

    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos,int channelPos);

    void onMoveToOtherChannel(int starPos, int endPos,int channelPos);
}
