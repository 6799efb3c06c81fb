/*
 * Shows one month's personal report on screen and lets the user email it as plain text. onCreate
 * reads the month key from the launching intent and loads that month's stored row through
 * DatabaseHelper. initialize then fills read-only TextViews with figures from
 * MonthlyReportCalculation and editable fields with values from the row map. When the send button
 * is tapped, onClick builds the message body from whatever the views hold at that moment and
 * addresses it to the email kept in the "login" preferences. It offers the message through a
 * chooser narrowed to apps that handle mailto links, so the views themselves are the shared state
 * and initialize must run before the body is built.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.model.DatabaseHelper;
import com.zentabex.model.MonthlyReportCalculation;

import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * The activity is its own click listener and registers itself only on the send button, so onClick
 * does not check which view fired.
 */
public class SearchReportByMonthResult extends Activity implements View.OnClickListener{

	/**
	 * Keys passed to MonthlyReportCalculation together with the month id; each one picks the
	 * stored quantity a figure is computed from. The row map read in initialize uses its own rf_
	 * string keys instead.
	 */
	private static final String KEEPING_REPORT = "keeping_report";
	private static final String QURAN_AYAT = "quran_ayat";
	private static final String QURAN_MEMORIZE = "quran_memorize";
	private static final String HADITH_AYAT = "hadith_ayat";
	private static final String HADITH_MEMORIZE = "hadith_memorize";
	private static final String ISLAMIC_PAGE = "islamic_page";
	private static final String OTHER_PAGE = "other_page";
	private static final String TOTAL_STUDY = "total_study";
	private static final String TOTAL_CLASS = "total_class";
	private static final String PRESENT_CLASS = "present_class";
	private static final String NAMAZ_JAMAAT = "namaz_jamaat";
	private static final String NAMAZ_KAJJA = "namaz_kajja";
	private static final String CONTACT_MEMBER = "contact_member";
	private static final String CONTACT_ASSOCIATE = "contact_associate";
	private static final String CONTACT_WORKER = "contact_worker";
	private static final String CONTACT_SUPPORTER = "contact_supporter";
	private static final String CONTACT_FRIEND = "contact_friend";
	private static final String CONTACT_TALENT = "contact_talent";
	private static final String CONTACT_SCHOOL = "contact_school";
	private static final String CONTACT_WELLWISHER = "contact_wellwisher";
	private static final String DAWAH_WORK = "dawah_work";
	private static final String ORGANIZATIONAL_WORK = "organizational_work";
	private static final String NEWSPAPER = "newspaper";
	private static final String PHYSICAL = "physical";
	private static final String CRITICISM = "criticism";
	
	/**
	 * Created in onCreate and used only to load this month's row; the calculation object is built
	 * from the activity, not from this helper.
	 */
	DatabaseHelper helper;
	/**
	 * Stored values for the month keyed by column name; get returns null for a key the map lacks,
	 * and TextView.setText shows null as empty text, so an absent column appears as a blank field
	 * rather than failing.
	 */
	HashMap<String, String>monthlyReport;
	/**
	 * Opened in onCreate and read only in onClick, where its "email" entry becomes the recipient.
	 */
	SharedPreferences login;
	TextView tvTitle;
	Button bSendEmail;
	/**
	 * Replaced in onCreate by the intent extra; if the launching intent carries no "monthId"
	 * extra, getStringExtra returns null and that null is passed on as is to the title, the row
	 * query and every calculation call.
	 */
	String monthId="";
	
	/**
	 * Figures computed per month; each is set once in initialize and copied verbatim into the
	 * email body by getReadyToSendData.
	 */
	TextView tvReportKeepingRF,// রিপোর্ট রাখার দিন
			tvDayQuranRF, // কুরআন দিন
			tvAverageQuranRF, // কুরআন গড় আয়াত
			tvMemorizeQuranRF, // কুরআন মুখস্থ
			tvDayHadithRF, // হাদিস দিন
			tvAverageHadithRF, // হাদিস গড়
			tvMemorizeHadithRF, // হাদিস মুখস্থ
			tvIslamicPageRF, // ইসলামিক পাতা
			tvOtherPageRF, // অন্যান্য পাতা
			tvTotalPageRF, // মোট পাতা হিসাব
			tvTotalDayStudyRF, // অধ্যায়ন দিন
			tvAverageHourStudyRF, // অধ্যায়ন গড় ঘণ্টা
			tvTotalClassStudyRF, // অধ্যায়ন ক্লাস হিসাব
			tvPresentClassStudyRF, // অধ্যায়ন উপস্থিতি
			tvJamaatRF, // জামাআত হিসাব
			tvJamaatAverageRF, // জামাআত গড় হিসাব
			tvKajjaRF, // জামাআত কাজা
			tvMemberContactRF, // সদস্য
			tvAssociateContactRF, // সাথী
			tvWorkerContactRF, // কর্মী
			tvSupporterContactRF, // সমর্থক
			tvFriendContactRF, // বন্ধু
			tvTalentStudentContactRF, // প্রতিভা ছাত্রের
			tvWellWisherContactRF, // শুভাকাংখী
			tvTotalDayDawahRF, // দাওয়াতী কাজ
			tvTotalHourDawahRF, // দাওয়াতী ঘন্টা
			tvTotalDayOrganizationRF, // সাংগঠনিক কাজ
			tvAverageHourOrganizationRF,// সাংগঠনিক ঘন্টা
			tvIslmaicBookGiftRF, // ইসলামীক বইগিফট
			tvNewspaperRF, // পত্রপত্রিকা
			tvPhysicalExRF, // শরীর চর্চা
			tvCriticismRF; // আত্মসমালোচনা
	
	/**
	 * Prefilled from the stored row and editable on screen; getReadyToSendData reads their current
	 * text, so edits made before tapping send go into the email, while nothing in this class
	 * writes them back to the database.
	 */
	EditText etDarseQuranRF, // কুরআন দরস
			etDarseHadithRF, // হাদিস দরস
			etBookNoteRF, // নোট তৈরি
			etNumberPeopleDawahRF, // দাওয়াতী কাজ
			etSchoolStudentRF, // স্কুল ছাত্র যোগাযোগ
			etTeacherContactRF, // শিক্ষক যোগাযোগ
			etVIPContactRF, // VIP যোগাযোগ
			etKishorPaperGiftRF, // কিশোর কলমের পত্রিকা
			etKishorEnglishGiftRF, // কিশোর কলমের ইংরেজী
			etChattrasongbadGiftRF, // ছাত্রসংবাদ
			etPerspectiveGiftRF, // Perspective
			etIntroductionGifRF, // পরিচিতি
			etClassRoutiniftRF, // ক্লাস রুটিন
			etStikarKarrdGiftRF, // স্টিকার/কার্ট
			etUpoharGiftRF, // উপোহার /Sms
			etMemberIncrementRF, // সদস্য বৃদ্ধি
			etMemberApplicantIncrementRF, // সদস্য প্রার্থী বৃদ্ধি
			etAssociateIncrementRF, // সাথী বৃদ্ধি
			etAssociateApplciantIncrementRF, // সাথী প্রার্থী বৃদ্ধি
			etWorkerIncrementRF, // কর্মী বৃদ্ধি
			etFriendIncrementRF, // বন্ধু বৃদ্ধি
			etSupporterIncrementRF, // সমর্থক বৃদ্ধি
			etWellWisherIncrementRF, // শুভাকাংখী বৃদ্ধি
			etBaitulmalRF, // বায়তুলমাল
			etStudentWellfareRF, // ছাত্র কল্যাণ
			etPitchAndJarRF, // কলস/হাড়ি
			etTabelBankRF, // টেবিল ব্যাংক
			etMuharramContactRF, // মহার্রমা
			etNonMuslimFriendRF, // অমুসলিম
			etFriendOrganizationRF;// বন্ধু

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call here or in initialize,
		// otherwise every lookup returns null.
		setContentView(R.layout.search_report_by_month);
		helper = new DatabaseHelper(this);
		tvTitle = (TextView) findViewById(R.id.tvTitleRF);
		// The month key arrives as a string extra from whichever screen started this one and is
		// used unchanged as the title and as the lookup key everywhere below.
		monthId = getIntent().getStringExtra("monthId");
		tvTitle.setText(monthId);
		login = getSharedPreferences("login", MODE_PRIVATE);
		// Loaded before initialize because initialize fills the editable fields from this map;
		// reordering these two lines would make every get call fail.
		monthlyReport = helper.getAllDataFromT3(monthId);
		initialize();
		
		// The listener is attached after initialize, and getReadyToSendData dereferences every
		// view field, so all views must already be bound before a tap can be handled.
		bSendEmail = (Button)findViewById(R.id.bSendReportRF);
		bSendEmail.setOnClickListener(this);
		
		
	}
	/**
	 * Binds each view and sets its text in one pass. A single calculation instance serves every
	 * figure, which matters for the getters that take no month or key.
	 */
	private void initialize() {
		// Built once per screen and shared by every call below; creating a fresh instance for one
		// of the no-argument getters would cut it off from whatever the earlier calls on this
		// instance hold.
		MonthlyReportCalculation calculation =new MonthlyReportCalculation(this);

		tvReportKeepingRF = (TextView) findViewById(R.id.tvReportKeepingRF);
		tvReportKeepingRF.setText(calculation.getMonthlyReportKeepingDays(monthId,KEEPING_REPORT));

		tvDayQuranRF = (TextView) findViewById(R.id.tvDayQuranRF);
		tvDayQuranRF.setText(calculation.getQuranTotalDay(monthId, QURAN_AYAT));

		tvAverageQuranRF = (TextView) findViewById(R.id.tvAverageQuranRF);
		// Takes no month or key, so any month-specific result can only come from state inside this
		// calculation instance; keep it after the Quran day call on the same instance.
		tvAverageQuranRF.setText(calculation.getQuranAverageAyat());

		tvMemorizeQuranRF = (TextView) findViewById(R.id.tvMemorizeQuranRF);
		tvMemorizeQuranRF.setText(calculation.getQuranTotalMemorize(monthId, QURAN_MEMORIZE));

		tvDayHadithRF = (TextView) findViewById(R.id.tvDayHadithRF);
		tvDayHadithRF.setText(calculation.getHadithTotalDay(monthId, HADITH_AYAT));

		tvAverageHadithRF = (TextView) findViewById(R.id.tvAverageHadithRF);
		// Same pattern as the Quran average: no arguments, so it stays after the Hadith day call
		// on this instance.
		tvAverageHadithRF.setText(calculation.getHadithAverageHadis());

		tvMemorizeHadithRF = (TextView) findViewById(R.id.tvMemorizeHadithRF);
		tvMemorizeHadithRF.setText(calculation.getHadithTotalMemorize(monthId, HADITH_MEMORIZE));

		tvIslamicPageRF = (TextView) findViewById(R.id.tvIslamicPageRF);
		tvIslamicPageRF.setText(calculation.getTotalIslamicPage(monthId, ISLAMIC_PAGE));

		tvOtherPageRF = (TextView) findViewById(R.id.tvOtherPageRF);
		tvOtherPageRF.setText(calculation.getTotalOtherPage(monthId, OTHER_PAGE));

		tvTotalPageRF = (TextView) findViewById(R.id.tvTotalPageRF);
		// Called with no arguments after both page totals, so a combined figure can only draw on
		// what this instance gathered from the two calls before it; moving it above them would
		// change what it can see.
		tvTotalPageRF.setText(calculation.getTotalPage());

		tvTotalDayStudyRF = (TextView) findViewById(R.id.tvTotalDayStudyRF);
		tvTotalDayStudyRF.setText(calculation.getTotalStudyDay(monthId, TOTAL_STUDY));

		tvAverageHourStudyRF = (TextView) findViewById(R.id.tvAverageHourStudyRF);
		// No-argument getter placed after the study-day call on the same instance, following the
		// pattern above.
		tvAverageHourStudyRF.setText(calculation.getAverageStudyHour());

		tvTotalClassStudyRF = (TextView) findViewById(R.id.tvTotalClassStudyRF);
		tvTotalClassStudyRF.setText(calculation.getTotalClass(monthId, TOTAL_CLASS));

		tvPresentClassStudyRF = (TextView) findViewById(R.id.tvPresentClassStudyRF);
		// Same method as the total-class figure; only the key differs, so the two views differ
		// solely in which stored quantity is read for the month.
		tvPresentClassStudyRF.setText(calculation.getTotalClass(monthId, PRESENT_CLASS));

		tvJamaatRF = (TextView) findViewById(R.id.tvJamaatRF);
		tvJamaatRF.setText(calculation.getTotalJamaat(monthId, NAMAZ_JAMAAT));

		tvJamaatAverageRF = (TextView) findViewById(R.id.tvJamaatAverageRF);
		// No-argument getter kept after the Jamaat total call on this instance.
		tvJamaatAverageRF.setText(calculation.getJamaatAverage());

		tvKajjaRF = (TextView) findViewById(R.id.tvKajjaRF);
		tvKajjaRF.setText(calculation.getTotalKajja(monthId, NAMAZ_KAJJA));

		tvMemberContactRF = (TextView) findViewById(R.id.tvMemberContactRF);
		// Every contact category goes through one method, distinguished only by its key, so adding
		// a category means a new key constant, a new view and one more call of this shape.
		tvMemberContactRF.setText(calculation.getAllContact(monthId, CONTACT_MEMBER));

		tvAssociateContactRF = (TextView) findViewById(R.id.tvAssociateContactRF);
		tvAssociateContactRF.setText(calculation.getAllContact(monthId, CONTACT_ASSOCIATE));

		tvWorkerContactRF = (TextView) findViewById(R.id.tvWorkerContactRF);
		tvWorkerContactRF.setText(calculation.getAllContact(monthId, CONTACT_WORKER));

		tvSupporterContactRF = (TextView) findViewById(R.id.tvSupporterContactRF);
		tvSupporterContactRF.setText(calculation.getAllContact(monthId, CONTACT_SUPPORTER));

		tvFriendContactRF = (TextView) findViewById(R.id.tvFriendContactRF);
		tvFriendContactRF.setText(calculation.getAllContact(monthId, CONTACT_FRIEND));

		tvTalentStudentContactRF = (TextView) findViewById(R.id.tvTalentStudentContactRF);
		tvTalentStudentContactRF.setText(calculation.getAllContact(monthId, CONTACT_TALENT));

		tvWellWisherContactRF = (TextView) findViewById(R.id.tvWellWisherContactRF);
		tvWellWisherContactRF.setText(calculation.getAllContact(monthId, CONTACT_WELLWISHER));

		tvTotalDayDawahRF = (TextView) findViewById(R.id.tvTotalDayDawahRF);
		tvTotalDayDawahRF.setText(calculation.getTotalDayDawah(monthId, DAWAH_WORK));

		tvTotalHourDawahRF = (TextView) findViewById(R.id.tvTotalHourDawahRF);
		// Takes no arguments and follows the Dawah day call, relying on this same calculation
		// instance.
		tvTotalHourDawahRF.setText(calculation.getTotalDawahHour());

		tvTotalDayOrganizationRF = (TextView) findViewById(R.id.tvTotalDayOrganizationRF);
		tvTotalDayOrganizationRF.setText(calculation.getTotalDayOrganization(monthId, ORGANIZATIONAL_WORK));

		tvAverageHourOrganizationRF = (TextView) findViewById(R.id.tvAverageHourOrganizationRF);
		// No-argument getter following the organizational-day call on this instance.
		tvAverageHourOrganizationRF.setText(calculation.getAverageOrganizationHour());

		// From here the editable fields take stored values straight from the row map. Each rf_ key
		// must match a column name in the map returned by getAllDataFromT3 exactly, because a key
		// that does not match yields a blank field with no error.
		etDarseQuranRF = (EditText) findViewById(R.id.etDarseQuranRF);
		etDarseQuranRF.setText(monthlyReport.get("rf_quran_darse"));
		
		etDarseHadithRF = (EditText) findViewById(R.id.etDarseHadithRF);
		etDarseHadithRF.setText(monthlyReport.get("rf_hadith_darse"));

		etBookNoteRF = (EditText) findViewById(R.id.etBookNoteRF);
		etBookNoteRF.setText(monthlyReport.get("rf_literature_note"));

		etNumberPeopleDawahRF = (EditText) findViewById(R.id.etNumberPeopleDawahRF);
		etNumberPeopleDawahRF.setText(monthlyReport.get("rf_dawah_pepole"));

		etSchoolStudentRF = (EditText) findViewById(R.id.etSchoolStudentRF);
		etSchoolStudentRF.setText(monthlyReport.get("rf_school_contact"));

		etTeacherContactRF = (EditText) findViewById(R.id.etTeacherContactRF);
		etTeacherContactRF.setText(monthlyReport.get("rf_teacher_contact"));

		etVIPContactRF = (EditText) findViewById(R.id.etVIPContactRF);
		etVIPContactRF.setText(monthlyReport.get("rf_vip_contact"));

		tvIslmaicBookGiftRF = (TextView) findViewById(R.id.tvIslmaicBookGiftRF);
		tvIslmaicBookGiftRF.setText(calculation.getAllContact(monthId, CONTACT_SCHOOL));

		etKishorPaperGiftRF = (EditText) findViewById(R.id.etKishorPaperGiftRF);
		etKishorPaperGiftRF.setText(monthlyReport.get("rf_gift_paper"));

		etKishorEnglishGiftRF = (EditText) findViewById(R.id.etKishorEnglishGiftRF);
		etKishorEnglishGiftRF.setText(monthlyReport.get("rf_gift_english"));

		etChattrasongbadGiftRF = (EditText) findViewById(R.id.etChattrasongbadGiftRF);
		etChattrasongbadGiftRF.setText(monthlyReport.get("rf_gift_chattrasongbad"));

		etPerspectiveGiftRF = (EditText) findViewById(R.id.etPerspectiveGiftRF);
		etPerspectiveGiftRF.setText(monthlyReport.get("rf_gift_perspective"));

		etIntroductionGifRF = (EditText) findViewById(R.id.etIntroductionGifRF);
		etIntroductionGifRF.setText(monthlyReport.get("rf_gift_introduction"));

		etClassRoutiniftRF = (EditText) findViewById(R.id.etClassRoutiniftRF);
		etClassRoutiniftRF.setText(monthlyReport.get("rf_gift_routin"));

		etStikarKarrdGiftRF = (EditText) findViewById(R.id.etStikarKarrdGiftRF);
		etStikarKarrdGiftRF.setText(monthlyReport.get("rf_gift_stikar"));

		etUpoharGiftRF = (EditText) findViewById(R.id.etUpoharGiftRF);
		etUpoharGiftRF.setText(monthlyReport.get("rf_gift_upohar"));

		etMemberIncrementRF = (EditText) findViewById(R.id.etMemberIncrementRF);
		etMemberIncrementRF.setText(monthlyReport.get("rf_increment_member"));

		etMemberApplicantIncrementRF = (EditText) findViewById(R.id.etMemberApplicantIncrementRF);
		etMemberApplicantIncrementRF.setText(monthlyReport.get("rf_increment_memberA"));

		etAssociateIncrementRF = (EditText) findViewById(R.id.etAssociateIncrementRF);
		etAssociateIncrementRF.setText(monthlyReport.get("rf_increment_associate"));

		etAssociateApplciantIncrementRF = (EditText) findViewById(R.id.etAssociateApplciantIncrementRF);
		etAssociateApplciantIncrementRF.setText(monthlyReport.get("rf_increment_associateA"));

		etWorkerIncrementRF = (EditText) findViewById(R.id.etWorkerIncrementRF);
		etWorkerIncrementRF.setText(monthlyReport.get("rf_increment_worker"));

		etSupporterIncrementRF = (EditText) findViewById(R.id.etSupporterIncrementRF);
		etSupporterIncrementRF.setText(monthlyReport.get("rf_increment_supporter"));

		etFriendIncrementRF = (EditText) findViewById(R.id.etFriendIncrementRF);
		etFriendIncrementRF.setText(monthlyReport.get("rf_increment_friend"));

		etWellWisherIncrementRF = (EditText) findViewById(R.id.etWellWisherIncrementRF);
		etWellWisherIncrementRF.setText(monthlyReport.get("rf_increment_wellwisher"));

		etBaitulmalRF = (EditText) findViewById(R.id.etBaitulmalRF);
		etBaitulmalRF.setText(monthlyReport.get("rf_baitulmal"));

		etStudentWellfareRF = (EditText) findViewById(R.id.etStudentWellfareRF);
		etStudentWellfareRF.setText(monthlyReport.get("rf_student_wellfare"));

		etPitchAndJarRF = (EditText) findViewById(R.id.etPitchAndJarRF);
		etPitchAndJarRF.setText(monthlyReport.get("rf_pitch_jar"));

		etTabelBankRF = (EditText) findViewById(R.id.etTabelBankRF);
		etTabelBankRF.setText(monthlyReport.get("rf_table_bank"));

		tvNewspaperRF = (TextView) findViewById(R.id.tvNewspaperRF);
		// The last three figures share getAllRest, again told apart only by the key constant.
		tvNewspaperRF.setText(calculation.getAllRest(monthId, NEWSPAPER));

		tvPhysicalExRF = (TextView) findViewById(R.id.tvPhysicalExRF);
		tvPhysicalExRF.setText(calculation.getAllRest(monthId, PHYSICAL));

		tvCriticismRF = (TextView) findViewById(R.id.tvCriticismRF);
		tvCriticismRF.setText(calculation.getAllRest(monthId, CRITICISM));

		etMuharramContactRF = (EditText) findViewById(R.id.etMuharramContactRF);
		etMuharramContactRF.setText(monthlyReport.get("rf_muharram"));

		etNonMuslimFriendRF = (EditText) findViewById(R.id.etNonMuslimFriendRF);
		etNonMuslimFriendRF.setText(monthlyReport.get("rf_nonmuslim"));

		etFriendOrganizationRF = (EditText) findViewById(R.id.etFriendOrganizationRF);
		etFriendOrganizationRF.setText(monthlyReport.get("rf_friend_organization"));
	}
	@Override
	public void onClick(View v) {
		
		// ACTION_SEND carries a complete message (recipient, subject, body) for the chosen app to
		// open as a draft.
		final Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type marks the payload as an email, which steers the fallback chooser
		// in createEmailOnlyChooserIntent toward mail-capable apps.
		i.setType("message/rfc822");
		// EXTRA_EMAIL expects a String array, hence the one-element array; the address is whatever
		// is stored under "email" in the login preferences.
		i.putExtra(Intent.EXTRA_EMAIL, new String[] { login.getString("email", "") });
		// The subject reuses the same month key shown in the title, so a month "X" gives the
		// subject "Personal Report of Month X".
		i.putExtra(Intent.EXTRA_SUBJECT, "Personal Report of Month " + monthId);
		// The body is built at tap time, so it reflects the text currently in every view,
		// including unsaved edits in the editable fields.
		i.putExtra(Intent.EXTRA_TEXT, getReadyToSendData());

		// startActivity throws ActivityNotFoundException when nothing can handle the intent; the
		// catch turns that into a short toast instead of a crash.
		try {
			startActivity(createEmailOnlyChooserIntent(i, "Send via email"));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}

	}

	// Builds a chooser limited to the apps that handle mailto links
	public Intent createEmailOnlyChooserIntent(Intent source,
			CharSequence chooserTitle) {
		// Used only as a list: add appends, and remove(0) later takes the earliest added element,
		// so apps keep the order the package manager returned them in.
		Stack<Intent> intents = new Stack<Intent>();
		// This mailto intent is only a probe for which apps handle email links; it is never
		// started, and its address does not reach the sent message.
		Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
				"mailto", "info@domain.com", null));
		// Flags 0 means no extra filtering, so every activity matching the probe is returned.
		List<ResolveInfo> activities = getPackageManager()
				.queryIntentActivities(i, 0);

		for (ResolveInfo ri : activities) {
			// The copy constructor keeps the source's action, type and extras; setPackage then
			// limits delivery of that copy to the one app found by the probe.
			Intent target = new Intent(source);
			target.setPackage(ri.activityInfo.packageName);
			intents.add(target);
		}

		// With apps found, the first becomes the chooser's main target and the rest are passed as
		// initial intents. For example, with three apps, one is the target and the array holds the
		// other two, and all three appear in the list.
		if (!intents.isEmpty()) {
			Intent chooserIntent = Intent.createChooser(intents.remove(0),
					chooserTitle);
			// EXTRA_INITIAL_INTENTS takes an array of Parcelable, so the remaining intents are
			// copied into one sized to what is left after remove(0).
			chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
					intents.toArray(new Parcelable[intents.size()]));
			return chooserIntent;
		} else {
			// If no app answered the probe, the chooser falls back to the unpinned source intent,
			// so it lists whatever apps accept its message/rfc822 type.
			return Intent.createChooser(source, chooserTitle);
		}
	}

	/**
	 * Assembles the email body by reading back the current text of every view, so it needs
	 * initialize to have bound all fields first.
	 */
	public String getReadyToSendData(){
	
		// The body grows by repeated concatenation, one label and value at a time, in the fixed
		// order below.
		String allData="";
		
		allData+="Personal Report of Month "+monthId;
		
		// The report-keeping figure is printed as is. For example, a view showing 12 adds "Total
		// Report keeping Days: 12" followed by a newline.
		allData+="\n\nTotal Report keeping Days: "+tvReportKeepingRF.getText().toString()+"\n";
		
		// Each section opens with two blank lines and a heading line. The escaped literals below
		// are labels printed before the value that follows them and are carried into the message
		// unchanged.
		allData+="\n\n\u0995\ufffd?\u09b0\u0986\u09a8 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		// Within a section, values come in pairs: the first pair member has no line break, a run
		// of spaces separates it from the second, and the second ends the line with "\n".
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+tvDayQuranRF.getText().toString();
		allData+="     \u0997\u09dc \u0986\u09df\u09be\u09a4: "+tvAverageQuranRF.getText().toString()+"\n";
		allData+="\u09ae\ufffd?\u0996\u09b8\ufffd?\u09a4 \u0986\u09df\u09be\u09a4: "+tvMemorizeQuranRF.getText().toString();
		// The stored value from the editable field comes after the computed figures, as it does in
		// the sections that follow.
		allData+="    \u09a6\u09be\u09b0\u09b8: "+etDarseQuranRF.getText().toString()+"\n";
		
		allData+="\n\n\u09b9\u09be\u09a6\u09c0\u09b8 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+tvDayHadithRF.getText().toString();
		allData+="     \u0997\u09dc \u09b9\u09be\u09a6\u09c0\u09b8: "+tvAverageHadithRF.getText().toString()+"\n";
		allData+="\u09ae\ufffd?\u0996\u09b8\ufffd?\u09a4 \u09b9\u09be\u09a6\u09c0\u09b8: "+tvMemorizeHadithRF.getText().toString();
		allData+="      \u09a6\u09be\u09b0\u09b8: "+etDarseHadithRF.getText().toString()+"\n";
		
		allData+="\n\n\u09b8\u09be\u09b9\u09bf\u09a4\ufffd?\u09af \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u0987\u09b8\u09b2\u09be\u09ae\u09bf\u0995 \u09ae\u09cb\u099f \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+tvIslamicPageRF.getText().toString();
		allData+="     \u0985\u09a8\ufffd?\u09af\u09be\u09a8\ufffd?\u09af \u09ae\u09cb\u099f \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+tvOtherPageRF.getText().toString()+"\n";
		allData+="\u09ae\u09cb\u099f \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+tvTotalPageRF.getText().toString();
		allData+="    \u09ac\u0987 \u09a8\u09cb\u099f: "+etBookNoteRF.getText().toString()+"\n";
		
		// This section mixes only computed figures; the class total and present count both come
		// from getTotalClass with different keys.
		allData+="\n\n\u09aa\u09be\u09a0\ufffd?\u09af\u09aa\ufffd?\u09b8\ufffd?\u09a4\u0995 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+tvTotalDayStudyRF.getText().toString();
		allData+="    \u0997\u09dc \u0998\u09a8\ufffd?\u099f\u09be: "+tvAverageHourStudyRF.getText().toString()+"\n";
		allData+="\u09ae\u09cb\u099f \u0995\ufffd?\u09b2\u09be\u09b8: "+tvTotalClassStudyRF.getText().toString();
		allData+="    \u0989\u09aa\u09b8\ufffd?\u09a5\u09bf\u09a4 \u0995\ufffd?\u09b2\u09be\u09b8: "+tvPresentClassStudyRF.getText().toString()+"\n";
		
		allData+="\n\n\u09a8\u09be\u09ae\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u099c\u09be\u09ae\u09be\u09df\u09be\u09a4: "+tvJamaatRF.getText().toString();
		allData+="     \u0997\u09dc \u099c\u09be\u09ae\u09be\u09df\u09be\u09a4: "+tvJamaatAverageRF.getText().toString()+"\n";
		allData+="\u09ae\u09cb\u099f \u0995\ufffd?\u09ac\u09be\u099c\u09be: "+tvKajjaRF.getText().toString()+"\n";
		
		// This section interleaves computed contact figures with three editable contact fields, so
		// the printed order differs from the order of the view declarations.
		allData+="\n\n\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997:  \n";
		allData+="\u09b8\u09a6\u09b8\ufffd?\u09af \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvMemberContactRF.getText().toString();
		allData+="    \u09b8\u09be\u09a5\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvAssociateContactRF.getText().toString()+"\n";
		allData+="\u0995\u09b0\ufffd?\u09ae\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvWorkerContactRF.getText().toString();
		allData+="     \u09b8\u09ae\u09b0\ufffd?\u09a5\u0995 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvSupporterContactRF.getText().toString()+"\n";
		allData+="\u09ac\u09a8\ufffd?\u09a7\ufffd? \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvFriendContactRF.getText().toString();
		allData+="    \u09ae\u09c7\u09a7\u09be\u09ac\u09c0 \u099b\u09be\u09a4\ufffd?\u09b0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvTalentStudentContactRF.getText().toString()+"\n";
		allData+="\u09b8\ufffd?\u0995\ufffd?\u09b2 \u099b\u09be\u09a4\ufffd?\u09b0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997:: "+etSchoolStudentRF.getText().toString();
		allData+="     \u09b6\ufffd?\u09ad\u09be\u0995\u09be\u0982\u0996\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+tvWellWisherContactRF.getText().toString()+"\n";
		allData+="\u09b6\u09bf\u0995\ufffd?\u09b7\u0995 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+etTeacherContactRF.getText().toString();
		allData+="     VIP \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+etVIPContactRF.getText().toString()+"\n";
		
		// The Dawah section pairs the two computed figures and then adds the editable count on its
		// own line.
		allData+="\n\n\u09a6\u09be\u0993\u09df\u09be\u09a4\u09c0 \u0995\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+tvTotalDayDawahRF.getText().toString();
		allData+="     \u09ae\u09cb\u099f \u0998\u09a8\ufffd?\u099f\u09be: "+tvTotalHourDawahRF.getText().toString()+"\n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09be\u0993\u09df\u09be\u09a4: "+etNumberPeopleDawahRF.getText().toString()+"\n";
		
		allData+="\n\n\u09b8\u09be\u0982\u0997\u09a0\u09a8\u09bf\u0995 \u0995\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+tvTotalDayOrganizationRF.getText().toString();
		allData+="     \u0997\u09dc \u0998\u09a8\ufffd?\u099f\u09be: "+tvAverageHourOrganizationRF.getText().toString()+"\n";
		
		// The distribution section starts with one computed figure and continues with the editable
		// gift fields, ending with a single-value line.
		allData+="\n\n\u09ac\u09bf\u09a4\u09b0\u09a3:  \n";
		allData+="\u0987\u09b8\u09b2\u09be\u09ae\u09c0 \u09ac\u0987 "+tvIslmaicBookGiftRF.getText().toString();
		allData+="     \u0995\u09bf\u09b6\u09cb\u09b0 \u09aa\u09a4\ufffd?\u09b0\u09bf\u0995\u09be: "+etKishorPaperGiftRF.getText().toString()+"\n";
		allData+="\u09aa\u09a4\ufffd?\u09b0\u09bf\u0995\u09be \u0987\u0982\u09b0\u09c7\u099c\u09bf: "+etKishorEnglishGiftRF.getText().toString();
		allData+="     \u099b\u09be\u09a4\ufffd?\u09b0\u09b8\u0982\u09ac\u09be\u09a6: "+etChattrasongbadGiftRF.getText().toString()+"\n";
		allData+="Perspective: "+etPerspectiveGiftRF.getText().toString();
		allData+="     \u09aa\u09b0\u09bf\u099a\u09bf\u09a4\u09bf: "+etIntroductionGifRF.getText().toString()+"\n";
		allData+="\u0995\ufffd?\u09b2\u09be\u09b8 \u09b0\ufffd?\u099f\u09bf\u09a8: "+etClassRoutiniftRF.getText().toString();
		allData+="     \u09b8\ufffd?\u099f\u09bf\u0995\u09be\u09b0/\u0995\u09be\u09b0\ufffd?\u09a1: "+etStikarKarrdGiftRF.getText().toString()+"\n";
		allData+="\u0989\u09aa\u09b9\u09be\u09b0 /Sms: "+etUpoharGiftRF.getText().toString()+"\n";
	
		// The increment values are all editable fields, printed two per line in the order they are
		// bound.
		allData+="\n\n\u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf:  \n";
		allData+="\u09b8\u09a6\u09b8\ufffd?\u09af \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etMemberIncrementRF.getText().toString();
		allData+="    \u09b8\u09a6\u09b8\ufffd?\u09af \u09aa\ufffd?\u09b0\u09be\u09b0\ufffd?\u09a5\u09c0 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etMemberApplicantIncrementRF.getText().toString()+"\n";
		allData+="\u09b8\u09be\u09a5\u09c0 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etAssociateIncrementRF.getText().toString();
		allData+="     \u09b8\u09be\u09a5\u09c0 \u09aa\ufffd?\u09b0\u09be\u09b0\ufffd?\u09a5\u09c0 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etAssociateApplciantIncrementRF.getText().toString()+"\n";
		allData+="\u0995\u09b0\ufffd?\u09ae\u09c0 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etWorkerIncrementRF.getText().toString();
		allData+="      \u09ac\u09a8\ufffd?\u09a7\ufffd? \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etFriendIncrementRF.getText().toString()+"\n";
		allData+="\u09b8\u09ae\u09b0\ufffd?\u09a5\u0995 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etSupporterIncrementRF.getText().toString();
		allData+="      \u09b6\ufffd?\u09ad\u09be\u0995\u09be\u0982\u0996\u09c0 \u09ac\u09c3\u09a6\ufffd?\u09a7\u09bf: "+etWellWisherIncrementRF.getText().toString()+"\n";
		
		allData+="\n\n\u09ac\u09be\u09df\u09a4\ufffd?\u09b2\u09ae\u09be\u09b2:  \n";
		allData+="\u09ac\u09be\u09df\u09a4\ufffd?\u09b2\u09ae\u09be\u09b2: "+etBaitulmalRF.getText().toString();
		allData+="     \u099b\u09be\u09a4\ufffd?\u09b0 \u0995\u09b2\ufffd?\u09af\u09be\u09a3: "+etStudentWellfareRF.getText().toString()+"\n";
		allData+="\u0995\u09b2\u09b8/\u09b9\u09be\ufffd?\u09dc\u09bf: "+etPitchAndJarRF.getText().toString();
		allData+="      \u099f\u09c7\u09ac\u09bf\u09b2 \u09ac\ufffd?\u09af\u09be\u0982\u0995: "+etTabelBankRF.getText().toString()+"\n";

		// The final section mixes the three getAllRest figures with the last three editable
		// contact fields.
		allData+="\n\n\u09ac\u09bf\u09ac\u09bf\u09a7:  \n";
		allData+="\u09aa\u09a4\ufffd?\u09b0\u09aa\u09a4\ufffd?\u09b0\u09bf\u0995\u09be: "+tvNewspaperRF.getText().toString();
		allData+="     \u09b6\u09b0\u09c0\u09b0 \u099a\u09b0\ufffd?\u099a\u09be: "+tvPhysicalExRF.getText().toString()+"\n";
		allData+="\u0986\u09a4\ufffd?\u09a8\u09b8\u09ae\u09be\u09b2\u09cb\u099a\u09a8\u09be: "+tvCriticismRF.getText().toString();
		allData+="     \u09ae\ufffd?\u09b9\u09be\u09b0\u09b0\u09ae\u09be \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+etMuharramContactRF.getText().toString()+"\n";
		allData+="\u0985\u09ae\ufffd?\u09b8\u09b2\u09bf\u09ae \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+etNonMuslimFriendRF.getText().toString();
		allData+="     \u09ac\u09a8\ufffd?\u09a7\ufffd? \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+etFriendOrganizationRF.getText().toString()+"\n";
		
		// The result is plain text with no trailing cleanup, so it always ends with the newline
		// after the last pair.
		return allData;
		
	}
}
