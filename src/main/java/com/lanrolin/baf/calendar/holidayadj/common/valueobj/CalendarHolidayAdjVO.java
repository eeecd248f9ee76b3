/*
 * Holds one holiday adjustment as three strings: an id, the adjusted date and a holiday flag.
 * TestBOImpl reads and writes it by id. The date is kept as text, and its format is not checked
 * here.
 */
package com.lanrolin.baf.calendar.holidayadj.common.valueobj;

/**
 * 节假日调整
 */
public class CalendarHolidayAdjVO {

	private String id;
	private String adjDate;
	private String isHoliday;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAdjDate() {
		return adjDate;
	}

	public void setAdjDate(String adjDate) {
		this.adjDate = adjDate;
	}

	public String getIsHoliday() {
		return isHoliday;
	}

	public void setIsHoliday(String isHoliday) {
		this.isHoliday = isHoliday;
	}
}
