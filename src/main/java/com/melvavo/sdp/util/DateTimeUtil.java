/*
 * Static helpers that format and parse java.util.Date values with SimpleDateFormat in the default
 * time zone, shift the current date by days or months, and render elapsed milliseconds as text.
 * Each call builds its own formatter. Parse helpers report failure by returning the current time,
 * null or the input instead of throwing.
 */
package com.melvavo.sdp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {

	public static String getCurrentYear() {
		Date currentDate = new Date();
		// Date.getYear counts from 1900 in the default time zone, so 1900 is added back.
		return String.valueOf(currentDate.getYear() + 1900);
	}

	public static String getCurrentMonth() {
		DateFormat df = new SimpleDateFormat("yyyy-MM");
		return df.format(new Date());
	}

	public static String getCurrentYearMonth() {
		DateFormat df = new SimpleDateFormat("yyyyMM");
		return df.format(new Date());
	}

	/**
	 * 创建日期<br>
	 *
	 * 将字符串按设定格式转换为Date类型，转换失败时返回当前时间。
	 * 
	 * @param date
	 * @param dateFormat
	 * @return
	 */
	public static java.util.Date getFormatDate(String date, String dateFormat) {
		// Starts as the current time, and that value is returned when parsing fails for any
		// reason: a bad pattern, a null string or text that does not match.
		java.util.Date d = new java.util.Date();
		try {
			DateFormat df = new SimpleDateFormat(dateFormat);
			d = df.parse(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return d;
	}

	public static String getCurrentDate() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date());
	}

	public static String getDateTimeId(Date date) {
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		return df.format(date);
	}

	public static String getCurrentDateTimeId() {
		DateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		return df.format(new Date());
	}

	public static String getCurrentDateId() {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		return df.format(new Date());
	}

	public static String getCurrentDateTime() {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(new Date());
	}

	public static String getYear(Date date) {
		return String.valueOf(date.getYear() + 1900);
	}

	public static String getMonth(Date date) {
		DateFormat df = new SimpleDateFormat("yyyy-MM");
		return df.format(date);
	}

	public static String getDate(Date date) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(date);
	}

	public static String getYearMonthFromDateString(String datestr) {
		String retStr = null;
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// On a ParseException the method returns null.
			Date date = df.parse(datestr);
			DateFormat df2 = new SimpleDateFormat("yyyyMM");
			retStr = df2.format(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		return retStr;
	}

	public static String getDateTime(Date date) {
		if (date == null) {
			return "";
		}
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(date);
	}

	/**
	 * 通过前天数取得当前日期。
	 * <P>
	 * 取得格式为yyyy-MM-dd字符型日期。<br>
	 * 　例 getPreDateTime(2) 为前天日期。
	 * 
	 * 
	 * @param day
	 * @return
	 */
	public static String getPreDateTime(int day) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// 取当前日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// 减去天数
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - day);
		// 返回字符型日期
		return df.format(cal.getTime());
	}

	/**
	 * 通过前天数取得当前日期。
	 * <P>
	 * 取得格式为yyyyMMdd字符型日期。<br>
	 * 　例 getPreDateTime2(2) 为前天日期。
	 * 
	 * 
	 * @param day
	 * @return
	 */
	public static String getPreDateTime2(int day) {
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
		// 取当前日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// 减去天数
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - day);
		// 返回字符型日期
		return df.format(cal.getTime());
	}

	/**
	 * 取得上个月的年和月
	 * 
	 * @return
	 */
	public static String getPreYearMonth() {
		DateFormat df = new SimpleDateFormat("yyyyMM");
		// 取当前日期
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// 减去一个月（月底时不会溢出到当月）
		cal.add(Calendar.MONTH, -1);
		// 返回字符型日期
		return df.format(cal.getTime());
	}

	public static void main(String[] args) {

	}

	/**
	 * 将时间格式化到秒(去掉毫秒部分)
	 * 
	 * @param date
	 * @return Date
	 */
	public static Date getFoematDate(Date date) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			// Formatting to seconds and parsing back drops the milliseconds; if the round trip
			// fails the input is returned unchanged.
			return df.parse(df.format(date));
		} catch (Exception e) {
			e.printStackTrace();
			return date;
		}
	}

	/**
	 * 获取系统当前时间与传入时间的差值（天，小时，分钟，秒，毫秒）;
	 * 
	 * @param startTime
	 * @return
	 */
	public static String getCostTime_DHmsS(Date startTime) {
		// A start time later than now gives a negative difference.
		long diff = System.currentTimeMillis() - startTime.getTime();
		return parseDiffTime_DHmsS(diff);
	}

	/**
	 * 获取传入毫秒数 的 (天，小时，分钟，秒，毫秒)对应的字符串;
	 * 
	 * @param diffTime
	 * @return
	 */
	public static String parseDiffTime_DHmsS(long diffTime) {
		StringBuffer sb = new StringBuffer();
		try {
			// The duration is treated as an instant after the epoch and read in GMT. "DD" is the
			// day of the year, so one is subtracted. Example: 90061001 ms yields DD 02, giving
			// 1天1时1分1秒1毫秒.
			Date diffDate = new Date(diffTime);
			DateFormat dayDf = new SimpleDateFormat("DD");
			DateFormat HHDf = new SimpleDateFormat("HH");
			DateFormat mmDf = new SimpleDateFormat("mm");
			DateFormat ssDf = new SimpleDateFormat("ss");
			DateFormat SSSDf = new SimpleDateFormat("SSS");
			dayDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
			HHDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
			mmDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
			ssDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
			SSSDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
			int day = Integer.parseInt(dayDf.format(diffDate)) - 1;
			int HH = Integer.parseInt(HHDf.format(diffDate));
			int mm = Integer.parseInt(mmDf.format(diffDate));
			int ss = Integer.parseInt(ssDf.format(diffDate));
			int SSS = Integer.parseInt(SSSDf.format(diffDate));
			if (day > 0) {
				sb.append(day + "天");
			}
			// Once a larger unit has been written, smaller units follow even when they are zero,
			// e.g. 3600000 gives 1时0分0秒0毫秒; a zero duration gives an empty string.
			if (HH > 0 || sb.length() > 0) {
				sb.append(HH + "时");
			}
			if (mm > 0 || sb.length() > 0) {
				sb.append(mm + "分");
			}
			if (ss > 0 || sb.length() > 0) {
				sb.append(ss + "秒");
			}
			if (SSS > 0 || sb.length() > 0) {
				sb.append(SSS + "毫秒");
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
		return sb.toString();
	}

	/**
	 * 获取系统当前时间与传入时间的差值（小时，分钟，秒）;
	 * 
	 * @param startTime
	 * @return
	 */
	public static String getCostTime_Hms(Date startTime) {
		long diff = System.currentTimeMillis() - startTime.getTime();
		return parseDiffTime_Hms(diff);
	}

	/**
	 * 获取传入毫秒数 的 (小时:分钟:秒)对应的字符串;
	 * 
	 * @param diffTime
	 * @return
	 */
	public static String parseDiffTime_Hms(long diffTime) {
		Date diffDate = new Date(diffTime);
		DateFormat dayDf = new SimpleDateFormat("DD");
		DateFormat HHDf = new SimpleDateFormat("HH");
		DateFormat mmDf = new SimpleDateFormat("mm");
		DateFormat ssDf = new SimpleDateFormat("ss");
		dayDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
		HHDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
		mmDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
		ssDf.setTimeZone(TimeZone.getTimeZone("GMT+0000"));
		StringBuffer sb = new StringBuffer();
		int day = Integer.parseInt(dayDf.format(diffDate)) - 1;
		int HH = Integer.parseInt(HHDf.format(diffDate));
		int mm = Integer.parseInt(mmDf.format(diffDate));
		int ss = Integer.parseInt(ssDf.format(diffDate));
		// Days are folded into hours, e.g. 90061000 ms gives day 1 and hour 1, so the output is
		// "25:01:01"; a zero duration gives "00:00:00".
		if (HH > 0 || day > 0) {
			sb.append(day * 24 + HH);
		} else {
			sb.append("00");
		}
		// The hour part always leaves the buffer non-empty, so minutes and seconds are always
		// written as ":" plus a two-digit pad.
		if (mm > 0 || sb.length() > 0) {
			if (sb.length() > 0) {
				sb.append(":");
			}
			sb.append(getLeftPad("" + mm, "0", 2));
		} else {
			sb.append(":00");
		}
		if (ss > 0 || sb.length() > 0) {
			if (sb.length() > 0) {
				sb.append(":");
			}
			sb.append(getLeftPad("" + ss, "0", 2));
		} else {
			sb.append(":00");
		}
		return sb.toString();

	}

	/**
	 * Prepends pad (totalCount minus the length) times, so "5" becomes "05". A string already at
	 * or above totalCount is returned unchanged.
	 */
	private static String getLeftPad(String oldStr, String pad, int totalCount) {
		int oldStrLen = oldStr.length();
		int num = totalCount - oldStrLen;
		String leftPad = "";
		for (int i = 0; i < num; i++) {
			leftPad = pad + leftPad;
		}
		return leftPad + oldStr;
	}

	/**
	 * 依次按多种格式尝试解析，都失败时返回null
	 * 
	 * @param dateStr
	 * @return
	 */
	public static Date getDateOrTime(String dateStr) {
		if (dateStr == null || dateStr.length() == 0) {
			return null;
		}
		// SimpleDateFormat.parse ignores trailing text, so longer patterns come first; otherwise
		// "yyyy-MM-dd" would accept a full timestamp and drop the time. "HH:mm" yields a time on
		// the epoch day.
		String[] formats = { "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "HH:mm", "yyMMddHHmmss" };
		for (int i = 0; i < formats.length; i++) {
			SimpleDateFormat formatter = new SimpleDateFormat(formats[i]);
			Date date = null;
			try {
				date = formatter.parse(dateStr);
			} catch (ParseException ex) {
			}
			if (date != null) {
				return date;
			}
		}
		return null;
	}

	/**
	 * 获取偏移日期
	 * 
	 * @param pad
	 * @return
	 */
	public static String getDiffDateByPad(int pad) {
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// add(DATE) carries across month and year ends; a negative pad moves into the past.
		calendar.add(Calendar.DATE, pad);
		return df.format(calendar.getTime());
	}

	/**
	 * 取得传入日期是星期几（Calendar.DAY_OF_WEEK）
	 * 
	 * @param date
	 * @return
	 */
	public static int getCurrentWeekDay(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Calendar numbering runs from 1 for Sunday to 7 for Saturday.
		return cal.get(Calendar.DAY_OF_WEEK);
	}

}
