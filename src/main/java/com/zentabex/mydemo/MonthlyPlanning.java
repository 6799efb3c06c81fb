/*
 * Shows a month-by-month planning form whose list rows each open a dialog; the dialog's fields are
 * loaded from and saved to a SharedPreferences file named after the shown month. The month shown
 * is held in the Calendar field month. The previous and next buttons move it, and refreshCalendar
 * then rebuilds the month name and reopens the matching preferences file, so every later dialog
 * reads and writes that month's data. Moving back stops at the month the activity was created in,
 * while moving forward has no limit. All values, numbers included, are kept as strings.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForPlanning;

import java.util.Calendar;

/* This class shows the Monthly Planning form
 */
public class MonthlyPlanning extends Activity implements
		AdapterView.OnItemClickListener {

	// Buttons to move between months
	ImageButton ibPrevious, ibNext;
	/**
	 * Form heading, set once in onCreate to a fixed label; the month name goes in tvTitle instead,
	 * which is the only text refreshCalendar changes.
	 */
	TextView tvHeading;
	// Titles to display the month's name for the planning month
	TextView tvTitle;
	// List view to display the planning form
	ListView lvTaskList;
	/**
	 * The month being planned. It starts at the moment of creation and is changed in place by
	 * setPreviousMonth and setNextMonth, which also reset its day to 1. monthId, monthlyPlan and
	 * the day count saved for position 4 are all derived from it.
	 */
	Calendar month;
	/**
	 * Set at creation and never moved afterwards; setPreviousMonth compares month against it so
	 * planning can't go back before the month the activity was opened in.
	 */
	Calendar currentMonth;
	/**
	 * Preferences file for the shown month, named by monthId and swapped in refreshCalendar. Each
	 * month therefore keeps its own set of keys, and a month with nothing saved reads every field
	 * as empty.
	 */
	SharedPreferences monthlyPlan;
	/**
	 * Shared editor field; each save handler assigns a fresh editor from monthlyPlan before
	 * writing, so the editor made in refreshCalendar is replaced before any write.
	 */
	SharedPreferences.Editor edit;

	/**
	 * Month name formatted with the pattern "MMMM yyyy", the full month name then the four-digit
	 * year. It is both the on-screen title and the preferences file name, so changing the pattern
	 * or the locale's month names changes which file is opened and leaves earlier data under the
	 * old names.
	 */
	String monthId;
	/**
	 * Scratch value for the checkbox states parsed in position 4. It is overwritten for each
	 * checkbox and read only straight after being set, so its starting -1 is never read.
	 */
	int cbState = -1;

	/**
	 * Builds the screen for the current month. The title and preferences come from the same
	 * monthId, the buttons get their navigation listeners, and the list gets its adapter with this
	 * activity as click handler. refreshCalendar is not called here, so edit stays unset until the
	 * first navigation; no save path needs it, because each one creates its own editor.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		currentMonth = Calendar.getInstance();
		// Current date is getting as a calendar variable
		month = Calendar.getInstance();
		// Formating the current date
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		// Initializing the title field
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		// The heading is set only here; navigation later rewrites tvTitle but leaves this text as
		// it is.
		tvHeading = (TextView) findViewById(R.id.tvFormName);
		tvHeading.setText("Monthly Planning");
		// Setting up the planning month name into the title field
		tvTitle.setText(monthId);
		// Initializing the shared preference file to store the data of the
		// planning month and assign it as private
		monthlyPlan = getSharedPreferences(monthId, MODE_PRIVATE);
		// This is used to control the month forward and backward
		ibPrevious = (ImageButton) findViewById(R.id.ibPrevious);
		ibNext = (ImageButton) findViewById(R.id.ibNext);

		// Back navigation refreshes only when setPreviousMonth actually moved month. When it
		// refuses at the current month, it shows its own toast, and the title and preferences stay
		// as they are.
		ibPrevious.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (setPreviousMonth()) // Previous month is set by this
										// method, if it is true then the heading
										// is refereshed
					refreshCalendar();
			}
		});
		// Forward navigation has no upper limit and always refreshes, so any later month can be
		// opened; its fields read as empty until something is saved for it.
		ibNext.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				setNextMonth(); // Set the next month and refresh the form
				refreshCalendar();
			}
		});
		// Initializing listview and adding a custom adapter with the list view
		lvTaskList = (ListView) findViewById(R.id.lvTaskList);
		// Setting the adapter into the listview
		lvTaskList.setAdapter(new CustomAdapterForPlanning(this));
		// Row taps go to onItemClick, which picks a dialog by position.
		lvTaskList.setOnItemClickListener(this);
		lvTaskList.setDividerHeight(3);
	}

	/**
	 * Re-derives everything that depends on month after a navigation step: the formatted monthId,
	 * the title text, a short toast naming the month, and the preferences file. It must run after
	 * month has changed; otherwise dialogs would keep loading and saving the previous month's file
	 * while the old title stays on screen.
	 */
	private void refreshCalendar() {
		// Looked up again although onCreate already stored it; the lookup returns the title view
		// of the current layout.
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		tvTitle.setText(monthId);
		Toast.makeText(this, monthId, Toast.LENGTH_SHORT).show();
		// Switching files here is what moves every later dialog to the new month. Data already
		// stored for that month reappears, and a month with no saved data gives empty fields.
		monthlyPlan = getSharedPreferences(monthId, MODE_PRIVATE);

		// This editor is not used for writing; each save handler takes its own from monthlyPlan
		// when Save is clicked.
		edit = monthlyPlan.edit();
	}

	/**
	 * Moves month one month back unless it already equals currentMonth in both month and year, and
	 * returns whether it moved. month starts at currentMonth and this is the only way back, so
	 * month can never fall before currentMonth, and an equality test is enough as the lower bound.
	 * Example: with currentMonth in March, presses from May go to April, then March, and a further
	 * press shows the toast and returns false.
	 */
	private boolean setPreviousMonth() {
		boolean valide = false;
		// Both month and year must match; comparing only the month would also block going back
		// from the same month of a later year.
		if (month.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH)
				&& month.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR)) {
			Toast.makeText(getApplicationContext(),
					"You can't plan for report before current month",
					Toast.LENGTH_SHORT).show();
		} else {
			valide = true;
			// The year is rolled back by hand. At the first month (index 0, January, for the
			// Gregorian calendar) the date is set to the last month of the year before, day 1:
			// January of year Y becomes December of year Y-1.
			if (month.get(Calendar.MONTH) == month
					.getActualMinimum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) - 1),
						month.getActualMaximum(Calendar.MONTH), 1);
			} else {
				// add rolls the year by itself and clamps a day that is too large, so the 31st
				// moved into a 30-day month becomes the 30th. The day is then forced to 1, so
				// every step lands on the first of a month.
				month.add(Calendar.MONTH, -1);
				month.set(Calendar.DAY_OF_MONTH, 1);
			}
		}
		return valide;
	}

	/**
	 * Moves month one month forward and sets the day to 1, with no limit. At the last month of the
	 * year (index 11, December, for the Gregorian calendar) it sets the first month of the next
	 * year; otherwise it sets month+1 and day 1 in one call. Setting the day in the same call
	 * keeps a late day from spilling over: February with day 31 would roll into March, but with
	 * day 1 it stays in February.
	 */
	private void setNextMonth() {
		if (month.get(Calendar.MONTH) == month
				.getActualMaximum(Calendar.MONTH)) {
			month.set((month.get(Calendar.YEAR) + 1),
					month.getActualMinimum(Calendar.MONTH), 1);
		} else {
			month.set(month.get(Calendar.YEAR),
					month.get(Calendar.MONTH) + 1, 1);
		}
	}

	/**
	 * Opens one dialog for each list position from 0 to 10; any other position does nothing. Every
	 * dialog takes the same steps: inflate its layout, fill its controls from monthlyPlan with an
	 * empty or "0" default, let Cancel dismiss without writing, and let Save put every value back
	 * under the same keys and commit before dismissing. The load and save halves of a block share
	 * their keys, so renaming a key on one side only would make saved values vanish from the form.
	 * Text is stored as typed, with no number checks.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (position == 0) {
			// A new dialog is built on every tap, so its fields show what monthlyPlan holds at
			// that moment, which is the data of the month shown when the row was tapped.
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_quran);
			dialog.setTitle("Quran Study");
			Button bCancelQuran = (Button) dialog
					.findViewById(R.id.bCancelQuran);
			Button bSaveQuran = (Button) dialog.findViewById(R.id.bSaveQuran);

			final EditText etTotalDaysQuran = (EditText) dialog
					.findViewById(R.id.etTotalDaysQuran);
			// A missing key gives the empty-string default, so a month never saved shows blank
			// fields instead of failing.
			etTotalDaysQuran.setText(monthlyPlan.getString("quran_day", ""));
			final EditText etAverageAyatQuran = (EditText) dialog
					.findViewById(R.id.etAverageAyatQuran);
			etAverageAyatQuran.setText(monthlyPlan.getString("quran_ayat", ""));
			final EditText etPreparingDarseQuran = (EditText) dialog
					.findViewById(R.id.etPreparingDarseQuran);
			etPreparingDarseQuran.setText(monthlyPlan.getString("quran_darse",
					""));
			final EditText etMemorizingAyatQuran = (EditText) dialog
					.findViewById(R.id.etMemorizingAyatQuran);
			etMemorizingAyatQuran.setText(monthlyPlan.getString("quran_mem", ""));

			bCancelQuran.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// Writes all four fields through one editor and commits before dismissing, so
			// reopening the dialog for the same month shows the new values. Cancel skips this, and
			// any edits made in the dialog are dropped.
			bSaveQuran.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The editor comes from monthlyPlan as it is when Save is clicked, and the
					// shared edit field is overwritten each time.
					edit = monthlyPlan.edit();
					edit.putString("quran_day", etTotalDaysQuran.getText()
							.toString());
					edit.putString("quran_ayat", etAverageAyatQuran.getText()
							.toString());
					edit.putString("quran_darse", etPreparingDarseQuran
							.getText().toString());
					edit.putString("quran_mem", etMemorizingAyatQuran.getText()
							.toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		// Same load-and-save pattern as position 0, but under its own hadith_ keys, so the two
		// dialogs never overwrite each other's values in the month's file.
		if (position == 1) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_hadith);
			dialog.setTitle("Hadith Study");
			Button bCancelHadith = (Button) dialog
					.findViewById(R.id.bCancelHadith);
			Button bSaveHadith = (Button) dialog.findViewById(R.id.bSaveHadith);

			final EditText etTotalDaysHadith = (EditText) dialog
					.findViewById(R.id.etTotalDaysHadith);
			etTotalDaysHadith.setText(monthlyPlan.getString("hadith_day", ""));
			final EditText etAverageAyatHadith = (EditText) dialog
					.findViewById(R.id.etAverageAyatHadith);
			etAverageAyatHadith
					.setText(monthlyPlan.getString("hadith_ayat", ""));
			final EditText etPreparingDarseHadith = (EditText) dialog
					.findViewById(R.id.etPreparingDarseHadith);
			etPreparingDarseHadith.setText(monthlyPlan.getString("hadith_darse",
					""));
			final EditText etMemorizingAyatHadith = (EditText) dialog
					.findViewById(R.id.etMemorizingAyatHadith);
			etMemorizingAyatHadith
					.setText(monthlyPlan.getString("hadith_mem", ""));

			bCancelHadith.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveHadith.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("hadith_day", etTotalDaysHadith.getText()
							.toString());
					edit.putString("hadith_ayat", etAverageAyatHadith.getText()
							.toString());
					edit.putString("hadith_darse", etPreparingDarseHadith
							.getText().toString());
					edit.putString("hadith_mem", etMemorizingAyatHadith.getText()
							.toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		// Four free-form fields stored under total_page, islamic_page, other_page and book_note;
		// nothing checks that the page counts add up or are numeric.
		if (position == 2) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_literature);
			dialog.setTitle("Literature");
			Button bCancelLiterature = (Button) dialog
					.findViewById(R.id.bCancelLiterature);
			Button bSaveLiterature = (Button) dialog
					.findViewById(R.id.bSaveLiterature);

			final EditText etTotalPage = (EditText) dialog
					.findViewById(R.id.etTotalPage);
			etTotalPage.setText(monthlyPlan.getString("total_page", ""));
			final EditText etIslamicPage = (EditText) dialog
					.findViewById(R.id.etIslamicPage);
			etIslamicPage.setText(monthlyPlan.getString("islamic_page", ""));
			final EditText etOtherPage = (EditText) dialog
					.findViewById(R.id.etOtherPage);
			etOtherPage.setText(monthlyPlan.getString("other_page", ""));
			final EditText etBookNote = (EditText) dialog
					.findViewById(R.id.etBookNote);
			etBookNote.setText(monthlyPlan.getString("book_note", ""));

			bCancelLiterature.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveLiterature.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("total_page",
							etTotalPage.getText().toString());
					edit.putString("islamic_page", etIslamicPage.getText()
							.toString());
					edit.putString("other_page",
							etOtherPage.getText().toString());
					edit.putString("book_note", etBookNote.getText().toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		// The stored keys (total_study, average_study, total_class, present_class) don't follow
		// the view names, so a new field has to be added by key to both the read list and the
		// write list.
		if (position == 3) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_study);
			dialog.setTitle("Academic Study");
			Button bCancelStudy = (Button) dialog.findViewById(R.id.bCancelStudy);
			Button bSaveStudy = (Button) dialog.findViewById(R.id.bSaveStudy);

			final EditText etTotalDaysStudy = (EditText) dialog
					.findViewById(R.id.etTotalDaysStudy);
			etTotalDaysStudy.setText(monthlyPlan.getString("total_study", ""));
			final EditText etAverageHoursStudy = (EditText) dialog
					.findViewById(R.id.etAverageHoursStudy);
			etAverageHoursStudy.setText(monthlyPlan.getString("average_study",
					""));
			final EditText etTotalClass = (EditText) dialog
					.findViewById(R.id.etTotalClass);
			etTotalClass.setText(monthlyPlan.getString("total_class", ""));
			final EditText etPresentClass = (EditText) dialog
					.findViewById(R.id.etPresentClass);
			etPresentClass.setText(monthlyPlan.getString("present_class", ""));

			bCancelStudy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveStudy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("total_study", etTotalDaysStudy.getText()
							.toString());
					edit.putString("average_study", etAverageHoursStudy.getText()
							.toString());
					edit.putString("total_class", etTotalClass.getText()
							.toString());
					edit.putString("present_class", etPresentClass.getText()
							.toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		// Unlike the other dialogs, this one holds two checkboxes. Their states are stored as the
		// strings "1" and "0" and read back with Integer.parseInt, and a missing key defaults to
		// "0", so a month with nothing saved opens with both boxes cleared.
		if (position == 4) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_namaz);
			dialog.setTitle("Salah");
			Button bCancelNamaz = (Button) dialog.findViewById(R.id.bCancelNamaz);
			Button bSaveNamaz = (Button) dialog.findViewById(R.id.bSaveNamaz);

			final CheckBox cbNamazJamaat = (CheckBox) dialog
					.findViewById(R.id.cbNamazJamaat);
			// This dialog writes only "1" or "0" under these keys. On reading, only 1 ticks the
			// box and any other integer clears it.
			cbState = Integer.parseInt(monthlyPlan.getString("namaz_jamaat",
					"0"));
			if (cbState == 1) {
				cbNamazJamaat.setChecked(true);
			} else {
				cbNamazJamaat.setChecked(false);
			}
			final CheckBox cbNofolIbadot = (CheckBox) dialog
					.findViewById(R.id.cbNofolIbadot);
			cbState = Integer.parseInt(monthlyPlan.getString("namaz_nofol", "0"));
			if (cbState == 1) {
				cbNofolIbadot.setChecked(true);
			} else {
				cbNofolIbadot.setChecked(false);

			}
			bCancelNamaz.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// Saves both checkbox states and, when the first box is ticked, also derives two
			// further values from the shown month.
			bSaveNamaz.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					// Both boxes are read when Save is clicked, so toggling them and then
					// cancelling leaves the stored state unchanged.
					if (cbNamazJamaat.isChecked()) {
						edit.putString("namaz_jamaat", "1");
						// jamaat_waktto is five times the number of days in the shown month, read
						// from month at save time: a 30-day month gives 150, a 31-day month 155,
						// and February of a leap year 145. jamaat_average is stored as the fixed
						// string "5".
						edit.putString("jamaat_waktto",
								String.valueOf(month
										.getActualMaximum(Calendar.DAY_OF_MONTH) * 5));
						edit.putString("jamaat_average", "5");
					} else {
						// Unticking stores empty strings for the two derived values rather than
						// removing the keys, so a later read finds "" instead of a missing entry.
						edit.putString("namaz_jamaat", "0");
						edit.putString("jamaat_waktto", "");
						edit.putString("jamaat_average", "");
					}
					if (cbNofolIbadot.isChecked()) {
						edit.putString("namaz_nofol", "1");
					} else {
						edit.putString("namaz_nofol", "0");
					}
					edit.commit();
					dialog.dismiss();
				}
			});

			dialog.show();
		}
		// Ten contact fields, each loaded and saved under its own contact_ key; the save list
		// below must keep the same ten keys as the load list.
		if (position == 5) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_contact);
			dialog.setTitle("Contacts");
			Button bCancelContact = (Button) dialog
					.findViewById(R.id.bCancelContact);
			Button bSaveContact = (Button) dialog.findViewById(R.id.bSaveContact);
			final EditText etMemberContact = (EditText) dialog
					.findViewById(R.id.etMemberContact);
			etMemberContact
					.setText(monthlyPlan.getString("contact_member", ""));
			final EditText etAssociateContact = (EditText) dialog
					.findViewById(R.id.etAssociateContact);
			etAssociateContact.setText(monthlyPlan.getString("contact_associate",
					""));
			final EditText etWorkerContact = (EditText) dialog
					.findViewById(R.id.etWorkerContact);
			etWorkerContact.setText(monthlyPlan.getString("contact_worker", ""));
			final EditText etSupporterContact = (EditText) dialog
					.findViewById(R.id.etSupporterContact);
			etSupporterContact.setText(monthlyPlan.getString("contact_supporter",
					""));
			final EditText etFriendContact = (EditText) dialog
					.findViewById(R.id.etFriendContact);
			etFriendContact
					.setText(monthlyPlan.getString("contact_friend", ""));
			final EditText etSchoolStudentContact = (EditText) dialog
					.findViewById(R.id.etSchoolStudentContact);
			etSchoolStudentContact.setText(monthlyPlan
					.getString("contact_school", ""));
			final EditText etTalentStudentContact = (EditText) dialog
					.findViewById(R.id.etTalentStudentContact);
			etTalentStudentContact.setText(monthlyPlan.getString(
					"contact_talent", ""));
			final EditText etWellWisherContact = (EditText) dialog
					.findViewById(R.id.etWellWisherContact);
			etWellWisherContact.setText(monthlyPlan.getString(
					"contact_wellwisher", ""));
			final EditText etTeacherContact = (EditText) dialog
					.findViewById(R.id.etTeacherContact);
			etTeacherContact.setText(monthlyPlan.getString("contact_teacher", ""));
			final EditText etVIPContact = (EditText) dialog
					.findViewById(R.id.etVIPContact);
			etVIPContact.setText(monthlyPlan.getString("contact_vip", ""));

			bCancelContact.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			// All ten values go into one editor and one commit, so either the whole form is
			// written together or, on Cancel, none of it is.
			bSaveContact.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("contact_member", etMemberContact.getText()
							.toString());
					edit.putString("contact_associate", etAssociateContact
							.getText().toString());
					edit.putString("contact_worker", etWorkerContact.getText()
							.toString());
					edit.putString("contact_supporter",
							etSupporterContact.getText().toString());
					edit.putString("contact_friend", etFriendContact.getText()
							.toString());
					edit.putString("contact_school", etSchoolStudentContact
							.getText().toString());
					edit.putString("contact_talent", etTalentStudentContact
							.getText().toString());
					edit.putString("contact_wellwisher", etWellWisherContact
							.getText().toString());
					edit.putString("contact_teacher", etTeacherContact
							.getText().toString());
					edit.putString("contact_vip", etVIPContact.getText().toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		// Two groups share one dialog: three dawah_ fields and two organization_ fields, all saved
		// together by one commit.
		if (position == 6) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_work);
			dialog.setTitle("Organizational duty");
			Button bCancelWork = (Button) dialog.findViewById(R.id.bCancelWork);
			Button bSaveWork = (Button) dialog.findViewById(R.id.bSaveWork);

			final EditText etTotalDaysDawah = (EditText) dialog
					.findViewById(R.id.etTotalDaysDawah);
			etTotalDaysDawah.setText(monthlyPlan.getString("dawah_total_day", ""));
			final EditText etTotalHoursDawah = (EditText) dialog
					.findViewById(R.id.etTotalHoursDawah);
			etTotalHoursDawah.setText(monthlyPlan.getString("dawah_total_hour",
					""));
			final EditText etNumberPeopleDawah = (EditText) dialog
					.findViewById(R.id.etNumberPeopleDawah);
			etNumberPeopleDawah
					.setText(monthlyPlan.getString("dawah_people", ""));

			final EditText etTotalDaysOrganization = (EditText) dialog
					.findViewById(R.id.etTotalDaysOrganization);
			etTotalDaysOrganization.setText(monthlyPlan.getString(
					"organization_total_day", ""));
			final EditText etAverageHoursOrganization = (EditText) dialog
					.findViewById(R.id.etAverageHoursOrganization);
			etAverageHoursOrganization.setText(monthlyPlan.getString(
					"organization_average_hour", ""));

			bCancelWork.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveWork.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("dawah_total_day", etTotalDaysDawah.getText()
							.toString());
					edit.putString("dawah_total_hour", etTotalHoursDawah
							.getText().toString());
					edit.putString("dawah_people", etNumberPeopleDawah
							.getText().toString());
					edit.putString("organization_total_day",
							etTotalDaysOrganization.getText().toString());
					edit.putString("organization_average_hour",
							etAverageHoursOrganization.getText().toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		// Nine fields. The save writes them in a different order from the load, which has no
		// effect because each value goes by key; etSmsEmail is stored under gift_upohar.
		if (position == 7) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_gift);
			dialog.setTitle("Gift");
			Button bCancelGift = (Button) dialog.findViewById(R.id.bCancelGift);
			Button bSaveGift = (Button) dialog.findViewById(R.id.bSaveGift);

			final EditText etIslamicliteratureGift = (EditText) dialog
					.findViewById(R.id.etIslamicliteratureGift);
			etIslamicliteratureGift.setText(monthlyPlan.getString(
					"gift_literature", ""));
			final EditText etKishorPaperGift = (EditText) dialog
					.findViewById(R.id.etKishorPaperGift);
			etKishorPaperGift.setText(monthlyPlan.getString("gift_paper", ""));
			final EditText etKishorEnglishGift = (EditText) dialog
					.findViewById(R.id.etKishorEnglishGift);
			etKishorEnglishGift.setText(monthlyPlan.getString("gift_english", ""));
			final EditText etChattrasongbad = (EditText) dialog
					.findViewById(R.id.etChattrasongbad);
			etChattrasongbad.setText(monthlyPlan.getString(
					"gift_Chattrasongbad", ""));
			final EditText etPerspective = (EditText) dialog
					.findViewById(R.id.etPerspective);
			etPerspective
					.setText(monthlyPlan.getString("gift_perspective", ""));
			final EditText etClassRoutin = (EditText) dialog
					.findViewById(R.id.etClassRoutin);
			etClassRoutin.setText(monthlyPlan.getString("gift_routin", ""));
			final EditText etIntroduction = (EditText) dialog
					.findViewById(R.id.etIntroduction);
			etIntroduction
					.setText(monthlyPlan.getString("gift_introduction", ""));
			final EditText etStikarKarrd = (EditText) dialog
					.findViewById(R.id.etStikarKarrd);
			etStikarKarrd.setText(monthlyPlan.getString("gift_stikar", ""));
			final EditText etSmsEmail = (EditText) dialog
					.findViewById(R.id.etSmsEmail);
			etSmsEmail.setText(monthlyPlan.getString("gift_upohar", ""));

			bCancelGift.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveGift.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("gift_literature",
							etIslamicliteratureGift.getText().toString());
					edit.putString("gift_paper", etKishorPaperGift.getText()
							.toString());
					edit.putString("gift_english", etKishorEnglishGift.getText()
							.toString());
					edit.putString("gift_Chattrasongbad",
							etChattrasongbad.getText().toString());
					edit.putString("gift_perspective", etPerspective.getText()
							.toString());
					edit.putString("gift_introduction", etIntroduction.getText()
							.toString());
					edit.putString("gift_routin", etClassRoutin.getText()
							.toString());
					edit.putString("gift_stikar", etStikarKarrd.getText()
							.toString());
					edit.putString("gift_upohar", etSmsEmail.getText()
							.toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		// Eight increment_ fields; a key ending in A belongs to the matching Applicant view, for
		// example etMemberApplicantIncrement is kept under increment_memberA.
		if (position == 8) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_increment);
			dialog.setTitle("Increment");
			Button bCancelIncrement = (Button) dialog
					.findViewById(R.id.bCancelIncrement);
			Button bSaveIncrement = (Button) dialog
					.findViewById(R.id.bSaveIncrement);

			final EditText etMemberIncrement = (EditText) dialog
					.findViewById(R.id.etMemberIncrement);
			etMemberIncrement.setText(monthlyPlan.getString("increment_member",
					""));
			final EditText etMemberApplicantIncrement = (EditText) dialog
					.findViewById(R.id.etMemberApplicantIncrement);
			etMemberApplicantIncrement.setText(monthlyPlan.getString(
					"increment_memberA", ""));
			final EditText etAssociateIncrement = (EditText) dialog
					.findViewById(R.id.etAssociateIncrement);
			etAssociateIncrement.setText(monthlyPlan.getString(
					"increment_associate", ""));
			final EditText etAssociateApplicantIncrement = (EditText) dialog
					.findViewById(R.id.etAssociateApplicantIncrement);
			etAssociateApplicantIncrement.setText(monthlyPlan.getString(
					"increment_associateA", ""));
			final EditText etWorkerIncrement = (EditText) dialog
					.findViewById(R.id.etWorkerIncrement);
			etWorkerIncrement
					.setText(monthlyPlan.getString("increment_worker", ""));
			final EditText etSupporterIncrement = (EditText) dialog
					.findViewById(R.id.etSupporterIncrement);
			etSupporterIncrement.setText(monthlyPlan.getString(
					"increment_supporter", ""));
			final EditText etFriendIncrement = (EditText) dialog
					.findViewById(R.id.etFriendIncrement);
			etFriendIncrement.setText(monthlyPlan.getString("increment_friend",
					""));
			final EditText etWellWisherIncrement = (EditText) dialog
					.findViewById(R.id.etWellWisherIncrement);
			etWellWisherIncrement.setText(monthlyPlan.getString(
					"increment_wellwisher", ""));

			bCancelIncrement.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveIncrement.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("increment_member", etMemberIncrement
							.getText().toString());
					edit.putString("increment_memberA",
							etMemberApplicantIncrement.getText().toString());
					edit.putString("increment_associate", etAssociateIncrement
							.getText().toString());
					edit.putString("increment_associateA",
							etAssociateApplicantIncrement.getText().toString());
					edit.putString("increment_worker", etWorkerIncrement
							.getText().toString());
					edit.putString("increment_supporter",
							etSupporterIncrement.getText().toString());
					edit.putString("increment_friend", etFriendIncrement
							.getText().toString());
					edit.putString("increment_wellwisher",
							etWellWisherIncrement.getText().toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}

		// Four fields; the key table_bank belongs to the view etTabelBank, so keep the key
		// spelling as it is when editing either side.
		if (position == 9) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_baitulmal);
			dialog.setTitle("Baitulmal");
			Button bCancelBaitulmal = (Button) dialog
					.findViewById(R.id.bCancelBaitulmal);
			Button bSaveBaitulmal = (Button) dialog
					.findViewById(R.id.bSaveBaitulmal);

			final EditText etBaitulmal = (EditText) dialog
					.findViewById(R.id.etBaitulmal);
			etBaitulmal.setText(monthlyPlan.getString("baitulmal", ""));
			final EditText etStudentWellfare = (EditText) dialog
					.findViewById(R.id.etStudentWellfare);
			etStudentWellfare.setText(monthlyPlan.getString("student_wellfare",
					""));
			final EditText etPitchAndJar = (EditText) dialog
					.findViewById(R.id.etPitchAndJar);
			etPitchAndJar.setText(monthlyPlan.getString("pitch_jar", ""));
			final EditText etTabelBank = (EditText) dialog
					.findViewById(R.id.etTabelBank);
			etTabelBank.setText(monthlyPlan.getString("table_bank", ""));

			bCancelBaitulmal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveBaitulmal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("baitulmal", etBaitulmal.getText().toString());
					edit.putString("student_wellfare", etStudentWellfare
							.getText().toString());
					edit.putString("pitch_jar", etPitchAndJar.getText()
							.toString());
					edit.putString("table_bank", etTabelBank.getText()
							.toString());
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		// Last handled position, so tapping any row past 10 opens nothing. Six free-form fields
		// are saved together under their own keys.
		if (position == 10) {
			final Dialog dialog = new Dialog(this);
			dialog.setContentView(R.layout.dialog_layout_rest);
			dialog.setTitle("Miscellaneous");
			Button bCancelRest = (Button) dialog.findViewById(R.id.bCancelRest);
			Button bSaveRest = (Button) dialog.findViewById(R.id.bSaveRest);
			final EditText etCriticism = (EditText) dialog
					.findViewById(R.id.etCriticism);
			etCriticism.setText(monthlyPlan.getString("criticism", ""));
			final EditText etPhysicalExercise = (EditText) dialog
					.findViewById(R.id.etPhysicalExercise);
			etPhysicalExercise.setText(monthlyPlan.getString("physical", ""));

			final EditText etNewspaper = (EditText) dialog
					.findViewById(R.id.etNewspaper);
			etNewspaper.setText(monthlyPlan.getString("newspaper", ""));

			final EditText etMuharramaContact = (EditText) dialog
					.findViewById(R.id.etMuharramaContact);
			etMuharramaContact.setText(monthlyPlan.getString(
					"muharrama_contact", ""));
			final EditText etNonMuslimFriend = (EditText) dialog
					.findViewById(R.id.etNonMuslimFriend);
			etNonMuslimFriend.setText(monthlyPlan.getString("nonmuslim_contact",
					""));
			final EditText etFriendOrganization = (EditText) dialog
					.findViewById(R.id.etFriendOrganization);
			etFriendOrganization.setText(monthlyPlan.getString(
					"friend_organization", ""));

			bCancelRest.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			bSaveRest.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					edit = monthlyPlan.edit();
					edit.putString("criticism", etCriticism.getText()
							.toString());
					edit.putString("physical", etPhysicalExercise.getText()
							.toString());
					edit.putString("newspaper", etNewspaper.getText().toString());
					edit.putString("muharrama_contact", etMuharramaContact
							.getText().toString());
					edit.putString("nonmuslim_contact", etNonMuslimFriend
							.getText().toString());
					edit.putString("friend_organization",
							etFriendOrganization.getText().toString());
					// commit is used rather than apply, so the write has finished before the
					// dialog closes; its boolean result is not checked.
					edit.commit();
					dialog.dismiss();
				}
			});
			dialog.show();
		}
	}
}
