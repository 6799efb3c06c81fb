/*
 * Shows a fixed list of eleven Bengali planning labels as rows of an Android list, one row per
 * array element, each drawn in a font loaded from the app's assets. getCount tells the list how
 * many rows to ask for, and getView fills row i with the label at index i.
 */
package com.zentabex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentabex.mydemo.R;

public class CustomAdapterForPlanning extends BaseAdapter{
    Context context;
    /**
     * The row labels in display order; the length of this array is the row count that getCount
     * reports.
     */
    String[] planList ={"কুরআন অধ্যয়ন","হাদীস অধ্যয়ন","সাহিত্য অধ্যয়ন","পাঠ্য পুস্তক অধ্যয়ন","নামাজ","যোগাযোগ","সাংগঠনিক দায়িত্ব পালন","বিতরণ","বৃদ্ধি","বায়তুলমাল","বিবিধ"};
    Typeface myTypeface;
    public  CustomAdapterForPlanning(Context c){
        context=c;
    }

    @Override
    public int getCount() {
        return planList.length;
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflter = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        View v=view;
        // A non-null view is a recycled row whose layout already holds tv_list_data, so only a
        // null view is inflated; the font and text are set again either way.
        if (view == null) {
            v = inflter.inflate(R.layout.list_items_planning, null);
        }
        myTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/Siyamrupali.ttf");
        TextView myText=(TextView)v.findViewById(R.id.tv_list_data);
        myText.setTypeface(myTypeface);
        myText.setText(planList[i]);
        return v;
    }
}
