/*
 * Robolectric tests that drive MainActivity, the daily report screen, through the Screens helpers:
 * they type into fields, tick boxes, click save and the day arrows, then read back the toasts, the
 * title and the stored rows. Each test launches its own activity, and a later launch reads what an
 * earlier one saved, so saving and reloading are checked together. The arrows move the shown day
 * one day at a time and refuse to pass today.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.click;
import static com.zentabex.mydemo.Screens.day;
import static com.zentabex.mydemo.Screens.keep;
import static com.zentabex.mydemo.Screens.launch;
import static com.zentabex.mydemo.Screens.text;
import static com.zentabex.mydemo.Screens.toast;
import static com.zentabex.mydemo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.zentabex.model.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Reads the box's state; the id must belong to a CheckBox or the cast fails.
	 */
	private static boolean ticked(MainActivity main, int id) {
		return ((CheckBox) main.findViewById(id)).isChecked();
	}

	@Test
	public void keepsTheDailyReport() {
		MainActivity main = launch();
		type(main, R.id.etAyatQuranDRF, "10");
		type(main, R.id.etTotalHourStudyDRF, "2.5");
		((CheckBox) main.findViewById(R.id.cbPhysicalExDRF)).setChecked(true);
		// The first save of a day inserts the report, which the toast text tells apart from an
		// update.
		click(main, R.id.bSaveDRF);
		assertEquals("Your report is saved", toast());

		// Nothing was kept for yesterday in this test, so the field is empty there; moving forward
		// again shows today's saved 10.
		click(main, R.id.ibPreviousDRF);
		assertEquals("", text(main, R.id.etAyatQuranDRF));
		click(main, R.id.ibNextDRF);
		assertEquals("10", text(main, R.id.etAyatQuranDRF));

		// A second launch reads today's report back from the database, text and both ticked and
		// unticked boxes.
		main = launch();
		assertEquals("2.5", text(main, R.id.etTotalHourStudyDRF));
		assertTrue(ticked(main, R.id.cbPhysicalExDRF));
		assertFalse(ticked(main, R.id.cbNewspaperDRF));

		// Saving the same day again updates the one row in place: the month's column holds only
		// "12", not both values.
		type(main, R.id.etAyatQuranDRF, "12");
		click(main, R.id.bSaveDRF);
		assertEquals("Your report is updated", toast());
		assertEquals(Arrays.asList("12"),
				new DatabaseHelper(main).getEachColumnFromDatabase(main.monthId, "quran_ayat"));

		// Next from today is refused and the title stays on today's id.
		click(main, R.id.ibNextDRF);
		assertEquals("You can't keep report later than today !", toast());
		assertEquals(main.dayId, text(main, R.id.tvTitleDRF));
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity main = launch();
		main.onBackPressed();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to exit ?", shadowOf(alert).getMessage());
		// The positive button of the exit dialog finishes the activity; idle runs pending
		// main-looper work before the check.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Screens.idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void aStoredFlagOfOneTicksAndAnyOtherClears() {
		launch();
		// The stored flag ticks its box only for "1": "0" and "2" both leave it clear.
		keep(day(0), "newspaper", "1", "physical", "0", "criticism", "2");
		MainActivity main = launch();
		assertTrue(ticked(main, R.id.cbNewspaperDRF));
		assertFalse(ticked(main, R.id.cbPhysicalExDRF));
		assertFalse(ticked(main, R.id.cbCriticismDRF));
	}

	@Test
	public void theDayMovesAcrossTheEndOfAMonthAndAYear() {
		MainActivity main = launch();
		// The month field is set straight to the first of a month, so one step back must cross a
		// month end: 29 days for a leap year's February, 28 otherwise, and back across a year end,
		// then forward again into January.
		main.month.set(2024, Calendar.MARCH, 1);
		click(main, R.id.ibPreviousDRF);
		assertEquals("Thu, 29 February 2024", text(main, R.id.tvTitleDRF));
		main.month.set(2023, Calendar.MARCH, 1);
		click(main, R.id.ibPreviousDRF);
		assertEquals("Tue, 28 February 2023", text(main, R.id.tvTitleDRF));
		main.month.set(2025, Calendar.JANUARY, 1);
		click(main, R.id.ibPreviousDRF);
		assertEquals("Tue, 31 December 2024", text(main, R.id.tvTitleDRF));
		click(main, R.id.ibNextDRF);
		assertEquals("Wed, 01 January 2025", text(main, R.id.tvTitleDRF));
	}
}
