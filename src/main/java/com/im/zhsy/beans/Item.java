/*
 * List entry marked ITEM or SECTION with a fixed name and fid; toString returns the name, and the
 * two position fields stay writable for callers to fill.
 */
package com.im.zhsy.beans;

public class Item {
	
	public static final int ITEM    = 0;
    public static final int SECTION = 1;

    public final int type;
    public final int fid;
    public final String name;
    
    public int sectionPosition;
    public int listPosition;

    public Item(int type, String text,int fid) {
        this.type = type;
        this.name = text;
        this.fid=fid;
    }

    @Override
    public String toString() {
        return name;
    }
}
