/*
 * Totals one item of the daily reports over the dayNo days that end today (today and the dayNo-1
 * days before it). Each day's value is read through DatabaseHelper.getEachColumnForDayFromDatabase
 * with the day's id as MainActivity saves it. getTotalDay and getTotalOccuranceNumber keep their
 * sum and days for the getAverage call that follows them; the page sums and the dawah total keep
 * theirs for getTotalPage and getTotalDawahHour. Results are Strings as in
 * MonthlyReportCalculation.
 */
package com.zentabex.model;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.Calendar;

public class PreviousDaysReportCalculation {

	DatabaseHelper helper;
	/**
	 * The day ids of the span, first day first.
	 */
	ArrayList<String> dayIds = new ArrayList<String>();
	MonthlyReportCalculation.Tally last = new MonthlyReportCalculation.Tally(),
			dawah = new MonthlyReportCalculation.Tally();
	double islamicPage, otherPage;

	public PreviousDaysReportCalculation(Context context, int dayNo) {
		helper = new DatabaseHelper(context);
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, 1 - dayNo);
		for (int i = 0; i < dayNo; i++) {
			dayIds.add(DateFormat.format("EE, dd MMMM yyyy", day).toString());
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	private MonthlyReportCalculation.Tally tally(String key) {
		MonthlyReportCalculation.Tally tally = new MonthlyReportCalculation.Tally();
		for (String dayId : dayIds)
			tally.add(helper.getEachColumnForDayFromDatabase(dayId, key));
		return tally;
	}

	public String getTotalDay(String key) {
		last = tally(key);
		return String.valueOf(last.days);
	}

	public String getTotalOccuranceNumber(String key) {
		last = tally(key);
		return MonthlyReportCalculation.format(last.sum);
	}

	public String getAverage() {
		return last.average();
	}

	public String getTotalIslamicPage(String key) {
		islamicPage = tally(key).sum;
		return MonthlyReportCalculation.format(islamicPage);
	}

	public String getTotalOtherPage(String key) {
		otherPage = tally(key).sum;
		return MonthlyReportCalculation.format(otherPage);
	}

	public String getTotalPage() {
		return MonthlyReportCalculation.format(islamicPage + otherPage);
	}

	public String getTotalDayDawah(String key) {
		dawah = tally(key);
		return String.valueOf(dawah.days);
	}

	public String getTotalDawahHour() {
		return MonthlyReportCalculation.format(dawah.sum);
	}

	public String getFromAndTo() {
		return dayIds.get(0) + " to " + dayIds.get(dayIds.size() - 1);
	}
}
