/*
 * Shows one stored daily report for the day passed in the launching Intent. onCreate reads the
 * "dayId" and "monthId" extras, puts dayId in the title and then calls initalize, which asks
 * DatabaseHelper for that day's record as a key/value map. Each text value is copied into its
 * matching EditText by column key. The three check boxes are set from flag values, where "1" means
 * checked.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zentabex.model.DatabaseHelper;

import java.util.HashMap;

public class SearchReportByDayResult extends Activity {

	/**
	 * Each view field is bound with findViewById and filled inside initalize, so none of them are
	 * usable before onCreate has called it.
	 */
	EditText etAyatQuranSRDR;
	EditText etMemorizeQuranSRDR;
	EditText etHadisHadithSRDR;
	EditText etMemorizeHadithSRDR;
	EditText etIslamicPageSRDR;
	EditText etOtherPageSRDR;
	EditText etTotalHourStudySRDR;
	EditText etTotalClassStudySRDR;
	EditText etPresentClassStudySRDR;
	EditText etJamaatSRDR;

	EditText etKajjaSRDR;
	EditText etMemberContactSRDR;
	EditText etAssociateContactSRDR;
	EditText etWorkerContactSRDR;
	EditText etSupporterContactSRDR;
	EditText etFriendContactSRDR;
	EditText etBookGiftSRDR;
	EditText etTalentStudentContactSRDR;
	EditText etWellWisherContactSRDR;
	EditText etTotalHourDawahSRDR;
	EditText etTotalHourOrganizationSRDR;
	CheckBox cbNewspaperSRDR;
	CheckBox cbPhysicalExSRDR;
	CheckBox cbCriticismSRDR;

	/**
	 * Shared scratch value that holds the last parsed flag; each check box block overwrites it
	 * before reading it.
	 */
	int cbState = -1;
	
	TextView tvTitle;
	
	HashMap<String, String> dailyReport;
	
	DatabaseHelper dbHelper;
	
	/**
	 * Taken from the Intent extras in onCreate; it is both the title text and the lookup key for
	 * the database query.
	 */
	String dayId;
	String monthId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must define every view id looked up below, or findViewById returns null and
		// the following setText call fails.
		setContentView(R.layout.daily_report_form_search);
		// Created before initalize runs, because initalize queries the database through it.
		dbHelper = new DatabaseHelper(this);
		
		tvTitle = (TextView) findViewById(R.id.tvTitleSRDR);
		dayId = getIntent().getStringExtra("dayId");
		monthId = getIntent().getStringExtra("monthId");
		
		tvTitle.setText(dayId);
		
		// Must run after dayId is read, since the lookup inside uses it.
		initalize();
	}

	private void initalize() {
		// Keys are the record's column names; a key missing from the map gives null, and
		// TextView.setText(null) leaves the field empty.
		HashMap<String, String> myMap = dbHelper
				.getDailyReportFromDatabase(dayId);

		etAyatQuranSRDR = (EditText) findViewById(R.id.etAyatQuranSRDR);
		etAyatQuranSRDR.setText(myMap.get("quran_ayat"));
		etMemorizeQuranSRDR = (EditText) findViewById(R.id.etMemorizeQuranSRDR);
		etMemorizeQuranSRDR.setText(myMap.get("quran_memorize"));

		etHadisHadithSRDR = (EditText) findViewById(R.id.etHadisHadithSRDR);
		etHadisHadithSRDR.setText(myMap.get("hadith_ayat"));

		etMemorizeHadithSRDR = (EditText) findViewById(R.id.etMemorizeHadithSRDR);
		etMemorizeHadithSRDR.setText(myMap.get("hadith_memorize"));

		etIslamicPageSRDR = (EditText) findViewById(R.id.etIslamicPageSRDR);
		etIslamicPageSRDR.setText(myMap.get("islamic_page"));

		etOtherPageSRDR = (EditText) findViewById(R.id.etOtherPageSRDR);
		etOtherPageSRDR.setText(myMap.get("other_page"));

		etTotalHourStudySRDR = (EditText) findViewById(R.id.etTotalHourStudySRDR);
		etTotalHourStudySRDR.setText(myMap.get("total_study"));

		etTotalClassStudySRDR = (EditText) findViewById(R.id.etTotalClassStudySRDR);
		etTotalClassStudySRDR.setText(myMap.get("total_class"));

		etPresentClassStudySRDR = (EditText) findViewById(R.id.etPresentClassStudySRDR);
		etPresentClassStudySRDR.setText(myMap.get("present_class"));

		etJamaatSRDR = (EditText) findViewById(R.id.etJamaatSRDR);
		etJamaatSRDR.setText(myMap.get("namaz_jamaat"));

		etKajjaSRDR = (EditText) findViewById(R.id.etKajjaSRDR);
		etKajjaSRDR.setText(myMap.get("namaz_kajja"));

		etMemberContactSRDR = (EditText) findViewById(R.id.etMemberContactSRDR);
		etMemberContactSRDR.setText(myMap.get("contact_member"));

		etAssociateContactSRDR = (EditText) findViewById(R.id.etAssociateContactSRDR);
		etAssociateContactSRDR.setText(myMap.get("contact_associate"));

		etWorkerContactSRDR = (EditText) findViewById(R.id.etWorkerContactSRDR);
		etWorkerContactSRDR.setText(myMap.get("contact_worker"));

		etSupporterContactSRDR = (EditText) findViewById(R.id.etSupporterContactSRDR);
		etSupporterContactSRDR.setText(myMap.get("contact_supporter"));

		etFriendContactSRDR = (EditText) findViewById(R.id.etFriendContactSRDR);
		etFriendContactSRDR.setText(myMap.get("contact_friend"));

		etBookGiftSRDR = (EditText) findViewById(R.id.etBookGiftSRDR);
		// The book gift field is filled from the "contact_school" key.
		etBookGiftSRDR.setText(myMap.get("contact_school"));

		etTalentStudentContactSRDR = (EditText) findViewById(R.id.etTalentStudentContactSRDR);
		etTalentStudentContactSRDR.setText(myMap.get("contact_talent"));

		etWellWisherContactSRDR = (EditText) findViewById(R.id.etWellWisherContactSRDR);
		etWellWisherContactSRDR.setText(myMap.get("contact_wellwisher"));

		etTotalHourDawahSRDR = (EditText) findViewById(R.id.etTotalHourDawahSRDR);
		etTotalHourDawahSRDR.setText(myMap.get("dawah_work"));

		etTotalHourOrganizationSRDR = (EditText) findViewById(R.id.etTotalHourOrganizationSRDR);
		etTotalHourOrganizationSRDR.setText(myMap.get("organizational_work"));

		// newspaper
		cbNewspaperSRDR = (CheckBox) findViewById(R.id.cbNewspaperSRDR);
		// Cleared first so the box stays unchecked when the key is absent; with "1" it is checked,
		// and with "0" or any other number it stays unchecked. A non-numeric value makes
		// Integer.parseInt throw NumberFormatException.
		cbNewspaperSRDR.setChecked(false);
		if (myMap.get("newspaper") != null) {
			cbState = Integer.parseInt(myMap.get("newspaper"));
			if (cbState == 1) {
				cbNewspaperSRDR.setChecked(true);
			} else {
				cbNewspaperSRDR.setChecked(false);
			}
		}

		// physical Exercise
		cbPhysicalExSRDR = (CheckBox) findViewById(R.id.cbPhysicalExSRDR);
		// Same flag rule as the newspaper box, read from the "physical" key.
		cbPhysicalExSRDR.setChecked(false);
		if (myMap.get("physical") != null) {
			cbState = Integer.parseInt(myMap.get("physical"));
			if (cbState == 1) {
				cbPhysicalExSRDR.setChecked(true);
			} else {
				cbPhysicalExSRDR.setChecked(false);
			}
		}

		// criticism
		cbCriticismSRDR = (CheckBox) findViewById(R.id.cbCriticismSRDR);
		// Same flag rule, read from the "criticism" key.
		cbCriticismSRDR.setChecked(false);
		if (myMap.get("criticism") != null) {
			cbState = Integer.parseInt(myMap.get("criticism"));
			if (cbState == 1) {
				cbCriticismSRDR.setChecked(true);
			} else {
				cbCriticismSRDR.setChecked(false);
			}
		}

	}

}
