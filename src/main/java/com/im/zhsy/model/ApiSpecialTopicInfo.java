/*
 * Wraps one topic page in data as a nested SpecialTopic holding a thumbnail, an intro text and a
 * list of SpecialCate categories; the wrapper and the nested class only store values.
 */
package com.im.zhsy.model;

import java.util.List;

/**
 * 专题详情返回
 */
public class ApiSpecialTopicInfo extends ApiBaseInfo {

	private SpecialTopic data;

	public SpecialTopic getData() {
		return data;
	}

	public void setData(SpecialTopic data) {
		this.data = data;
	}

	public static class SpecialTopic extends BaseInfo {

		private String thumb;
		/**专题简介*/
		private String info;
		/**专题分类*/
		private List<SpecialCate> cate;

		public String getThumb() {
			return thumb;
		}

		public void setThumb(String thumb) {
			this.thumb = thumb;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		/**
		 * Returns the stored list itself, or null if it was never set.
		 */
		public List<SpecialCate> getCate() {
			return cate;
		}

		public void setCate(List<SpecialCate> cate) {
			this.cate = cate;
		}
	}
}
