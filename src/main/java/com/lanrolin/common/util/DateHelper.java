package com.lanrolin.common.util;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers of the platform.
 */
public class DateHelper {

	public static Timestamp converCalendarToTimestamp(Calendar calendar) {
		return new Timestamp(calendar.getTimeInMillis());
	}

	/** Today as yyyy-MM-dd. */
	public static String getCurrentDateStr() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** The current month, 1 to 12. */
	public static int getCurrentMonth() {
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/** The current day of the month. */
	public static int getCurrentDay() {
		return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
	}

	/** The day of the week, Monday 1 to Sunday 7. */
	public static int getDayOfWeek(Calendar calendar) {
		int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		return day == 0 ? 7 : day;
	}
}
