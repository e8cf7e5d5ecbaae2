/*
 * Carries a pair of author statistics, a count and a total read figure, which the constructor sets
 * together and the setters can change later.
 */
package com.im.zhsy.event;

/**
 * 作者统计信息
 */

public class AuthorNumEvent {
    private long count;
    private long totalread;

    public AuthorNumEvent(long count, long totalread) {
        this.count = count;
        this.totalread = totalread;
    }

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getTotalread() {
        return totalread;
    }

    public void setTotalread(long totalread) {
        this.totalread = totalread;
    }
}
