/*
 * Robolectric tests of the search screens reached from the launcher menu: a report by a picked
 * day, by a picked month, a summary of the last N days, and the About texts. Past reports are kept
 * through Screens.keep before the screens open, and picks of today or a later day or month are
 * refused with a toast. The day and month searches start their result screen only after a wait, so
 * the tests poll the main looper for it and turn the device meanwhile, expecting the waiting
 * screen to stay the same instance.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.click;
import static com.zentabex.mydemo.Screens.day;
import static com.zentabex.mydemo.Screens.idle;
import static com.zentabex.mydemo.Screens.keep;
import static com.zentabex.mydemo.Screens.launch;
import static com.zentabex.mydemo.Screens.menu;
import static com.zentabex.mydemo.Screens.next;
import static com.zentabex.mydemo.Screens.open;
import static com.zentabex.mydemo.Screens.text;
import static com.zentabex.mydemo.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zentabex.model.DatabaseHelper;
import com.zentabex.model.PreviousDaysReportCalculation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	/**
	 * The same day id form that keep stores and MainActivity shows.
	 */
	private static String dayId(Calendar day) {
		return DateFormat.format("EE, dd MMMM yyyy", day).toString();
	}

	/* The screen that a search starts after its wait */
	private static <T extends Activity> T afterTheWait(Activity search) throws Exception {
		// Polls at most 100 times, 100 ms apart, so about ten seconds, running the main looper
		// each time until a started activity appears.
		for (int i = 0; i < 100 && shadowOf(search).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		return next(search);
	}

	/* Turns the device while the screen waits or calculates; the same screen goes on */
	private static void turn(ActivityController<? extends Activity> screen) {
		Activity before = screen.get();
		// Switches the qualifiers to landscape and applies the change; assertSame needs the
		// controller to keep the very same activity rather than build a new one.
		RuntimeEnvironment.setQualifiers("+land");
		screen.configurationChange();
		assertSame(before, screen.get());
	}

	/* Picks a day on the calendar as a person's tap does */
	private static void pick(SearchReportByDay search, Calendar day) {
		CalendarView calendar = (CalendarView) search.findViewById(R.id.cvDayFinder);
		// Reads the private listener through the calendar's delegate field by reflection and calls
		// it directly with year, zero-based month and day, as a tap on a day would.
		CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
				ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
		listener.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void showsTheReportOfAPastDay() throws Exception {
		launch();
		keep(day(-2), "quran_ayat", "7", "criticism", "1");
		SearchReport search = menu(R.id.menuSearch);
		search.lvSearchList.performItemClick(null, 0, 0);
		ActivityController<SearchReportByDay> screen = open(search);
		SearchReportByDay byDay = screen.get();

		// With no day picked the search is refused and nothing is started; tomorrow is refused as
		// well.
		click(byDay, R.id.bFindDayReport);
		assertEquals("Only previous report can be seen !!", toast());
		assertNull(shadowOf(byDay).peekNextStartedActivity());
		pick(byDay, day(1));
		click(byDay, R.id.bFindDayReport);
		assertEquals("Only previous report can be seen !!", toast());

		// Two days back holds the kept report, so this search proceeds into the wait, and the
		// device turns while it runs.
		pick(byDay, day(-2));
		click(byDay, R.id.bFindDayReport);
		turn(screen);
		SearchReportByDayResult result = afterTheWait(byDay);
		assertEquals(dayId(day(-2)), text(result, R.id.tvTitleSRDR));
		assertEquals("7", text(result, R.id.etAyatQuranSRDR));
		// criticism was kept as "1" and newspaper was never kept, so only the first box is ticked.
		assertTrue(((CheckBox) result.findViewById(R.id.cbCriticismSRDR)).isChecked());
		assertFalse(((CheckBox) result.findViewById(R.id.cbNewspaperSRDR)).isChecked());
	}

	/* Picks a month in the search's date dialog */
	private static void pickMonth(SearchReport search, Calendar month) {
		// Row 1 opens a date dialog; its positive button applies the updated date, and idle runs
		// the work it posts.
		search.lvSearchList.performItemClick(null, 1, 0);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		dialog.updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), month.get(Calendar.DAY_OF_MONTH));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void showsAndSendsTheReportOfAPastMonth() throws Exception {
		launch();
		Calendar lastMonth = day(0);
		lastMonth.add(Calendar.MONTH, -1);
		// One day of last month keeps 6 and 4 pages; the extra row added with insertRowForT3 holds
		// that month's baitulmal of 40.
		keep(lastMonth, "islamic_page", "6", "other_page", "4");
		HashMap<String, String> extra = new HashMap<String, String>();
		extra.put("rf_month", DateFormat.format("MMMM yyyy", lastMonth).toString());
		extra.put("rf_baitulmal", "40");
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertRowForT3(extra);
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(R.id.menuSearch);
		ActivityController<SearchReport> screen = open(main);
		SearchReport search = screen.get();

		Calendar nextMonth = day(0);
		nextMonth.add(Calendar.MONTH, 1);
		// A month after the current one is refused.
		pickMonth(search, nextMonth);
		assertEquals("Only previous report can be seen !!", toast());

		pickMonth(search, lastMonth);
		turn(screen);
		SearchReportByMonthResult result = afterTheWait(search);
		String monthId = DateFormat.format("MMMM yyyy", lastMonth).toString();
		assertEquals(monthId, text(result, R.id.tvTitleRF));
		// One kept day, 6 + 4 = 10 pages, and baitulmal read from the extra row.
		assertEquals("1", text(result, R.id.tvReportKeepingRF));
		assertEquals("10", text(result, R.id.tvTotalPageRF));
		assertEquals("40", text(result, R.id.etBaitulmalRF));

		click(result, R.id.bSendReportRF);
		Intent email = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Personal Report of Month " + monthId, email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Total Report keeping Days: 1"));
	}

	/* Enters a number of days in the search's dialog and saves it */
	private static Dialog enterDays(SearchReport search, String days) {
		// Row 2 opens the dialog that asks for a number of days.
		search.lvSearchList.performItemClick(null, 2, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.etLastDaysSearchReport)).setText(days);
		dialog.findViewById(R.id.bSaveLastDays).performClick();
		return dialog;
	}

	@Test
	public void summarisesAndSendsTheLastDays() throws Exception {
		launch();
		keep(day(-1), "quran_ayat", "4");
		keep(day(0), "quran_ayat", "8");
		SearchReport search = menu(R.id.menuSearch);
		// A blank entry is refused with a toast; "0" is refused too and leaves the dialog open;
		// cancel closes it.
		enterDays(search, "");
		assertEquals("Please Enter a valid Number", toast());
		assertTrue(enterDays(search, "0").isShowing());
		assertEquals("Please Enter a valid Number", toast());
		Dialog cancelled = enterDays(search, "");
		cancelled.findViewById(R.id.bCancelLastDays).performClick();
		assertFalse(cancelled.isShowing());

		enterDays(search, "3");
		ActivityController<SearchReportByPreviousDays> screen = open(search);
		SearchReportByPreviousDays summary = screen.get();
		turn(screen);
		// Waits the same way as afterTheWait, but for the list adapter, which is set once the
		// figures are ready.
		for (int i = 0; i < 100 && summary.lvForLastDaysReport.getAdapter() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		// Of the 3 days, only yesterday and today were kept, and the span runs from two days back
		// to today.
		assertEquals("3", text(summary, R.id.tvTotalDaysLastDaysReport));
		assertEquals("2", text(summary, R.id.tvKeepingDaysLastDaysReport));
		assertEquals(dayId(day(-2)) + " to " + dayId(day(0)), text(summary, R.id.tvFromAndToLastDaysReport));
		assertEquals(31, summary.lvForLastDaysReport.getAdapter().getCount());

		click(summary, R.id.bSendLastDaysReport);
		Intent email = shadowOf(summary).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// The subject has two spaces before the count, and the body starts with the subject, a
		// blank line, then "From" and the first day id.
		assertEquals("Personal Report of  3 Days", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Personal Report of  3 Days\n\nFrom " + dayId(day(-2))));
	}

	@Test
	public void theSpanEndsTodayAndTheAverageFollowsTheLastTotal() {
		launch();
		// Three days back falls outside a 3-day span that ends today, so its 50 never counts.
		keep(day(-3), "quran_ayat", "50");
		keep(day(-2), "quran_ayat", "4", "hadith_ayat", "3");
		keep(day(-1), "quran_ayat", "0", "hadith_ayat", "");
		keep(day(0), "quran_ayat", "8");
		PreviousDaysReportCalculation calculation = new PreviousDaysReportCalculation(launch(), 3);
		assertEquals(dayId(day(-2)) + " to " + dayId(day(0)), calculation.getFromAndTo());
		// Each of the 3 days keeps keeping_report "1", so the sum is 3.
		assertEquals("3", calculation.getTotalOccuranceNumber("keeping_report"));
		assertEquals("2", calculation.getTotalDay("quran_ayat"));
		// Quran 4, 0 and 8 give 2 days above zero and 12 / 2 = 6; getTotalOccuranceNumber of the
		// same item keeps the same figures, so the average stays 6.
		assertEquals("6", calculation.getAverage());
		assertEquals("12", calculation.getTotalOccuranceNumber("quran_ayat"));
		assertEquals("6", calculation.getAverage());
		assertEquals("3", calculation.getTotalOccuranceNumber("hadith_ayat"));
		// Hadith has 3 on one day and blank or nothing on the others, so the average over that one
		// day is 3.
		assertEquals("3", calculation.getAverage());
	}

	@Test
	public void showsEachAboutText() throws Exception {
		// The About list has two rows; each opens IndividualAbout with its own title and text.
		About about = menu(R.id.menuAbout);
		assertEquals(2, about.lvSearchList.getAdapter().getCount());
		about.lvSearchList.performItemClick(null, 0, 0);
		IndividualAbout text = next(about);
		assertEquals("About Personal Report", text(text, R.id.tvAboutWhat));
		assertTrue(text(text, R.id.tvAboutContents).startsWith("A personal report is"));
		about.lvSearchList.performItemClick(null, 1, 0);
		text = next(about);
		assertEquals("About This App", text(text, R.id.tvAboutWhat));
		assertTrue(text(text, R.id.tvAboutContents).startsWith("This app keeps"));
	}
}
