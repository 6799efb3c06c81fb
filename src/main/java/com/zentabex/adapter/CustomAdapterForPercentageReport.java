/*
 * Fills a 28-row list with one task per row, each row showing a label, the planned monthly value,
 * the reported value and how much of the plan was reached. Planned values come from a
 * SharedPreferences file named after the month id and are read with fixed string keys. Reported
 * values come from MonthlyReportCalculation methods, most of them given the month id and one of
 * the key constants below. getView picks what to show by position through a switch, and
 * getPercentage turns each plan/report pair into display text. Both the preferences and the
 * calculation object are created by getData, which only row 0 calls, so row 0 must be built before
 * any other row.
 */
package com.zentabex.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentabex.model.MonthlyReportCalculation;
import com.zentabex.mydemo.R;

/**
 * Rows are identified only by position: getCount, the label array and the switch in getView all
 * use the same 0 to 27 indexing.
 */
public class CustomAdapterForPercentageReport extends BaseAdapter {

	/**
	 * Used for the font asset, the layout inflater and, through getData, the preferences and
	 * calculation object.
	 */
	Context context;
	/**
	 * Stays null until getData runs; every row after 0 reads it without creating it.
	 */
	MonthlyReportCalculation calculation;
	/**
	 * Preferences file named by monthId that holds the planned values; null until getData runs.
	 */
	SharedPreferences monthlyPlan;
	/**
	 * Set only by the constructor; it names the preferences file and is passed to most calculation
	 * methods.
	 */
	String monthId = "";

	/**
	 * Loads nothing; the plan and calculation are set up later by getData when row 0 is built.
	 */
	public CustomAdapterForPercentageReport(Context context, String monthId) {

		this.context = context;
		this.monthId = monthId;

	}

	/**
	 * Each call opens the month's preferences and builds a new MonthlyReportCalculation, replacing
	 * the previous one; case 0 calls this every time row 0 is bound.
	 */
	public void getData(Context context) {

		monthlyPlan = context.getSharedPreferences(monthId,
				context.MODE_PRIVATE);
		calculation = new MonthlyReportCalculation(context);

	}

	/**
	 * Returns "no plan" when the plan is zero, negative or blank, "100%" when the report meets or
	 * passes the plan, and otherwise the whole-number share of the plan reached, e.g. plan "30"
	 * and report "20" give "66%".
	 */
	public String getPercentage(String sPlan, String sReport) {

		double dPlan = 0;
		double dReport = 0;

		// A null or empty string counts as zero; a non-numeric string makes Double.valueOf throw
		// NumberFormatException.
		if (sPlan != null && !sPlan.equals("")) {
			dPlan = Double.valueOf(sPlan);
		}
		if (sReport != null && !sReport.equals("")) {
			dReport = Double.valueOf(sReport);
		}

		// Checked before the division, so a zero plan never divides; a blank report with a valid
		// plan falls through and gives "0%".
		if (dPlan <= 0) {
			return "no plan";
		}

		// Caps the result, so a report of 45 against a plan of 30 shows "100%" rather than "150%".
		if (dReport >= dPlan) {
			return "100%";
		}

		// With plan 30 and report 20 this is 66.66..., which the int cast below truncates to 66
		// rather than rounding to 67.
		double value = 100 * dReport / dPlan;

		// whole percent, without the fractional part
		return (int) value + "%";
	}

	/**
	 * Key constants passed as the second argument to calculation methods alongside monthId; some
	 * share spelling with plan keys, but getView writes plan keys as literals.
	 */
	private static final String QURAN_AYAT = "quran_ayat";

	private static final String HADITH_AYAT = "hadith_ayat";

	private static final String ISLAMIC_PAGE = "islamic_page";

	private static final String OTHER_PAGE = "other_page";

	private static final String TOTAL_STUDY = "total_study";

	private static final String TOTAL_CLASS = "total_class";

	private static final String PRESENT_CLASS = "present_class";

	private static final String NAMAZ_JAMAAT = "namaz_jamaat";

	private static final String CONTACT_MEMBER = "contact_member";

	private static final String CONTACT_ASSOCIATE = "contact_associate";

	private static final String CONTACT_WORKER = "contact_worker";

	private static final String CONTACT_SUPPORTER = "contact_supporter";

	private static final String CONTACT_FRIEND = "contact_friend";

	private static final String CONTACT_SCHOOL = "contact_school";

	private static final String CONTACT_TALENT = "contact_talent";

	private static final String CONTACT_WELLWISHER = "contact_wellwisher";

	private static final String DAWAH_WORK = "dawah_work";

	private static final String ORGANIZATIONAL_WORK = "organizational_work";

	private static final String NEWSPAPER = "newspaper";

	private static final String PHYSICAL = "physical";

	private static final String CRITICISM = "criticism";

	/**
	 * Row labels in display order; the index in each trailing comment must match the case of the
	 * same number in getView.
	 */
	String[] taskForPercentageList = { "কুরআন দিন", // 0
			"গড় আয়াত", // 1
			"হাদীস দিন", // 2
			"গড় হাদীস", // 3
			"ইসলামিক পৃষ্ঠা", // 4
			"অন্যান্য পৃষ্ঠা", // 5
			"মোট পৃষ্ঠা", // 6
			"পাঠ্যপুস্তক দিন",// 7
			"পাঠ্যপুস্তক ঘন্টা",// 8
			"মোট ক্লাস", // 9
			"উপস্থিত ক্লাস", // 10
			"মোট জামায়াত", // 11
			"গড় জামায়াত", // 12
			"সদস্য যোগাযোগ", // 13
			"সাথী যোগাযোগ", // 14
			"কর্মী যোগাযোগ", // 15
			"সমর্থক যোগাযোগ", // 16
			"বন্ধু যোগাযোগ", // 17
			"স্কুল ছাত্র", // 18
			"মেধাবী ছাত্র", // 19
			"শুভাকাংখী", // 20
			"দাওয়াত দিন", // 21
			"দাওয়াত ঘন্টা", // 22
			"সংগঠন দিন", // 23
			"সংগঠন ঘন্টা", // 24
			"পত্রপত্রিকা", // 25
			"শরীরচর্চা", // 26
			"আত্নসমালোচনা" // 27
	};

	/**
	 * Row count is the label array length, so a label added without a matching case still gets a
	 * row, which the switch leaves untouched.
	 */
	@Override
	public int getCount() {

		return taskForPercentageList.length;
	}

	/**
	 * Rows carry no item objects, so callers get null for every position.
	 */
	@Override
	public Object getItem(int pos) {

		return null;
	}

	/**
	 * Every row reports id 0.
	 */
	@Override
	public long getItemId(int pos) {

		return 0;
	}

	/**
	 * Builds or refills one row; every case sets all four texts, so a recycled view shows nothing
	 * left over from the row it held before.
	 */
	@Override
	public View getView(int pos, View view, ViewGroup viewGroup) {

		View v = view;

		// Loaded from assets on each call and applied only to the task name.
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(),
				"fonts/Siyamrupali.ttf");

		// Inflates only when the list offers no recycled view to reuse.
		if (v == null) {

			LayoutInflater vi = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = new View(context);
			v = vi.inflate(R.layout.list_item_percentage_report, null);
		}

		String sTotalIslamicPage;

		String sTotalOtherPage;

		String sTotalPage;

		String sTotalClass;

		String sTotalPresentClass;

		String memberContact;

		String associateContact;

		String workerContact;

		String friendContact;

		String supporterContact;

		String schoolContact;

		String talentContact;

		String wellwisherContact;

		String jamaat;

		String jamaatAverage;

		String totalDawahDay;

		String totalDawahHour;

		String totalOrganizationDay;

		String averageOrganizationHour;

		String totalStudyDay;

		String totalHadithDay;

		String totalQuranDay;

		TextView taskName, taskPlan, taskReport, taskPercentage;

		// These four ids must exist in list_item_percentage_report, or findViewById returns null
		// and the setText calls below fail.
		taskName = (TextView) v.findViewById(R.id.tvTaskName);
		taskName.setTypeface(myTypeface);

		taskPlan = (TextView) v.findViewById(R.id.tvTaskPlan);
		taskReport = (TextView) v.findViewById(R.id.tvTaskReport);
		taskPercentage = (TextView) v.findViewById(R.id.tvTaskPercentage);

		switch (pos) {

		// The only place getData is called, which sets up monthlyPlan and calculation for this and
		// every later row.
		case 0:
			getData(context);
			totalQuranDay = calculation.getQuranTotalDay(monthId, QURAN_AYAT);
			taskName.setText(taskForPercentageList[pos]);

			// A blank stored plan shows "--"; the percentage then reads the same key with a
			// default of "0", so a missing key and an empty value both give "no plan".
			if (monthlyPlan.getString("quran_day", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("quran_day", ""));
			}
			taskReport.setText(totalQuranDay);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("quran_day", "0"), totalQuranDay));

			break;
		// Uses calculation and monthlyPlan without calling getData, relying on case 0 having run.
		case 1:
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("quran_ayat", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("quran_ayat", ""));
			}
			// The average comes from a calculation method that takes no month or key argument.
			taskReport.setText(calculation.getQuranAverageAyat());
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("quran_ayat", "0"),
					calculation.getQuranAverageAyat()));

			break;

		case 2:
			// The hadith day count takes HADITH_AYAT as its key, just as case 0 passes QURAN_AYAT
			// for the Quran day count.
			totalHadithDay = calculation
					.getHadithTotalDay(monthId, HADITH_AYAT);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("hadith_day", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("hadith_day", ""));
			}
			taskReport.setText(totalHadithDay);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("hadith_day", "0"), totalHadithDay));

			break;

		case 3:
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("hadith_ayat", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("hadith_ayat", ""));
			}
			taskReport.setText(calculation.getHadithAverageHadis());
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("hadith_ayat", "0"),
					calculation.getHadithAverageHadis()));

			break;

		case 4:
			sTotalIslamicPage = calculation.getTotalIslamicPage(monthId,
					ISLAMIC_PAGE);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("islamic_page", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("islamic_page", ""));
			}
			taskReport.setText(sTotalIslamicPage);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("islamic_page", "0"),
					sTotalIslamicPage));

			break;

		case 5:
			sTotalOtherPage = calculation.getTotalOtherPage(monthId, OTHER_PAGE);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("other_page", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("other_page", ""));
			}
			taskReport.setText(sTotalOtherPage);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("other_page", "0"), sTotalOtherPage));

			break;

		case 6:
			// The page total takes no arguments, unlike the separate Islamic and other page counts
			// in cases 4 and 5.
			sTotalPage = calculation.getTotalPage();
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("total_page", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("total_page", ""));
			}
			taskReport.setText(sTotalPage);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("total_page", "0"), sTotalPage));

			break;

		case 7:
			// The plan key "total_study" is the same string as TOTAL_STUDY, which is also passed
			// to the calculation.
			totalStudyDay = calculation.getTotalStudyDay(monthId, TOTAL_STUDY);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("total_study", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("total_study", ""));
			}
			taskReport.setText(totalStudyDay);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("total_study", "0"), totalStudyDay));

			break;
		case 8:
			taskName.setText(taskForPercentageList[pos]);

			// The plan is read under "average_study" and compared with the value from
			// getAverageStudyHour.
			if (monthlyPlan.getString("average_study", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("average_study", ""));
			}
			taskReport.setText(calculation.getAverageStudyHour());
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("average_study", "0"),
					calculation.getAverageStudyHour()));

			break;

		case 9:
			sTotalClass = calculation.getTotalClass(monthId, TOTAL_CLASS);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("total_class", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("total_class", ""));
			}
			taskReport.setText(sTotalClass);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("total_class", "0"), sTotalClass));

			break;

		case 10:
			// Reuses getTotalClass with PRESENT_CLASS, so total and present class counts differ
			// only in the key passed.
			sTotalPresentClass = calculation.getTotalClass(monthId,
					PRESENT_CLASS);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("present_class", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("present_class", ""));
			}
			taskReport.setText(sTotalPresentClass);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("present_class", "0"),
					sTotalPresentClass));

			break;

		case 11:
			jamaat = calculation.getTotalJamaat(monthId, NAMAZ_JAMAAT);
			taskName.setText(taskForPercentageList[pos]);

			// The plan key "jamaat_waktto" differs from NAMAZ_JAMAAT, which is only the key given
			// to getTotalJamaat.
			if (monthlyPlan.getString("jamaat_waktto", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("jamaat_waktto", ""));
			}
			taskReport.setText(jamaat);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("jamaat_waktto", "0"), jamaat));

			break;

		case 12:
			// Compared with the plan under "jamaat_average"; unlike case 11 no month or key is
			// passed.
			jamaatAverage = calculation.getJamaatAverage();
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("jamaat_average", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("jamaat_average", ""));
			}
			taskReport.setText(jamaatAverage);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("jamaat_average", "0"), jamaatAverage));

			break;

		case 13:
			// Rows 13 to 20 all use getAllContact and differ only in the contact key; each plan
			// key matches its constant's string.
			memberContact = calculation.getAllContact(monthId,
					CONTACT_MEMBER);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_member", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_member", ""));
			}
			taskReport.setText(memberContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_member", "0"), memberContact));

			break;
		case 14:
			associateContact = calculation.getAllContact(
					monthId, CONTACT_ASSOCIATE);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_associate", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_associate", ""));
			}
			taskReport.setText(associateContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_associate", "0"), associateContact));

			break;
		case 15:
			workerContact = calculation.getAllContact(monthId,
					CONTACT_WORKER);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_worker", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_worker", ""));
			}
			taskReport.setText(workerContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_worker", "0"), workerContact));

			break;
		case 16:
			supporterContact = calculation.getAllContact(
					monthId, CONTACT_SUPPORTER);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_supporter", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_supporter", ""));
			}
			taskReport.setText(supporterContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_supporter", "0"), supporterContact));

			break;
		case 17:
			friendContact = calculation.getAllContact(monthId,
					CONTACT_FRIEND);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_friend", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_friend", ""));
			}
			taskReport.setText(friendContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_friend", "0"), friendContact));

			break;
		case 18:
			schoolContact = calculation.getAllContact(monthId,
					CONTACT_SCHOOL);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_school", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_school", ""));
			}
			taskReport.setText(schoolContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_school", "0"), schoolContact));

			break;
		case 19:
			talentContact = calculation.getAllContact(monthId,
					CONTACT_TALENT);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_talent", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_talent", ""));
			}
			taskReport.setText(talentContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_talent", "0"), talentContact));

			break;
		case 20:
			wellwisherContact = calculation.getAllContact(
					monthId, CONTACT_WELLWISHER);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("contact_wellwisher", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("contact_wellwisher", ""));
			}
			taskReport.setText(wellwisherContact);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("contact_wellwisher", "0"), wellwisherContact));

			break;
		case 21:
			// Rows 21 and 23 count days with separate calculation methods, each given monthId and
			// its own work key.
			totalDawahDay = calculation
					.getTotalDayDawah(monthId, DAWAH_WORK);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("dawah_total_day", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("dawah_total_day", ""));
			}
			taskReport.setText(totalDawahDay);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("dawah_total_day", "0"), totalDawahDay));

			break;
		case 22:
			// The plan for this row is read under "dawah_total_hour", and the percentage uses the
			// value stored here.
			totalDawahHour = calculation.getTotalDawahHour();
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("dawah_total_hour", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("dawah_total_hour", ""));
			}
			taskReport.setText(calculation.getTotalDawahHour());
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("dawah_total_hour", "0"), totalDawahHour));

			break;
		case 23:
			totalOrganizationDay = calculation.getTotalDayOrganization(
					monthId, ORGANIZATIONAL_WORK);
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("organization_total_day", "").trim()
					.equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("organization_total_day",
						""));
			}
			taskReport.setText(totalOrganizationDay);
			taskPercentage
					.setText(getPercentage(
							monthlyPlan.getString("organization_total_day", "0"),
							totalOrganizationDay));

			break;
		case 24:
			// Compared with the plan under "organization_average_hour"; no month or key is passed.
			averageOrganizationHour = calculation
					.getAverageOrganizationHour();
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("organization_average_hour", "")
					.trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString(
						"organization_average_hour", ""));
			}
			taskReport.setText(averageOrganizationHour);
			taskPercentage.setText(getPercentage(
					monthlyPlan.getString("organization_average_hour", "0"),
					averageOrganizationHour));

			break;
		case 25:
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("newspaper", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("newspaper", ""));
			}
			// Rows 25 to 27 share getAllRest with different keys; the report text and the
			// percentage each call it separately.
			taskReport
					.setText(calculation.getAllRest(monthId, NEWSPAPER));
			taskPercentage
					.setText(getPercentage(
							monthlyPlan.getString("newspaper", "0"), calculation
									.getAllRest(monthId, NEWSPAPER)));

			break;
		case 26:
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("physical", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("physical", ""));
			}
			taskReport.setText(calculation.getAllRest(monthId, PHYSICAL));
			taskPercentage
					.setText(getPercentage(monthlyPlan.getString("physical",
							"0"), calculation.getAllRest(monthId, PHYSICAL)));

			break;
		case 27:
			taskName.setText(taskForPercentageList[pos]);

			if (monthlyPlan.getString("criticism", "").trim().equals("")) {
				taskPlan.setText("--");
			} else {
				taskPlan.setText(monthlyPlan.getString("criticism", ""));
			}
			taskReport.setText(calculation.getAllRest(monthId, CRITICISM));
			taskPercentage
					.setText(getPercentage(
							monthlyPlan.getString("criticism", "0"), calculation
									.getAllRest(monthId, CRITICISM)));
			break;
		}

		// Returned whether newly inflated or recycled, with the texts of this position set.
		return v;
	}
}
