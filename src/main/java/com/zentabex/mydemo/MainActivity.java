/*
 * Shows a one-day report form, loads any saved report for that day into it, and writes the form
 * back to the database on save. onCreate prepares the database, sets the selected day to today and
 * calls initalize, which binds the views and fills them from the row keyed by dayId. The arrow
 * buttons move the shared Calendar month one day at a time and then call refreshCalendar, which
 * recomputes dayId and monthId and reloads the form. The save button reaches onClick, which
 * gathers every field under the same keys initalize reads and then inserts or updates the row for
 * dayId.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.model.DatabaseHelper;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Must be created and opened in onCreate before initalize or onClick run, since both query it.
	 */
	DatabaseHelper dbHelper;
	/**
	 * month holds the full date of the day being shown and is moved by the arrow buttons.
	 * currentDay is fixed when the activity is created and marks the latest day that can be
	 * reached.
	 */
	Calendar month, currentDay;
	ImageButton ibPrevious, ibNext;
	TextView tvTitle;
	EditText etAyatQuranDRF, etMemorizeQuranDRF, etHadisHadithDRF,
			etMemorizeHadithDRF, etIslamicPageDRF, etOtherPageDRF,
			etTotalHourStudyDRF, etTotalClassStudyDRF,
			etPresentClassStudyDRF, etJamaatDRF, etKajjaDRF,
			etMemberContactDRF, etAssociateContactDRF, etWorkerContactDRF,
			etSupporterContactDRF, etFriendContactDRF, etBookGiftDRF,
			etTalentStudentContactDRF, etWellWisherContactDRF,
			etTotalHourDawahDRF, etTotalHourOrganizationDRF;
	CheckBox cbNewspaperDRF, cbPhysicalExDRF, cbCriticismDRF;
	Button bSaveDRF;
	/**
	 * dayId identifies the day's report row in the database, and monthId is saved with each row to
	 * group days by month. Both are rebuilt from month whenever the day changes.
	 */
	String dayId, monthId;
	/**
	 * Scratch value reused for each checkbox while decoding the stored flags; it carries no
	 * meaning between calls.
	 */
	int cbState = -1;
	/**
	 * Built fresh on every save; getAllCheckBoxState writes into it, so the map must exist before
	 * that call.
	 */
	HashMap<String, String> dailyReport;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily_report_form);

		dbHelper = new DatabaseHelper(this);
		// The database must be created before it is opened. An IOException here ends the app with
		// an Error rather than letting it continue without storage.
		try {
			dbHelper.createDataBase();
			Log.d("Allah Help Me------->>", "DB coping where?");
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		dbHelper.openDataBase();

		/**
		 * Beautifying the Action Bar Important this is used within onCreate
		 * method not update EveryTime
		 */
		String myString = "<h5>&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp Daily Report Form</h5>";
		// The non-breaking spaces push the title text to the right inside the action bar.
		Spanned title = Html.fromHtml(myString);
		getActionBar().setTitle(title);
		ColorDrawable outColor = new ColorDrawable(Color.parseColor("#0866c5"));
		getActionBar().setBackgroundDrawable(outColor);

		month = Calendar.getInstance();
		currentDay = Calendar.getInstance();

		tvTitle = (TextView) findViewById(R.id.tvTitleDRF);
		// The pattern gives the weekday, a two-digit day, the full month name and the year. Rows
		// are looked up by this exact text, so changing the pattern would stop earlier rows from
		// matching.
		dayId = DateFormat.format("EE, dd MMMM yyyy", month).toString();
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		tvTitle.setText(dayId);

		ibPrevious = (ImageButton) findViewById(R.id.ibPreviousDRF);
		ibNext = (ImageButton) findViewById(R.id.ibNextDRF);

		// Going back has no lower limit, so the form is always refreshed after the move.
		ibPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPreviousDay();
				refreshCalendar();
			}
		});

		ibNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// setNextDay returns false when the shown day is already today, so the form is
				// reloaded only after an actual move.
				if (setNextDay()) {
					refreshCalendar();
				}
			}
		});

		// Called last because it needs the opened database and the dayId computed above.
		initalize();

	}// ends onCreate() method

	@Override
	protected void onDestroy() {
		dbHelper.close();
		super.onDestroy();
	}

	/**
	 * This method is user for create an options menu
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * This method is user for to select an item from an options menu
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each item only opens another screen. true is returned for every item, including ids not
		// listed here.
		switch (item.getItemId()) {

		case R.id.menuReportSubmission:
			startActivity(new Intent(MainActivity.this, ReportSummary.class));
			break;

		case R.id.menuPlanning:
			startActivity(new Intent(MainActivity.this, MonthlyPlanning.class));
			break;

		case R.id.menuPlanningShow:
			startActivity(new Intent(MainActivity.this, PlanSummary.class));
			break;

		case R.id.menuPercentage:
			startActivity(new Intent(MainActivity.this, PercentageReport.class));
			break;

		case R.id.menuTargetList:
			startActivity(new Intent(MainActivity.this, TargetList.class));
			break;

		case R.id.menuSearch:
			startActivity(new Intent(MainActivity.this, SearchReport.class));
			break;

		case R.id.menuSetting:
			startActivity(new Intent(MainActivity.this, Settings.class));
			break;

		case R.id.menuAbout:
			startActivity(new Intent(MainActivity.this, About.class));
			break;

		}
		return true;
	}

	/**
	 * Binds every form view and fills it from the stored report for dayId, so it runs both at
	 * start and after each day change. The map keys here are the same column names onClick writes,
	 * so a key changed in one place must also change in the other.
	 */
	private void initalize() {
		HashMap<String, String> myMap = dbHelper.getDailyReportFromDatabase(dayId);

		etAyatQuranDRF = (EditText) findViewById(R.id.etAyatQuranDRF);
		etAyatQuranDRF.setText(myMap.get("quran_ayat")); // first argument is
															// the tag Name
		etMemorizeQuranDRF = (EditText) findViewById(R.id.etMemorizeQuranDRF);
		etMemorizeQuranDRF.setText(myMap.get("quran_memorize"));

		etHadisHadithDRF = (EditText) findViewById(R.id.etHadisHadithDRF);
		etHadisHadithDRF.setText(myMap.get("hadith_ayat"));
		etMemorizeHadithDRF = (EditText) findViewById(R.id.etMemorizeHadithDRF);
		etMemorizeHadithDRF.setText(myMap.get("hadith_memorize"));

		etIslamicPageDRF = (EditText) findViewById(R.id.etIslamicPageDRF);
		etIslamicPageDRF.setText(myMap.get("islamic_page"));
		etOtherPageDRF = (EditText) findViewById(R.id.etOtherPageDRF);
		etOtherPageDRF.setText(myMap.get("other_page"));

		etTotalHourStudyDRF = (EditText) findViewById(R.id.etTotalHourStudyDRF);
		etTotalHourStudyDRF.setText(myMap.get("total_study"));
		etTotalClassStudyDRF = (EditText) findViewById(R.id.etTotalClassStudyDRF);
		etTotalClassStudyDRF.setText(myMap.get("total_class"));
		etPresentClassStudyDRF = (EditText) findViewById(R.id.etPresentClassStudyDRF);
		etPresentClassStudyDRF.setText(myMap.get("present_class"));

		etJamaatDRF = (EditText) findViewById(R.id.etJamaatDRF);
		etJamaatDRF.setText(myMap.get("namaz_jamaat"));
		etKajjaDRF = (EditText) findViewById(R.id.etKajjaDRF);
		etKajjaDRF.setText(myMap.get("namaz_kajja"));

		etMemberContactDRF = (EditText) findViewById(R.id.etMemberContactDRF);
		etMemberContactDRF.setText(myMap.get("contact_member"));
		etAssociateContactDRF = (EditText) findViewById(R.id.etAssociateContactDRF);
		etAssociateContactDRF.setText(myMap.get("contact_associate"));
		etWorkerContactDRF = (EditText) findViewById(R.id.etWorkerContactDRF);
		etWorkerContactDRF.setText(myMap.get("contact_worker"));
		etSupporterContactDRF = (EditText) findViewById(R.id.etSupporterContactDRF);
		etSupporterContactDRF.setText(myMap.get("contact_supporter"));
		etFriendContactDRF = (EditText) findViewById(R.id.etFriendContactDRF);
		etFriendContactDRF.setText(myMap.get("contact_friend"));
		etBookGiftDRF = (EditText) findViewById(R.id.etBookGiftDRF);
		// The book-gift field is stored under the contact_school key, both here and in onClick.
		etBookGiftDRF.setText(myMap.get("contact_school"));
		etTalentStudentContactDRF = (EditText) findViewById(R.id.etTalentStudentContactDRF);
		etTalentStudentContactDRF.setText(myMap.get("contact_talent"));
		etWellWisherContactDRF = (EditText) findViewById(R.id.etWellWisherContactDRF);
		etWellWisherContactDRF.setText(myMap.get("contact_wellwisher"));

		etTotalHourDawahDRF = (EditText) findViewById(R.id.etTotalHourDawahDRF);
		etTotalHourDawahDRF.setText(myMap.get("dawah_work"));
		etTotalHourOrganizationDRF = (EditText) findViewById(R.id.etTotalHourOrganizationDRF);
		etTotalHourOrganizationDRF.setText(myMap.get("organizational_work"));

		cbNewspaperDRF = (CheckBox) findViewById(R.id.cbNewspaperDRF);
		// Each checkbox is cleared first, so a day with no stored flag does not keep the tick from
		// the previously shown day.
		cbNewspaperDRF.setChecked(false);
		if (myMap.get("newspaper") != null) {
			// Flags are stored as text. A value of 1 ticks the box, and any other number leaves it
			// clear.
			cbState = Integer.parseInt(myMap.get("newspaper"));
			if (cbState == 1)
				cbNewspaperDRF.setChecked(true);
			else
				cbNewspaperDRF.setChecked(false);

		}
		cbPhysicalExDRF = (CheckBox) findViewById(R.id.cbPhysicalExDRF);
		cbPhysicalExDRF.setChecked(false);
		if (myMap.get("physical") != null) {
			cbState = Integer.parseInt(myMap.get("physical"));
			if (cbState == 1)
				cbPhysicalExDRF.setChecked(true);
			else
				cbPhysicalExDRF.setChecked(false);

		}

		cbCriticismDRF = (CheckBox) findViewById(R.id.cbCriticismDRF);
		cbCriticismDRF.setChecked(false);
		if (myMap.get("criticism") != null) {
			cbState = Integer.parseInt(myMap.get("criticism"));
			if (cbState == 1)
				cbCriticismDRF.setChecked(true);
			else
				cbCriticismDRF.setChecked(false);

		}

		// The listener is set again on each reload, but it always points to this activity, so
		// saving runs one handler.
		bSaveDRF = (Button) findViewById(R.id.bSaveDRF);
		bSaveDRF.setOnClickListener(this);

	}

	/**
	 * This method use to refresh the calendar to change day using arrow image
	 * buttons
	 */
	private void refreshCalendar() {
		// After the day keys are recomputed, initalize reloads the form for the new day and
		// makeAllEditTextClear drops any focus left in a field.
		tvTitle = (TextView) findViewById(R.id.tvTitleDRF);
		dayId = DateFormat.format("EE, dd MMMM yyyy", month).toString();
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		tvTitle.setText(dayId);
		initalize();
		makeAllEditTextClear();
	}

	/**
	 * This method is user for previous day setting using the
	 * image(triangle)button for calendar
	 */
	private void setPreviousDay() {
		// On the first day of a month the date wraps to the last day of the previous month;
		// otherwise the day simply decreases by one. For the first of March, the month goes back
		// to February and the day is set to February's actual maximum, 28 or 29.
		if (month.get(Calendar.DAY_OF_MONTH) == month
				.getActualMinimum(Calendar.DAY_OF_MONTH)) {
			if (month.get(Calendar.MONTH) == month
					.getActualMinimum(Calendar.MONTH)) {
				// In January the wrap goes to the 31st of December of the previous year.
				month.set((month.get(Calendar.YEAR) - 1),
						month.getActualMaximum(Calendar.MONTH), 31);
			} else {
				// The month is stepped first so that getActualMaximum then reports the length of
				// the new month.
				month.add(Calendar.MONTH, -1);
				month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH),
						month.getActualMaximum(Calendar.DAY_OF_MONTH));
			}
		} else {
			month.set(Calendar.DAY_OF_MONTH,
					(month.get(Calendar.DAY_OF_MONTH) - 1));
		}
	}

	/**
	 * This method is user for next day setting using the image(triangle)button
	 * for calendar
	 */
	private boolean setNextDay() {
		// Compared by year and day of year, so the time of day held in either Calendar does not
		// matter.
		if (month.get(Calendar.YEAR) == currentDay.get(Calendar.YEAR)
				&& month.get(Calendar.DAY_OF_YEAR) == currentDay
						.get(Calendar.DAY_OF_YEAR)) {
			Toast.makeText(getApplicationContext(),
					"You can't keep report later than today !",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		// On a month's last day the date moves to the first of the next month, and on the 31st of
		// December to the first of January of the next year. On any other day it increases by one.
		if (month.get(Calendar.DAY_OF_MONTH) == month
				.getActualMaximum(Calendar.DAY_OF_MONTH)) {
			if (month.get(Calendar.MONTH) == month
					.getActualMaximum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) + 1),
						month.getActualMinimum(Calendar.MONTH), 1);
			} else {
				month.set(month.get(Calendar.YEAR),
						month.get(Calendar.MONTH) + 1, 1);
			}
		} else {
			month.set(Calendar.DAY_OF_MONTH,
					month.get(Calendar.DAY_OF_MONTH) + 1);
		}
		return true;
	}

	/**
	 * Below two method used to save data from data to database.
	 */
	@Override
	public void onClick(View v) {
		// Every field is read as text, so an empty input is saved as an empty string.
		dailyReport = new HashMap<String, String>();
		dailyReport.put("day_id", dayId);
		dailyReport.put("month_id", monthId);
		dailyReport.put("quran_ayat", etAyatQuranDRF.getText().toString());
		dailyReport.put("quran_memorize", etMemorizeQuranDRF.getText()
				.toString());
		dailyReport
				.put("hadith_ayat", etHadisHadithDRF.getText().toString());
		dailyReport.put("hadith_memorize", etMemorizeHadithDRF.getText()
				.toString());
		dailyReport
				.put("islamic_page", etIslamicPageDRF.getText().toString());
		dailyReport.put("other_page", etOtherPageDRF.getText().toString());
		dailyReport.put("total_study", etTotalHourStudyDRF.getText()
				.toString());
		dailyReport.put("total_class", etTotalClassStudyDRF.getText()
				.toString());
		dailyReport.put("present_class", etPresentClassStudyDRF.getText()
				.toString());
		dailyReport.put("namaz_jamaat", etJamaatDRF.getText().toString());
		dailyReport.put("namaz_kajja", etKajjaDRF.getText().toString());
		dailyReport.put("contact_member", etMemberContactDRF.getText()
				.toString());
		dailyReport.put("contact_associate", etAssociateContactDRF
				.getText().toString());
		dailyReport.put("contact_worker", etWorkerContactDRF.getText()
				.toString());
		dailyReport.put("contact_supporter", etSupporterContactDRF
				.getText().toString());
		dailyReport.put("contact_friend", etFriendContactDRF.getText()
				.toString());
		dailyReport.put("contact_school", etBookGiftDRF.getText().toString());
		dailyReport.put("contact_talent", etTalentStudentContactDRF
				.getText().toString());
		dailyReport.put("contact_wellwisher", etWellWisherContactDRF
				.getText().toString());
		dailyReport.put("dawah_work", etTotalHourDawahDRF.getText()
				.toString());
		dailyReport.put("organizational_work", etTotalHourOrganizationDRF
				.getText().toString());
		// Marks that a report exists for this day, separately from the field values.
		dailyReport.put("keeping_report", "1"); // for keeping daily report
		// Adds the three checkbox flags to dailyReport as 1 or 0.
		getAllCheckBoxState();
		// An id of 0 means no row exists yet for dayId, so a new row is inserted. Otherwise the
		// existing id is added under _id so that updateRow can target that row.
		if (dbHelper.getIdFromDayId(dayId) == 0) {
			Toast.makeText(this, "Your report is saved", Toast.LENGTH_SHORT)
					.show();
			dbHelper.insertRow(dailyReport);
		} else {
			dailyReport.put("_id", String.valueOf(dbHelper.getIdFromDayId((dayId))));
			Toast.makeText(this, "Your report is updated", Toast.LENGTH_SHORT)
					.show();
			dbHelper.updateRow(dailyReport);
		}

	}// ends onClick method

	/**
	 * Writes each checkbox into dailyReport as 1 when ticked and 0 otherwise, matching the values
	 * initalize decodes. It must run after onClick has created the map.
	 */
	public void getAllCheckBoxState() {
		if (cbNewspaperDRF.isChecked()) {
			dailyReport.put("newspaper", "1");
		} else {
			dailyReport.put("newspaper", "0");
		}

		if (cbPhysicalExDRF.isChecked()) {
			dailyReport.put("physical", "1");
		} else {
			dailyReport.put("physical", "0");
		}

		if (cbCriticismDRF.isChecked()) {
			dailyReport.put("criticism", "1");
		} else {
			dailyReport.put("criticism", "0");
		}
	}// ends getAllCheckBoxState() method

	/**
	 * Only focus is removed; the text that initalize just loaded stays in place.
	 */
	public void makeAllEditTextClear() {
		etAyatQuranDRF.clearFocus();
		etMemorizeQuranDRF.clearFocus();
		etHadisHadithDRF.clearFocus();
		etMemorizeHadithDRF.clearFocus();
		etIslamicPageDRF.clearFocus();
		etOtherPageDRF.clearFocus();
		etTotalHourStudyDRF.clearFocus();
		etTotalClassStudyDRF.clearFocus();
		etPresentClassStudyDRF.clearFocus();
		etJamaatDRF.clearFocus();
		etKajjaDRF.clearFocus();
		etMemberContactDRF.clearFocus();
		etAssociateContactDRF.clearFocus();
		etWorkerContactDRF.clearFocus();
		etSupporterContactDRF.clearFocus();
		etFriendContactDRF.clearFocus();
		etBookGiftDRF.clearFocus();
		etTalentStudentContactDRF.clearFocus();
		etWellWisherContactDRF.clearFocus();
		etTotalHourDawahDRF.clearFocus();
		etTotalHourOrganizationDRF.clearFocus();
	}

	/**
	 * This method (onBackPressed) is for providing an alert box for finishing
	 * the activity
	 */
	@Override
	public void onBackPressed() {
		// Back asks for confirmation first. Only Yes finishes the activity, and No just closes the
		// dialog.
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle("Exit Personal Report");
		alert.setMessage("Are you sure to exit ?");
		alert.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				MainActivity.this.finish();
			}
		});

		alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});

		alert.show();
	}

}
