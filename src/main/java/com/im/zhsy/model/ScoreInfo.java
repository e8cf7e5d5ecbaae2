/*
 * Holds four score strings with an int percentage and an int status. Every accessor reads or
 * writes one field directly.
 */
package com.im.zhsy.model;

public class ScoreInfo extends BaseInfo {

    /**
     * Plain int with no range check, so a value outside 0 to 100 is stored as given.
     */
    private int percentage;
    /**
     * The scores are strings, so arithmetic on them needs parsing first.
     */
    private String score1;
    private String score2;
    private String score3;
    private String score4;
    private int status;

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public String getScore1() {
        return score1;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getScore3() {
        return score3;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public String getScore4() {
        return score4;
    }

    public void setScore4(String score4) {
        this.score4 = score4;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
