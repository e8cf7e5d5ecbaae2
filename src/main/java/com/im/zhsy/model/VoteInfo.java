package com.im.zhsy.model;

/**
 * Holds id, title and vtitle strings plus three ints: up, voted and pos.
 */
public class VoteInfo extends BaseInfo {

    private String id;
    private String title;
    /**
     * up, voted and pos are ints that start at 0, so an unset pos points at the first position if
     * used as an index.
     */
    private int up;
    private int voted;
    private int pos;
    /**
     * vtitle is separate from title; setting either leaves the other unchanged.
     */
    private String vtitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUp() {
        return up;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public int getVoted() {
        return voted;
    }

    public void setVoted(int voted) {
        this.voted = voted;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getVtitle() {
        return vtitle;
    }

    public void setVtitle(String vtitle) {
        this.vtitle = vtitle;
    }
}
