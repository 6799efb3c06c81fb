/*
 * Robolectric tests of MonthlyPlanning, whose eleven list rows each open a dialog that writes the
 * month's plan into preferences named by the month id, and of PlanSummary, which shows that plan.
 * The Salah dialog stores the jamaat flag along with totals derived from the length of the month.
 * The planning month cannot move back before the current month, and each month reads its own
 * preferences, so a new month starts empty.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.click;
import static com.zentabex.mydemo.Screens.idle;
import static com.zentabex.mydemo.Screens.menu;
import static com.zentabex.mydemo.Screens.text;
import static com.zentabex.mydemo.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PlanningTest {

	/* Opens the plan dialog of a row */
	private static Dialog row(MonthlyPlanning planning, int position) {
		// Clicks the row with no view and takes whichever dialog was shown last.
		planning.lvTaskList.performItemClick(null, position, 0);
		return ShadowDialog.getLatestDialog();
	}

	private static String field(Dialog dialog, int id) {
		return ((EditText) dialog.findViewById(id)).getText().toString();
	}

	private static SharedPreferences plan(MonthlyPlanning planning) {
		return planning.getSharedPreferences(planning.monthId, 0);
	}

	/* Ticks or unticks jamaat in the Salah dialog and saves it */
	private static void saveJamaat(MonthlyPlanning planning, boolean jamaat) {
		// Row 4 is the Salah dialog.
		Dialog salah = row(planning, 4);
		((CheckBox) salah.findViewById(R.id.cbNamazJamaat)).setChecked(jamaat);
		salah.findViewById(R.id.bSaveNamaz).performClick();
	}

	@Test
	public void plansTheMonth() throws Exception {
		MonthlyPlanning planning = menu(R.id.menuPlanning);
		assertEquals(11, planning.lvTaskList.getAdapter().getCount());

		Dialog quran = row(planning, 0);
		((EditText) quran.findViewById(R.id.etTotalDaysQuran)).setText("20");
		quran.findViewById(R.id.bSaveQuran).performClick();
		// Save writes the value into the month's preferences, and reopening the row fills the
		// dialog from them.
		assertEquals("20", plan(planning).getString("quran_day", ""));
		assertEquals("20", field(row(planning, 0), R.id.etTotalDaysQuran));

		Dialog hadith = row(planning, 1);
		((EditText) hadith.findViewById(R.id.etTotalDaysHadith)).setText("9");
		// Cancel closes without writing, so the key is still absent.
		hadith.findViewById(R.id.bCancelHadith).performClick();
		assertFalse(plan(planning).contains("hadith_day"));

		saveJamaat(planning, true);
		// Ticking jamaat stores the flag "1" and an average of "5".
		assertEquals("1", plan(planning).getString("namaz_jamaat", ""));
		assertEquals("5", plan(planning).getString("jamaat_average", ""));
		saveJamaat(planning, false);
		// The default "-" tells a stored empty string apart from a missing key: unticking clears
		// jamaat_waktto to "".
		assertEquals("", plan(planning).getString("jamaat_waktto", "-"));

		// The screen starts on the current month, so moving back is refused.
		click(planning, R.id.ibPrevious);
		assertEquals("You can't plan for report before current month", toast());

		String thisMonth = planning.monthId;
		click(planning, R.id.ibNext);
		assertFalse(thisMonth.equals(text(planning, R.id.tvTitle)));
		// The next month reads its own preferences, where quran_day was never saved.
		assertEquals("", field(row(planning, 0), R.id.etTotalDaysQuran));
	}

	@Test
	public void salahPlansFivePrayersForEachDayOfTheMonth() throws Exception {
		MonthlyPlanning planning = menu(R.id.menuPlanning);
		// From the month set here, next lands on a 30-day month, so five prayers a day give 5 × 30
		// = 150; the 31-day month after it gives 155.
		planning.month.set(2027, Calendar.MARCH, 1);
		click(planning, R.id.ibNext);
		assertEquals("April 2027", planning.monthId);
		saveJamaat(planning, true);
		assertEquals("150", plan(planning).getString("jamaat_waktto", ""));

		click(planning, R.id.ibNext);
		saveJamaat(planning, true);
		assertEquals("155", plan(planning).getString("jamaat_waktto", ""));
	}

	/* Touches a view and lifts the finger, as a tap does */
	private static void tap(View view) {
		// Down and up at the same point and the same time, so the view handles a full tap; idle
		// then runs what the tap posted.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
	}

	@Test
	public void showsThePlanOfEachMonth() throws Exception {
		MonthlyPlanning planning = menu(R.id.menuPlanning);
		Dialog quran = row(planning, 0);
		((EditText) quran.findViewById(R.id.etTotalDaysQuran)).setText("20");
		quran.findViewById(R.id.bSaveQuran).performClick();
		saveJamaat(planning, true);

		PlanSummary summary = menu(R.id.menuPlanningShow);
		assertEquals(planning.monthId, text(summary, R.id.tvTitlePF));
		assertEquals("20", text(summary, R.id.tvDayQuranPF));
		// An item never planned shows "0".
		assertEquals("0", text(summary, R.id.tvMemberContactPF));
		assertTrue(((CheckBox) summary.findViewById(R.id.cbNamazJamaatPF)).isChecked());
		assertFalse(((CheckBox) summary.findViewById(R.id.cbNofolIbadotPF)).isChecked());
		// Tapping the summary's box leaves it ticked, so the summary only shows the plan.
		tap(summary.findViewById(R.id.cbNamazJamaatPF));
		assertTrue(((CheckBox) summary.findViewById(R.id.cbNamazJamaatPF)).isChecked());

		// The next month has no plan, and going back shows the saved 20 again.
		click(summary, R.id.ibNextPF);
		assertEquals("0", text(summary, R.id.tvDayQuranPF));
		assertFalse(((CheckBox) summary.findViewById(R.id.cbNamazJamaatPF)).isChecked());
		click(summary, R.id.ibPreviousPF);
		assertEquals("20", text(summary, R.id.tvDayQuranPF));
	}
}
