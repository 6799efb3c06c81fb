/*
 * Builds a summary report over a number of previous days and shows it as a two-column Android
 * list, with a fixed label beside a computed value on each row. The constructor passes the context
 * and day count to PreviousDaysReportCalculation, then collects all 31 values into allData through
 * getAllDataLoaded. The figures are therefore computed once and are not recalculated while this
 * adapter exists. getView pairs row position n with label n and value n, which works only because
 * the label array and the value list are built in the same order and have the same length.
 */
package com.zentabex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentabex.model.PreviousDaysReportCalculation;
import com.zentabex.mydemo.R;

import java.util.ArrayList;

/*
 * Custom Adapter for the report of the previous days
 use getAllLoadedData() to get all report by an array list*/

public class CustomAdapterForPreviousDaysReport extends BaseAdapter {
    Context context;
    /**
     * Row labels in display order; the label at index n must describe the value added n-th in
     * getAllDataLoaded, and the array length (31) is what getCount returns.
     */
    String[] taskForLastDaysReportList = {"কুরআন মোট দিন", "গড় আয়াত", "মোট মুখস্ত আয়াত", "হাদীস মোট দিন", "গড় হাদীস", "মোট মুখস্ত হাদীস", "ইসলামী সাহিত্য পৃষ্ঠা", "অন্যান্য সাহিত্য পৃষ্ঠা", "মোট পৃষ্ঠা", "পাঠ্যপুস্তক মোট দিন", "পাঠ্যপুস্তক গড় ঘন্টা", "মোট ক্লাস", "উপস্থিত ক্লাস", "মোট জামায়াতে নামাজ", "গড় জামায়াতে নামাজ", "মোট ক্বাজা", "সদস্য যোগাযোগ", "সাথী যোগাযোগ", "কর্মী যোগাযোগ", "সমর্থক যোগাযোগ", "বন্ধু যোগাযোগ", "বই বিতরণ", "মেধাবী ছাত্র যোগাযোগ", "শুভাকাংখী যোগাযোগ", "দাওয়াতী কাজ মোট দিন", "দাওয়াতী কাজ মোট ঘন্টা", "সাংগঠনিক কাজ মোট  দিন", "সাংগঠনিক কাজ গড় ঘন্টা", "পত্রপত্রিকা পাঠ", "শরীরচর্চা", "আত্নসমালোচনা"};
    /**
     * Holds 31 values, one per label, filled once in the constructor; getView reads from it by
     * position, and getAllLoadedData returns this same list.
     */
    private ArrayList<String> allData;
    private PreviousDaysReportCalculation calculation;
    /**
     * Keys that tell the calculation methods which recorded item to total; some rows have no key
     * because their value comes from getAverage, getTotalPage or getTotalDawahHour, which take no
     * argument.
     */
    private static final String QURAN_AYAT = "quran_ayat", QURAN_MEMORIZE = "quran_memorize", HADITH_AYAT = "hadith_ayat",
            HADITH_MEMORIZE = "hadith_memorize", ISLAMIC_PAGE = "islamic_page", OTHER_PAGE = "other_page", TOTAL_STUDY = "total_study", TOTAL_CLASS = "total_class",
            PRESENT_CLASS = "present_class", NAMAZ_JAMAAT = "namaz_jamaat", NAMAZ_KAJJA = "namaz_kajja", CONTACT_MEMBER = "contact_member", CONTACT_ASSOCIATE = "contact_associate", CONTACT_WORKER = "contact_worker",
            CONTACT_SUPPORTER = "contact_supporter", CONTACT_FRIEND = "contact_friend", CONTACT_SCHOOL = "contact_school", CONTACT_TALENT = "contact_talent",
            CONTACT_WELLWISHER = "contact_wellwisher", DAWAH_WORK = "dawah_work", ORGANIZATIONAL_WORK = "organizational_work", NEWSPAPER = "newspaper", PHYSICAL = "physical",
            CRITICISM = "criticism";

    /*This constructor will take two parameter.
     * Context of the Activity in which adapter will used
     * @Param int dayNo - number of previous days to generate report */
    public CustomAdapterForPreviousDaysReport(Context c, int dayNo) {
        context = c;
        // This must run before getAllDataLoaded on the next line, because that method calls
        // methods on this field; with the two lines swapped, it would be null and the constructor
        // would throw a NullPointerException.
        calculation = new PreviousDaysReportCalculation(context, dayNo);
        allData = getAllDataLoaded();
    }

    /**
     * Returns the field itself, not a copy, so any change the caller makes to the list shows up in
     * rows that getView draws afterwards.
     */
    public ArrayList<String> getAllLoadedData() {
        return allData;
    }

    @Override
    public int getCount() {
        // The row count comes from the label array, so allData must hold at least as many entries,
        // or getView would fail at the higher positions.
        return taskForLastDaysReportList.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Siyamrupali.ttf");
        // A layout is inflated only when there is no recycled row; a reused row already holds both
        // TextViews and is refilled below.
        if (v == null) {
            LayoutInflater inflter = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            v = inflter.inflate(R.layout.list_item_last_days_report, null);
        }

        TextView taskName = (TextView) v.findViewById(R.id.tvTaskNameForLastDaysReport);
        // Only the label column gets the asset typeface; the value column keeps the font set by
        // the layout.
        taskName.setTypeface(myTypeface);

        TextView itemData = (TextView) v.findViewById(R.id.tvItemForLastDaysReport);

        // Each case shows the label and value at the index equal to position. For example,
        // position 25 shows the 26th label and allData.get(25), the result of getTotalDawahHour().
        // A position outside 0 to 30 matches no case.
        switch (position) {
            case 0:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(0));
                break;
            case 1:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(1));
                break;
            case 2:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(2));
                break;
            case 3:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(3));
                break;
            case 4:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(4));
                break;
            case 5:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(5));
                break;
            case 6:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(6));
                break;
            case 7:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(7));
                break;
            case 8:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(8));
                break;
            case 9:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(9));
                break;
            case 10:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(10));
                break;
            case 11:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(11));
                break;
            case 12:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(12));
                break;
            case 13:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(13));
                break;
            case 14:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(14));
                break;
            case 15:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(15));
                break;
            case 16:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(16));
                break;
            case 17:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(17));
                break;
            case 18:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(18));
                break;
            case 19:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(19));
                break;
            case 20:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(20));
                break;
            case 21:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(21));
                break;
            case 22:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(22));
                break;
            case 23:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(23));
                break;
            case 24:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(24));
                break;
            case 25:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(25));
                break;
            case 26:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(26));
                break;
            case 27:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(27));
                break;
            case 28:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(28));
                break;
            case 29:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(29));
                break;
            case 30:
                taskName.setText(taskForLastDaysReportList[position]);
                itemData.setText(allData.get(30));
                break;
        }

        return v;
    }

    /*Method will return all loaded data as list of String
     * All loaded data will be added according to the task array list*/
    public ArrayList<String> getAllDataLoaded() {
        // This local list hides the field of the same name, and the constructor stores the
        // returned list. Each add fills the row at the same index: the tenth add (index 9) is
        // getTotalDay(TOTAL_STUDY), and the eleventh is the getAverage() call after it. Inserting,
        // removing or reordering an add moves every later value onto the wrong label.
        ArrayList<String> allData = new ArrayList<>();
        allData.add(calculation.getTotalDay(QURAN_AYAT));
        // All five getAverage() calls get no key and each sits directly after the total for its
        // item. Keep that pairing when editing, because the call is not told which item it belongs
        // to.
        allData.add(calculation.getAverage());
        allData.add(calculation.getTotalOccuranceNumber(QURAN_MEMORIZE));
        allData.add(calculation.getTotalDay(HADITH_AYAT));
        allData.add(calculation.getAverage());
        allData.add(calculation.getTotalOccuranceNumber(HADITH_MEMORIZE));
        allData.add(calculation.getTotalIslamicPage(ISLAMIC_PAGE));
        allData.add(calculation.getTotalOtherPage(OTHER_PAGE));
        // getTotalPage() takes no key; it follows the Islamic and other page totals, which fill
        // the two rows before it.
        allData.add(calculation.getTotalPage());
        allData.add(calculation.getTotalDay(TOTAL_STUDY));
        allData.add(calculation.getAverage());
        allData.add(calculation.getTotalOccuranceNumber(TOTAL_CLASS));
        allData.add(calculation.getTotalOccuranceNumber(PRESENT_CLASS));
        allData.add(calculation.getTotalOccuranceNumber(NAMAZ_JAMAAT));
        allData.add(calculation.getAverage());
        allData.add(calculation.getTotalOccuranceNumber(NAMAZ_KAJJA));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_MEMBER));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_ASSOCIATE));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_WORKER));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_SUPPORTER));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_FRIEND));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_SCHOOL));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_TALENT));
        allData.add(calculation.getTotalOccuranceNumber(CONTACT_WELLWISHER));
        // Dawah days use getTotalDayDawah instead of getTotalDay, and the hours on the next row
        // come from getTotalDawahHour(), which takes no argument.
        allData.add(calculation.getTotalDayDawah(DAWAH_WORK));
        allData.add(calculation.getTotalDawahHour());
        allData.add(calculation.getTotalDay(ORGANIZATIONAL_WORK));
        allData.add(calculation.getAverage());
        allData.add(calculation.getTotalOccuranceNumber(NEWSPAPER));
        allData.add(calculation.getTotalOccuranceNumber(PHYSICAL));
        allData.add(calculation.getTotalOccuranceNumber(CRITICISM));
        // The returned list holds 31 entries, matching taskForLastDaysReportList one for one.
        return allData;
    }
}
