/*
 * Robolectric tests of the monthly figures: the ReportSummary screen, the PercentageReport list,
 * MonthlyReportCalculation and CustomAdapterForPercentageReport.getPercentage. Before each test
 * two days of the current month are kept through Screens.keep, and every expected figure traces
 * back to them: quran 10 and 20 give 2 days and an average of 15, pages 5 + 3 + 2 give 10, jamaat
 * 5 and 4 give 4.5, and newspaper is "1" on one day only. Some tests keep more days of their own
 * on top.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.click;
import static com.zentabex.mydemo.Screens.keep;
import static com.zentabex.mydemo.Screens.launch;
import static com.zentabex.mydemo.Screens.menu;
import static com.zentabex.mydemo.Screens.text;
import static com.zentabex.mydemo.Screens.toast;
import static com.zentabex.mydemo.Screens.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zentabex.adapter.CustomAdapterForPercentageReport;
import com.zentabex.model.DatabaseHelper;
import com.zentabex.model.MonthlyReportCalculation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MonthlyReportTest {

	/**
	 * The current month's id, in the "MMMM yyyy" form that keep stores as month_id.
	 */
	private String thisMonth;

	/* The day of this month */
	private static Calendar dayOfThisMonth(int day) {
		// Only the day of the month changes, so days 1 to 4 always fall in the current month,
		// whatever today is.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DAY_OF_MONTH, day);
		return calendar;
	}

	@Before
	public void keepTwoDays() {
		launch();
		thisMonth = DateFormat.format("MMMM yyyy", Calendar.getInstance()).toString();
		// Day 2 leaves hadith_ayat blank and day 1 never sets it, so hadith counts no days.
		keep(dayOfThisMonth(1), "quran_ayat", "10", "islamic_page", "5", "other_page", "3",
				"namaz_jamaat", "5", "newspaper", "1");
		keep(dayOfThisMonth(2), "quran_ayat", "20", "hadith_ayat", "", "islamic_page", "2",
				"namaz_jamaat", "4", "newspaper", "0");
	}

	@Test
	public void summarisesSavesAndSendsTheMonth() throws Exception {
		ReportSummary summary = menu(R.id.menuReportSubmission);
		assertEquals(thisMonth, text(summary, R.id.tvTitleRF));
		assertEquals("2", text(summary, R.id.tvReportKeepingRF));
		assertEquals("2", text(summary, R.id.tvDayQuranRF));
		assertEquals("15", text(summary, R.id.tvAverageQuranRF));
		assertEquals("0", text(summary, R.id.tvDayHadithRF));
		assertEquals("10", text(summary, R.id.tvTotalPageRF));
		// Jamaat averages over the days above zero: (5 + 4) / 2 = 4.5.
		assertEquals("4.5", text(summary, R.id.tvJamaatAverageRF));
		assertEquals("1", text(summary, R.id.tvNewspaperRF));

		// With nothing edited, save reports no change; after the first edit the report row is
		// inserted, after the second it is updated, and the tb3_et_rf table still holds a single
		// row.
		click(summary, R.id.bSaveRF);
		assertEquals("No data is updated", toast());
		click(summary, R.id.bEditRF);
		type(summary, R.id.etDarseQuranRF, "3");
		click(summary, R.id.bSaveRF);
		assertEquals("Your report is saved successfully !!", toast());
		click(summary, R.id.bEditRF);
		type(summary, R.id.etBaitulmalRF, "50");
		click(summary, R.id.bSaveRF);
		assertEquals("Your report is updated successfully !!", toast());
		SQLiteDatabase database = new DatabaseHelper(summary).getReadableDatabase();
		assertEquals(1, DatabaseUtils.queryNumEntries(database, "tb3_et_rf"));
		database.close();

		// The previous month has no saved report, so the field is blank; coming back shows both
		// saved values, and one more step past the current month is refused.
		click(summary, R.id.ibPreviousRF);
		assertEquals("", text(summary, R.id.etDarseQuranRF));
		click(summary, R.id.ibNextRF);
		assertEquals("3", text(summary, R.id.etDarseQuranRF));
		assertEquals("50", text(summary, R.id.etBaitulmalRF));
		click(summary, R.id.ibNextRF);
		assertEquals("You can't submit report later than current month !", toast());

		// The send button reads the address from the "login" preferences; the send intent is found
		// wrapped in EXTRA_INTENT of the started activity, as a chooser intent carries it.
		summary.getSharedPreferences("login", 0).edit().putString("email", "me@example.org").commit();
		click(summary, R.id.bSendReportRF);
		Intent email = shadowOf(summary).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {"me@example.org"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Personal Report of Month " + thisMonth, email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Total Report keeping Days: 2"));
	}

	/* The plan, report and percentage texts of one row of the list */
	private static String row(ListAdapter adapter, int position) {
		// Builds each row fresh with no recycled view and no parent, and joins plan, report and
		// percentage with single spaces.
		View row = adapter.getView(position, null, null);
		return ((TextView) row.findViewById(R.id.tvTaskPlan)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvTaskReport)).getText() + " "
				+ ((TextView) row.findViewById(R.id.tvTaskPercentage)).getText();
	}

	@Test
	public void setsTheReportAgainstThePlan() throws Exception {
		// The plan lives in preferences named by the month id; the percentage screen then compares
		// 3 planned quran days with 2 kept (2 / 3 shows 66%) and 12 planned ayat with an average
		// of 15 (shown as 100%).
		launch().getSharedPreferences(thisMonth, 0).edit().putString("quran_day", "3")
				.putString("quran_ayat", "12").commit();
		PercentageReport percentage = menu(R.id.menuPercentage);
		ListAdapter rows = percentage.lvPercentage.getAdapter();
		assertEquals(28, rows.getCount());
		assertEquals("3 2 66%", row(rows, 0));
		assertEquals("12 15 100%", row(rows, 1));
		// An item with no plan shows "--" and the text "no plan".
		assertEquals("-- 0 no plan", row(rows, 2));
	}

	@Test
	public void countsDaysAboveZeroAndAveragesOverThem() {
		// Day 3 keeps quran 0 and blanks keeping_report, which keep would otherwise set to "1";
		// day 4 keeps newspaper "2".
		keep(dayOfThisMonth(3), "quran_ayat", "0", "keeping_report", "", "total_study", "2");
		keep(dayOfThisMonth(4), "newspaper", "2", "total_study", "0.25");
		MonthlyReportCalculation calculation = new MonthlyReportCalculation(launch());
		// keeping_report is "1" on days 1, 2 and 4 and blank on day 3, so 3 days count.
		assertEquals("3", calculation.getMonthlyReportKeepingDays(thisMonth, "keeping_report"));
		// 10, 20 and 0 give 2 days above zero and (10 + 20) / 2 = 15; day 4 has no value.
		assertEquals("2", calculation.getQuranTotalDay(thisMonth, "quran_ayat"));
		assertEquals("15", calculation.getQuranAverageAyat());
		assertEquals("0", calculation.getHadithTotalDay(thisMonth, "hadith_ayat"));
		assertEquals("0", calculation.getHadithAverageHadis());
		// getAllRest counts only the exact value "1": day 1's "1" counts, "0" and "2" do not.
		assertEquals("1", calculation.getAllRest(thisMonth, "newspaper"));
		assertEquals("2", calculation.getTotalStudyDay(thisMonth, "total_study"));
		// Study 2 and 0.25 over 2 days is 1.125, which rounds half up to 1.13.
		assertEquals("1.13", calculation.getAverageStudyHour());
	}

	@Test
	public void eachItemKeepsItsOwnFiguresWhenAskedOutOfOrder() {
		MonthlyReportCalculation calculation = new MonthlyReportCalculation(launch());
		calculation.getTotalJamaat(thisMonth, "namaz_jamaat");
		calculation.getTotalIslamicPage(thisMonth, "islamic_page");
		calculation.getQuranTotalDay(thisMonth, "quran_ayat");
		calculation.getTotalOtherPage(thisMonth, "other_page");
		// The dawah tally is fed the islamic_page column on purpose, so its total 5 + 2 = 7 can
		// only come from its own stored tally, not from the page sums.
		calculation.getTotalDayDawah(thisMonth, "islamic_page");
		assertEquals("4.5", calculation.getJamaatAverage());
		assertEquals("15", calculation.getQuranAverageAyat());
		assertEquals("10", calculation.getTotalPage());
		assertEquals("7", calculation.getTotalDawahHour());
	}

	@Test
	public void thePercentageIsNoPlanAFullHundredOrTheWholePercent() {
		// getPercentage takes the plan first, then the report: a blank or zero plan gives "no
		// plan", a report above plan is capped at 100%, and 2 of 3 is cut down to 66%, not rounded
		// up.
		CustomAdapterForPercentageReport adapter = new CustomAdapterForPercentageReport(launch(), thisMonth);
		assertEquals("no plan", adapter.getPercentage("", "4"));
		assertEquals("no plan", adapter.getPercentage("0", "4"));
		assertEquals("100%", adapter.getPercentage("4", "6"));
		assertEquals("66%", adapter.getPercentage("3", "2"));
	}
}
