/*
 * Holds one page of a paged query: the rows plus the page number, page size, page count and total
 * record count. Each field is set and read through plain accessors with no checks between them, so
 * the figures agree only if the caller sets them to agree. The list starts as an empty ArrayList,
 * so it reads as empty rather than null until setList replaces it.
 */
package com.lanrolin.common.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a paged query: its rows and the figures of the paging.
 */
public class PageVO {

	private List list = new ArrayList();

	private int pageCount;

	private int pageSize;

	private int totalRecord;

	private int pageNum;

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public int getPageCount() {
		return pageCount;
	}

	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRecord() {
		return totalRecord;
	}

	public void setTotalRecord(int totalRecord) {
		this.totalRecord = totalRecord;
	}

	public int getPageNum() {
		return pageNum;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	/**
	 * Prints the paging figures first and the row list last, using the list's own toString.
	 */
	public String toString() {
		return "PageVO[pageNum=" + pageNum + ", pageSize=" + pageSize + ", pageCount=" + pageCount
				+ ", totalRecord=" + totalRecord + ", list=" + list + "]";
	}
}
