/*
 * Shows one row per category, with its heading from targetList and a count of people that
 * DatabaseHelper returns for the matching label in categoryShowList. Each getView call queries the
 * database for that row's category and displays the size of the returned list, so counts are
 * recomputed whenever a row is drawn.
 */
package com.zentabex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentabex.model.DatabaseHelper;
import com.zentabex.mydemo.R;

import java.util.ArrayList;

public class CustomAdapterForTargetList extends BaseAdapter {

	Context context;
	Typeface myTypeface;

	// db is for getting info from database
	DatabaseHelper helper;
	private static final String KEY_NAME = "target_name";
	// names of the people in a category, counted for each row
	ArrayList<String> allName = new ArrayList<String>();

	
	String[] targetList = {
			"সদস্য",
			"সদস্য প্রার্থী(প্রশ্নপত্র)",
			"সদস্য প্রার্থী(আবেদনপত্র)",	
			"সাথী",		
			"সাথী প্রার্থী",	
			"কর্মী",
          };
	
	/**
	 * Paired with targetList by index; getCount uses targetList's length to index this array, so
	 * both must keep the same length and order.
	 */
	String[] categoryShowList = {
			"member",
			"member candidate(question)",
			"member candidate(application)",	
			"associate",		
			"associate candidate",	
			"worker",
          };
	 
	public CustomAdapterForTargetList(Context context ) {
		this.context = context;
		helper = new DatabaseHelper(context);
	}

	@Override
	public int getCount() {

		return targetList.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

    	// to set siyam roopali
  	    myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Siyamrupali.ttf");

		View v; 
		// Recycled rows are reused as they are, and every text is set again below, so old values
		// are overwritten.
		if(convertView == null)
		{
			v = inflater.inflate(R.layout.list_items_target, null);
		}else
		{
			v = convertView;
		}

		TextView myText = (TextView) v.findViewById(R.id.tvItemTargetList);
		myText.setTypeface(myTypeface);
		myText.setText(targetList[position]);

		TextView number = (TextView) v.findViewById(R.id.tvNumberTargetList);
		// Looks up the target_name column with the English label; the row shows only how many
		// entries come back.
		allName = helper.getAllPersonInfoForCategory(KEY_NAME, categoryShowList[position]);

		number.setText(allName.size() + "");
        
		return v;

	}
	
	

}
