/*
 * Holds the choices for each house-search filter, one list of ConditionInfo per filter, with seven
 * lists in all. Each list is set and read on its own and stays null until assigned, so a caller
 * must handle any filter that is missing.
 */
package com.im.zhsy.model;

import java.util.List;

public class ApiConditionListInfo extends BaseInfo {

	/**
	 * Each list stands for a single filter; none is derived from another, so an update to one
	 * leaves the rest as they were.
	 */
	private List<ConditionInfo> housetype;
	private List<ConditionInfo> price;
	private List<ConditionInfo> area;
	/**
	 * rentprice and secondprice are lists separate from price, so each can carry its own price
	 * choices.
	 */
	private List<ConditionInfo> rentprice;
	private List<ConditionInfo> secondprice;
	private List<ConditionInfo> source;
	private List<ConditionInfo> newarea;

	public List<ConditionInfo> getNewarea() {
		return newarea;
	}

	public void setNewarea(List<ConditionInfo> newarea) {
		this.newarea = newarea;
	}

	public List<ConditionInfo> getSource() {
		return source;
	}

	public void setSource(List<ConditionInfo> source) {
		this.source = source;
	}

	public List<ConditionInfo> getSecondprice() {
		return secondprice;
	}

	public void setSecondprice(List<ConditionInfo> secondprice) {
		this.secondprice = secondprice;
	}

	public List<ConditionInfo> getRentprice() {
		return rentprice;
	}

	public void setRentprice(List<ConditionInfo> rentprice) {
		this.rentprice = rentprice;
	}

	public List<ConditionInfo> getArea() {
		return area;
	}

	public void setArea(List<ConditionInfo> area) {
		this.area = area;
	}

	public List<ConditionInfo> getPrice() {
		return price;
	}

	public void setPrice(List<ConditionInfo> price) {
		this.price = price;
	}

	public List<ConditionInfo> getHousetype() {
		return housetype;
	}

	public void setHousetype(List<ConditionInfo> housetype) {
		this.housetype = housetype;
	}

}
