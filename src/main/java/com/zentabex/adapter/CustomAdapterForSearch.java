/*
 * Shows a caller-supplied array of strings as rows of an Android list, one row per element, each
 * drawn in a font loaded from the app's assets. The constructor stores a reference to the array,
 * and every getCount and getView call reads it, so its current length sets the row count.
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

public class CustomAdapterForSearch extends BaseAdapter{
    Context context;
    String[] searchArray;
    Typeface myTypeface;
    public  CustomAdapterForSearch(Context c, String[] searchArray){
        context=c;
        this.searchArray=searchArray;
    }

    @Override
    public int getCount() {
        return searchArray.length;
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
        View vi = view;
        // Only a null view is inflated; a recycled row keeps its layout, and its font and text are
        // overwritten below.
        if (view == null) {
            vi = new View(context);
            vi = inflter.inflate(R.layout.list_items_search, null);

        }
        myTypeface = Typeface.createFromAsset(context.getAssets(),"fonts/princ.ttf");
        TextView myText=(TextView) vi.findViewById(R.id.tv_list_item_search);
        myText.setTypeface(myTypeface);
        myText.setText(searchArray[i]);
        return vi;
    }
}
