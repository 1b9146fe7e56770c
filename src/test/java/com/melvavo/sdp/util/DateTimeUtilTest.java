/*
 * Pins DateTimeUtil's behaviour: elapsed time in two text styles, parsing that tries several
 * formats and returns null on failure, pattern parsing that falls back to the current time,
 * year-month extraction, truncation to whole seconds, day offsets from today and weekday lookup.
 */
package com.melvavo.sdp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateTimeUtilTest {

	private static String format(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	@Test
	public void diffTimeTexts() {
		// 90061001 ms is 86400000 for a day plus 3600000, 60000, 1000 and 1, giving one of each
		// unit; the Hms form keeps 25 hours and drops milliseconds.
		assertEquals("1天1时1分1秒1毫秒", DateTimeUtil.parseDiffTime_DHmsS(90061001));
		// Units below the largest nonzero one are kept even when zero.
		assertEquals("1时0分0秒0毫秒", DateTimeUtil.parseDiffTime_DHmsS(3600000));
		// Zero gives empty text here, while the Hms form gives 00:00:00.
		assertEquals("", DateTimeUtil.parseDiffTime_DHmsS(0));
		assertEquals("25:01:01", DateTimeUtil.parseDiffTime_Hms(90061001));
		assertEquals("00:00:59", DateTimeUtil.parseDiffTime_Hms(59000));
		assertEquals("00:00:00", DateTimeUtil.parseDiffTime_Hms(0));
	}

	@Test
	public void getDateOrTimeTriesEachFormat() {
		assertEquals("2024-03-15 10:20:30", format(DateTimeUtil.getDateOrTime("2024-03-15 10:20:30")));
		assertEquals("2024-03-15 00:00:00", format(DateTimeUtil.getDateOrTime("2024-03-15")));
		// The twelve digits read as yy MM dd HH mm ss.
		assertEquals("2024-03-15 10:20:30", format(DateTimeUtil.getDateOrTime("240315102030")));
		assertNull(DateTimeUtil.getDateOrTime(""));
		assertNull(DateTimeUtil.getDateOrTime("garbage"));
	}

	@Test
	public void parsingWithPatterns() {
		assertEquals("2024-03-15 00:00:00", format(DateTimeUtil.getFormatDate("15/03/2024", "dd/MM/yyyy")));
		// Unparsable input gives roughly the current time rather than null.
		assertTrue(Math.abs(DateTimeUtil.getFormatDate("bad", "dd/MM/yyyy").getTime() - System.currentTimeMillis()) < 5000);
		assertEquals("202403", DateTimeUtil.getYearMonthFromDateString("2024-03-15"));
		assertNull(DateTimeUtil.getYearMonthFromDateString("garbage"));
		// 123456 ms is cut to 123000, dropping the milliseconds.
		assertEquals(123000L, DateTimeUtil.getFoematDate(new Date(123456L)).getTime());
	}

	@Test
	public void dayOffsetsAndWeekDay() {
		Calendar cal = Calendar.getInstance();
		// Days from today to the first of next month, e.g. day 30 of a 31-day month gives 31 - 30
		// + 1 = 2.
		int pad = cal.getActualMaximum(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH) + 1;
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, 1);
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()), DateTimeUtil.getDiffDateByPad(pad));
		// 2024-03-15 was a Friday.
		assertEquals(Calendar.FRIDAY, DateTimeUtil.getCurrentWeekDay(DateTimeUtil.getDateOrTime("2024-03-15")));
	}
}
