/*
 * Stores one page of rows with the dataset size, start row and page size. Null counts become 0, so
 * the int getters never unbox null.
 */
package com.lanrolin.common.ui.page;

import java.util.List;

/**
 * One page of rows with the total it was cut from.
 */
public class DataPage {

	private final int datasetSize;

	private final int startRow;

	private final int pageSize;

	private final List data;

	public DataPage(Integer datasetSize, Integer startRow, Integer pageSize, List data) {
		this.datasetSize = datasetSize == null ? 0 : datasetSize;
		this.startRow = startRow == null ? 0 : startRow;
		this.pageSize = pageSize == null ? 0 : pageSize;
		// The list is kept as given, not copied, and may be null.
		this.data = data;
	}

	public List getData() {
		return data;
	}

	public int getDatasetSize() {
		return datasetSize;
	}

	public int getStartRow() {
		return startRow;
	}

	public int getPageSize() {
		return pageSize;
	}

	public String toString() {
		return "DataPage[datasetSize=" + datasetSize + ", startRow=" + startRow + ", data=" + data + "]";
	}
}
