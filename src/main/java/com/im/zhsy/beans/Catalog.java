/*
 * Mutable holder for one int catalog value, set by the constructor or the setter.
 */
package com.im.zhsy.beans;

public class Catalog {

	private int catalog;

	public void setCatalog(int catalog) {
		this.catalog = catalog;
	}

	public int getCatalog() {
		return catalog;
	}

	public Catalog(int catalog) {
		super();
		this.catalog = catalog;
	}

}
