/*
 * Shows a read-only summary of one month's saved plan, where each month's values sit in their own
 * SharedPreferences file named by the month formatted as "MMMM yyyy". onCreate starts at the
 * current month, opens that file and wires the previous and next buttons. Each press moves the
 * shared month calendar through setPreviousMonth or setNextMonth, then refreshCalendar rebuilds
 * the name, reopens the file and calls initialize to rewrite every view. The calendar, the month
 * name and monthlyPlan must stay in step, because initialize reads only from monthlyPlan. Values
 * are read as strings, and "0" is shown for any key the month lacks.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

/**
 * All screen state lives in the fields below and is rebuilt by initialize on every month change.
 */
public class PlanSummary extends Activity{

	/**
	 * The month being shown; it starts at the current date and time, and after any button press
	 * its day field is 1.
	 */
	Calendar month;
	ImageButton ibNext;
	ImageButton ibPrevious;
	TextView tvTitle;
	/**
	 * Serves as both the title text and the preferences file name. The month name comes from the
	 * device locale, so the same month can map to a different file after a locale change.
	 */
	String monthId = "";
	/**
	 * Preferences file for the month in monthId; it is reassigned on each month change.
	 */
	SharedPreferences monthlyPlan;
	/**
	 * Scratch value shared by both checkbox blocks in initialize; it is overwritten before each
	 * read.
	 */
	int cbState = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plan_summay);
		// getInstance gives the current moment in the default time zone, so the first screen is
		// the current month.
		month = Calendar.getInstance();
		monthId = DateFormat.format("MMMM yyyy", month).toString();

		tvTitle = (TextView) findViewById(R.id.tvTitlePF);
		tvTitle.setText(monthId);

		// Opening a name with no saved file yields empty preferences, so a month without data
		// shows every default.
		monthlyPlan = getSharedPreferences(monthId, Context.MODE_PRIVATE);
		ibPrevious = (ImageButton) findViewById(R.id.ibPreviousPF);
		ibNext = (ImageButton) findViewById(R.id.ibNextPF);

		ibPrevious.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The calendar must move before refreshCalendar, which derives the title and file
				// name from it.
				setPreviousMonth();
				refreshCalendar();
			}
		});

		ibNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setNextMonth();
				refreshCalendar();
			}
		});

		// initialize dereferences monthlyPlan, so it has to run after the preferences are opened
		// above.
		initialize();
	}

	/**
	 * Brings the screen in line with month: it rebuilds monthId, updates the title, shows the name
	 * in a short toast, swaps monthlyPlan to that month's file and refills every view. The file
	 * must be reopened before initialize, or the new title would sit over the old month's values.
	 */
	private void refreshCalendar() {
		tvTitle = (TextView) findViewById(R.id.tvTitlePF);
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		tvTitle.setText(monthId);
		Toast.makeText(PlanSummary.this, monthId, Toast.LENGTH_SHORT).show();
		monthlyPlan = getSharedPreferences(monthId, Context.MODE_PRIVATE);
		initialize();
	}

	/**
	 * Steps back one month and pins the day to 1. In January, the actual minimum of MONTH, it sets
	 * year, month and day together to December of the previous year: 15 January of year Y becomes
	 * 1 December of Y-1.
	 */
	private void setPreviousMonth() {
			if (month.get(Calendar.MONTH) == month.getActualMinimum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) - 1),
						month.getActualMaximum(Calendar.MONTH), 1);
			} else {
				// add clamps the day to the shorter month before the day is reset, so 31 March
				// becomes the last day of February and then 1 February. The year is read after
				// add, so it is already adjusted.
				month.add(Calendar.MONTH, -1);
				month.set((month.get(Calendar.YEAR)), month.get(Calendar.MONTH),1);
			}
		}

	/**
	 * Steps forward one month with the day pinned to 1; December goes to January of the next year.
	 */
	private void setNextMonth() {

			if (month.get(Calendar.MONTH) == month.getActualMaximum(Calendar.MONTH)) {
				month.set((month.get(Calendar.YEAR) + 1),
						month.getActualMinimum(Calendar.MONTH), 1);
			} else {
				// Setting year, month and day in one call keeps a late day from carrying past the
				// target month: 31 January becomes 1 February, not a day in March.
				month.set((month.get(Calendar.YEAR)),month.get(Calendar.MONTH) + 1, 1);
			}

		}

	/**
	 * Copies each stored value of the current monthlyPlan into its view, looking each view up by
	 * id again on every call. Keys missing from the file show "0".
	 */
	private void initialize() {
		TextView tvDayQuranPF = (TextView) findViewById(R.id.tvDayQuranPF);
		// getString throws ClassCastException if a key holds a non-String value, so every key read
		// here must be stored as a string.
		tvDayQuranPF.setText(monthlyPlan.getString("quran_day", "0"));

		TextView tvAverageQuranPF = (TextView) findViewById(R.id.tvAverageQuranPF);
		tvAverageQuranPF.setText(monthlyPlan.getString("quran_ayat", "0"));

		TextView tvDarseQuranPF = (TextView) findViewById(R.id.tvDarseQuranPF);
		tvDarseQuranPF.setText(monthlyPlan.getString("quran_darse", "0"));

		TextView tvMemorizeQuranPF = (TextView) findViewById(R.id.tvMemorizeQuranPF);
		tvMemorizeQuranPF.setText(monthlyPlan.getString("quran_mem", "0"));

		// The hadith group reads keys with the same suffixes as the Quran group above (_day,
		// _ayat, _darse, _mem).
		TextView tvDayHadithPF = (TextView) findViewById(R.id.tvDayHadithPF);
		tvDayHadithPF.setText(monthlyPlan.getString("hadith_day", "0"));

		TextView tvAverageHadithPF = (TextView) findViewById(R.id.tvAverageHadithPF);
		tvAverageHadithPF.setText(monthlyPlan.getString("hadith_ayat", "0"));

		TextView tvDarseHadithPF = (TextView) findViewById(R.id.tvDarseHadithPF);
		tvDarseHadithPF.setText(monthlyPlan.getString("hadith_darse", "0"));

		TextView tvMemorizeHadithPF = (TextView) findViewById(R.id.tvMemorizeHadithPF);
		tvMemorizeHadithPF
				.setText(monthlyPlan.getString("hadith_mem", "0"));

		// Reading counts: total, Islamic and other pages, then the book note, each from its own
		// key.
		TextView tvTotalPagePF = (TextView) findViewById(R.id.tvTotalPagePF);
		tvTotalPagePF.setText(monthlyPlan.getString("total_page", "0"));

		TextView tvIslamicPagePF = (TextView) findViewById(R.id.tvIslamicPagePF);
		tvIslamicPagePF.setText(monthlyPlan.getString("islamic_page", "0"));

		TextView tvOtherPagePF = (TextView) findViewById(R.id.tvOtherPagePF);
		tvOtherPagePF.setText(monthlyPlan.getString("other_page", "0"));

		TextView tvBookNotePF = (TextView) findViewById(R.id.tvBookNotePF);
		tvBookNotePF.setText(monthlyPlan.getString("book_note", "0"));

		// Study figures: days, average hours, total classes and present classes.
		TextView tvTotalDayStudyPF = (TextView) findViewById(R.id.tvTotalDayStudyPF);
		tvTotalDayStudyPF.setText(monthlyPlan.getString("total_study", "0"));
		
		TextView tvAverageHourStudyPF = (TextView) findViewById(R.id.tvAverageHourStudyPF);
		tvAverageHourStudyPF.setText(monthlyPlan.getString("average_study", "0"));
		
		TextView tvTotalClassStudyPF = (TextView) findViewById(R.id.tvTotalClassStudyPF);
		tvTotalClassStudyPF.setText(monthlyPlan.getString("total_class", "0"));
		
		TextView tvPresentClassStudyPF = (TextView) findViewById(R.id.tvPresentClassStudyPF);
		tvPresentClassStudyPF.setText(monthlyPlan.getString("present_class", "0"));
		
	    // Flags are stored as strings. Only "1" checks the box, and any other integer clears it.
	    // The explicit clear matters because views persist across months, so a box checked for one
	    // month would otherwise stay checked for the next. A value that is not an integer makes
	    // parseInt throw NumberFormatException out of initialize.
	    CheckBox cbNamazJamaatPF = (CheckBox) findViewById(R.id.cbNamazJamaatPF);          	
	    cbState = Integer.parseInt(monthlyPlan.getString("namaz_jamaat", "0"));          			
		if (cbState == 1){
			cbNamazJamaatPF.setChecked(true);
		} else {
			cbNamazJamaatPF.setChecked(false);
		}
		
	    // The same rule applies with key "namaz_nofol". cbState is reassigned first, so the
	    // previous box's value is not carried over.
	    CheckBox cbNofolIbadotPF = (CheckBox) findViewById(R.id.cbNofolIbadotPF);         	
		cbState = Integer.parseInt(monthlyPlan.getString("namaz_nofol", "0"));          			
		if (cbState == 1){
			cbNofolIbadotPF.setChecked(true);
		} else {
			cbNofolIbadotPF.setChecked(false);
		}
				
		// Contact counts per group, read from keys prefixed "contact_".
		TextView tvMemberContactPF = (TextView) findViewById(R.id.tvMemberContactPF);
		tvMemberContactPF.setText(monthlyPlan.getString("contact_member", "0"));
		
		TextView tvAssociateContactPF = (TextView) findViewById(R.id.tvAssociateContactPF);
		tvAssociateContactPF.setText(monthlyPlan.getString("contact_associate", "0"));
		
		TextView tvWorkerContactPF = (TextView) findViewById(R.id.tvWorkerContactPF);
		tvWorkerContactPF.setText(monthlyPlan.getString("contact_worker", "0"));
		
		TextView tvSupporterContactPF = (TextView) findViewById(R.id.tvSupporterContactPF);
		tvSupporterContactPF.setText(monthlyPlan.getString("contact_supporter", "0"));
		
		TextView tvFriendContactPF = (TextView) findViewById(R.id.tvFriendContactPF);
		tvFriendContactPF.setText(monthlyPlan.getString("contact_friend", "0"));
		
		TextView tvSchoolStudentContactPF = (TextView) findViewById(R.id.tvSchoolStudentContactPF);
		tvSchoolStudentContactPF.setText(monthlyPlan.getString("contact_school", "0"));
		
		TextView tvTalentStudentContactPF = (TextView) findViewById(R.id.tvTalentStudentContactPF);
		tvTalentStudentContactPF.setText(monthlyPlan.getString("contact_talent", "0"));
		
		TextView tvWellWisherContactPF = (TextView) findViewById(R.id.tvWellWisherContactPF);
		tvWellWisherContactPF.setText(monthlyPlan.getString("contact_wellwisher", "0"));
		
		TextView tvTeacherContactPF = (TextView) findViewById(R.id.tvTeacherContactPF);
		tvTeacherContactPF.setText(monthlyPlan.getString("contact_teacher", "0"));
		
		TextView tvVIPContactPF = (TextView) findViewById(R.id.tvVIPContactPF);
		tvVIPContactPF.setText(monthlyPlan.getString("contact_vip", "0"));
		
		// Dawah totals: days, hours and number of people.
		TextView tvTotalDayDawahPF = (TextView) findViewById(R.id.tvTotalDayDawahPF);
		tvTotalDayDawahPF.setText(monthlyPlan.getString("dawah_total_day", "0"));
		
		TextView tvTotalHourDawahPF = (TextView) findViewById(R.id.tvTotalHourDawahPF);
		tvTotalHourDawahPF.setText(monthlyPlan.getString("dawah_total_hour", "0"));
		
		TextView tvNumberPeopleDawahPF = (TextView) findViewById(R.id.tvNumberPeopleDawahPF);
		tvNumberPeopleDawahPF.setText(monthlyPlan.getString("dawah_people", "0"));
		
		// Organization figures: total days and average hours.
		TextView tvTotalDayOrganizationPF = (TextView) findViewById(R.id.tvTotalDayOrganizationPF);
		tvTotalDayOrganizationPF.setText(monthlyPlan.getString("organization_total_day", "0"));
		
		TextView tvAverageHourOrganizationPF = (TextView) findViewById(R.id.tvAverageHourOrganizationPF);
		tvAverageHourOrganizationPF.setText(monthlyPlan.getString("organization_average_hour", "0"));
		
		// Gift counts read from keys prefixed "gift_". Keys match exactly, case included, as with
		// "gift_Chattrasongbad".
		TextView tvIslmaicLiteraturetGiftPF = (TextView) findViewById(R.id.tvIslmaicLiteraturetGiftPF);
		tvIslmaicLiteraturetGiftPF.setText(monthlyPlan.getString("gift_literature", "0"));
		
		TextView tvKishorPaperGiftPF = (TextView) findViewById(R.id.tvKishorPaperGiftPF);
		tvKishorPaperGiftPF.setText(monthlyPlan.getString("gift_paper", "0"));
		
		TextView tvKishorEnglishGiftPF = (TextView) findViewById(R.id.tvKishorEnglishGiftPF);
		tvKishorEnglishGiftPF.setText(monthlyPlan.getString("gift_english", "0"));
		
		TextView tvChattrasongbadGiftPF = (TextView) findViewById(R.id.tvChattrasongbadGiftPF);
		tvChattrasongbadGiftPF.setText(monthlyPlan.getString("gift_Chattrasongbad", "0"));
		
		TextView tvPerspectiveGiftPF = (TextView) findViewById(R.id.tvPerspectiveGiftPF);
		tvPerspectiveGiftPF.setText(monthlyPlan.getString("gift_perspective", "0"));
		
		TextView tvIntroductionGiftPF = (TextView) findViewById(R.id.tvIntroductionGiftPF);
		tvIntroductionGiftPF.setText(monthlyPlan.getString("gift_introduction", "0"));
		
		TextView tvClassRoutiniftPF = (TextView) findViewById(R.id.tvClassRoutiniftPF);
		tvClassRoutiniftPF.setText(monthlyPlan.getString("gift_routin", "0"));
		
		TextView tvStikarKarrdGiftPF = (TextView) findViewById(R.id.tvStikarKarrdGiftPF);
		tvStikarKarrdGiftPF.setText(monthlyPlan.getString("gift_stikar", "0"));
		
		TextView tvUpoharGiftPF = (TextView) findViewById(R.id.tvUpoharGiftPF);
		tvUpoharGiftPF.setText(monthlyPlan.getString("gift_upohar", "0"));
		
		// Increment counts read from keys prefixed "increment_". The applicant views read the keys
		// ending in "A".
		TextView tvMemberIncrementPF = (TextView) findViewById(R.id.tvMemberIncrementPF);
		tvMemberIncrementPF.setText(monthlyPlan.getString("increment_member", "0"));
		
		TextView tvMemberApplicantIncrementPF = (TextView) findViewById(R.id.tvMemberApplicantIncrementPF);
		tvMemberApplicantIncrementPF.setText(monthlyPlan.getString("increment_memberA", "0"));
		
		TextView tvAssociateIncrementPF = (TextView) findViewById(R.id.tvAssociateIncrementPF);
		tvAssociateIncrementPF.setText(monthlyPlan.getString("increment_associate", "0"));
		
		TextView tvAssociateApplciantIncrementPF = (TextView) findViewById(R.id.tvAssociateApplciantIncrementPF);
		tvAssociateApplciantIncrementPF.setText(monthlyPlan.getString("increment_associateA", "0"));
		
		TextView tvWorkerIncrementPF = (TextView) findViewById(R.id.tvWorkerIncrementPF);
		tvWorkerIncrementPF.setText(monthlyPlan.getString("increment_worker", "0"));
		
		TextView tvSupporterIncrementPF = (TextView) findViewById(R.id.tvSupporterIncrementPF);
		tvSupporterIncrementPF.setText(monthlyPlan.getString("increment_supporter", "0"));
		
		TextView tvFriendIncrementPF = (TextView) findViewById(R.id.tvFriendIncrementPF);
		tvFriendIncrementPF.setText(monthlyPlan.getString("increment_friend", "0"));
		
		TextView tvWellWisherIncrementPF = (TextView) findViewById(R.id.tvWellWisherIncrementPF);
		tvWellWisherIncrementPF.setText(monthlyPlan.getString("increment_wellwisher", "0"));
		
		// Each remaining item maps to one key, and several keys differ from their view id:
		// tvTabelBankPF reads "table_bank" and tvMuharramContactPF reads "muharrama_contact".
		TextView tvBaitulmalPF = (TextView) findViewById(R.id.tvBaitulmalPF);
		tvBaitulmalPF.setText(monthlyPlan.getString("baitulmal", "0"));
		
		TextView tvStudentWellfarePF = (TextView) findViewById(R.id.tvStudentWellfarePF);
		tvStudentWellfarePF.setText(monthlyPlan.getString("student_wellfare", "0"));
		
		TextView tvPitchAndJarPF = (TextView) findViewById(R.id.tvPitchAndJarPF);
		tvPitchAndJarPF.setText(monthlyPlan.getString("pitch_jar", "0"));
		
		TextView tvTabelBankPF = (TextView) findViewById(R.id.tvTabelBankPF);
		tvTabelBankPF.setText(monthlyPlan.getString("table_bank", "0"));
		
		TextView tvCriticismPF = (TextView) findViewById(R.id.tvCriticismPF);
		tvCriticismPF.setText(monthlyPlan.getString("criticism", "0"));
		
		TextView tvPhysicalExPF = (TextView) findViewById(R.id.tvPhysicalExPF);
		tvPhysicalExPF.setText(monthlyPlan.getString("physical", "0"));
		
		TextView tvNewspaperPF = (TextView) findViewById(R.id.tvNewspaperPF);
		tvNewspaperPF.setText(monthlyPlan.getString("newspaper", "0"));
		
		TextView tvMuharramContactPF = (TextView) findViewById(R.id.tvMuharramContactPF);
		tvMuharramContactPF.setText(monthlyPlan.getString("muharrama_contact", "0"));
		
		TextView tvNonMuslimFriendPF = (TextView) findViewById(R.id.tvNonMuslimFriendPF);
		tvNonMuslimFriendPF.setText(monthlyPlan.getString("nonmuslim_contact", "0"));
		
		TextView tvFriendOrganizationPF = (TextView) findViewById(R.id.tvFriendOrganizationPF);
		tvFriendOrganizationPF.setText(monthlyPlan.getString("friend_organization", "0"));
		
		
		
		
	} //initialize()
}
