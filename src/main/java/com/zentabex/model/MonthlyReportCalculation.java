/*
 * Totals one column of a month's daily reports. Each method with a (monthId, column) pair reads
 * the column through DatabaseHelper.getEachColumnFromDatabase. The methods without arguments
 * return what their own partner stored (getQuranAverageAyat what getQuranTotalDay stored,
 * getTotalPage the two page sums, and so on), so items asked in any order never mix. Values are
 * read as numbers, a blank or missing value counts as nothing, and every result is a String.
 */
package com.zentabex.model;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MonthlyReportCalculation {

	DatabaseHelper helper;
	Tally quran = new Tally(), hadith = new Tally(), study = new Tally(),
			organization = new Tally(), dawah = new Tally(), jamaat = new Tally();
	double islamicPage, otherPage;

	public MonthlyReportCalculation(Context context) {
		helper = new DatabaseHelper(context);
	}

	/**
	 * The sum of a column's values and the number of days on which the value was above 0.
	 */
	static class Tally {
		double sum;
		int days;

		void add(String value) {
			double number = number(value);
			sum += number;
			if (number > 0)
				days++;
		}

		String average() {
			return format(days == 0 ? 0 : sum / days);
		}
	}

	static double number(String value) {
		if (value == null || value.trim().equals(""))
			return 0;
		return Double.parseDouble(value.trim());
	}

	/**
	 * A whole number prints without a decimal point, any other with at most two decimals, rounded
	 * half up as by hand: 2.625 prints 2.63.
	 */
	static String format(double value) {
		DecimalFormat decimal = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		decimal.setRoundingMode(RoundingMode.HALF_UP);
		return decimal.format(BigDecimal.valueOf(value));
	}

	private Tally tally(String monthId, String column) {
		Tally tally = new Tally();
		for (String value : helper.getEachColumnFromDatabase(monthId, column))
			tally.add(value);
		return tally;
	}

	public String getMonthlyReportKeepingDays(String monthId, String column) {
		int days = 0;
		for (String value : helper.getEachColumnFromDatabase(monthId, column)) {
			if (value != null && !value.equals(""))
				days++;
		}
		return String.valueOf(days);
	}

	public String getQuranTotalDay(String monthId, String column) {
		quran = tally(monthId, column);
		return String.valueOf(quran.days);
	}

	public String getQuranAverageAyat() {
		return quran.average();
	}

	public String getHadithTotalDay(String monthId, String column) {
		hadith = tally(monthId, column);
		return String.valueOf(hadith.days);
	}

	public String getHadithAverageHadis() {
		return hadith.average();
	}

	public String getTotalStudyDay(String monthId, String column) {
		study = tally(monthId, column);
		return String.valueOf(study.days);
	}

	public String getAverageStudyHour() {
		return study.average();
	}

	public String getTotalDayOrganization(String monthId, String column) {
		organization = tally(monthId, column);
		return String.valueOf(organization.days);
	}

	public String getAverageOrganizationHour() {
		return organization.average();
	}

	public String getTotalDayDawah(String monthId, String column) {
		dawah = tally(monthId, column);
		return String.valueOf(dawah.days);
	}

	public String getTotalDawahHour() {
		return format(dawah.sum);
	}

	public String getTotalJamaat(String monthId, String column) {
		jamaat = tally(monthId, column);
		return format(jamaat.sum);
	}

	public String getJamaatAverage() {
		return jamaat.average();
	}

	public String getTotalIslamicPage(String monthId, String column) {
		islamicPage = tally(monthId, column).sum;
		return format(islamicPage);
	}

	public String getTotalOtherPage(String monthId, String column) {
		otherPage = tally(monthId, column).sum;
		return format(otherPage);
	}

	public String getTotalPage() {
		return format(islamicPage + otherPage);
	}

	public String getQuranTotalMemorize(String monthId, String column) {
		return format(tally(monthId, column).sum);
	}

	public String getHadithTotalMemorize(String monthId, String column) {
		return format(tally(monthId, column).sum);
	}

	public String getTotalClass(String monthId, String column) {
		return format(tally(monthId, column).sum);
	}

	public String getTotalKajja(String monthId, String column) {
		return format(tally(monthId, column).sum);
	}

	public String getAllContact(String monthId, String column) {
		return format(tally(monthId, column).sum);
	}

	public String getAllRest(String monthId, String column) {
		int days = 0;
		for (String value : helper.getEachColumnFromDatabase(monthId, column)) {
			if ("1".equals(value))
				days++;
		}
		return String.valueOf(days);
	}
}
