/*
 * Paging totals: the overall item count as a long and the page count as an int.
 */
package com.garvoza.zbx.model;

public class PageModel {
	private long totalNums;
	private int totalPages;

	public long getTotalNums() {
		return totalNums;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalNums(long totalNums) {
		this.totalNums = totalNums;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
