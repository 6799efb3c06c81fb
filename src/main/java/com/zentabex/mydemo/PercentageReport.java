/*
 * Shows percentage statistics for one month and lets the user step between months with the arrow
 * buttons. month holds the shown month and is moved by setPreviousMonth and setNextMonth.
 * refreshCalendar then rebuilds the heading and sets a new adapter, because the adapter receives
 * monthId only when it is constructed. Moving forward stops at the month in which the screen was
 * opened.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForPercentageReport;

import java.util.Calendar;

public class PercentageReport extends Activity {

	ListView lvPercentage;
	/**
	 * currentMonth is fixed at creation and is the latest month that can be shown.
	 */
	Calendar month, currentMonth;
	ImageButton ibPrevious, ibNext;
	TextView tvHeaderPercentage;
	String monthId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.percentage_report);

		month = Calendar.getInstance();
		currentMonth = Calendar.getInstance();

		tvHeaderPercentage = (TextView) findViewById(R.id.tvTitlePR);
		// Full month name and year; the same text is passed to the adapter to select that month's
		// data.
		monthId = DateFormat.format("MMMM yyyy", month).toString();

		tvHeaderPercentage.setText(monthId);

		lvPercentage = (ListView) findViewById(R.id.lvForPercentageStatistics);
		lvPercentage.setAdapter(new CustomAdapterForPercentageReport(this,
				monthId));

		ibPrevious = (ImageButton) findViewById(R.id.ibPreviousPR);
		ibNext = (ImageButton) findViewById(R.id.ibNextPR);

		ibPrevious.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPreviousMonth();
				refreshCalendar();
			}
		});

		ibNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (setNextMonth()) {
					refreshCalendar();
				}
			}
		});

	}

	/**
	 * This method use to refresh the calendar to change month using arrow image
	 * buttons
	 */
	private void refreshCalendar() {
		tvHeaderPercentage = (TextView) findViewById(R.id.tvTitlePR);
		monthId = DateFormat.format("MMMM yyyy", month).toString();
		tvHeaderPercentage.setText(monthId);
		
		Toast.makeText(this, monthId, Toast.LENGTH_SHORT).show();

		lvPercentage = (ListView) findViewById(R.id.lvForPercentageStatistics);
		lvPercentage.setAdapter(new CustomAdapterForPercentageReport(this,
				monthId));

	}

	/**
	 * This method is use for previous month setting using the
	 * image(triangle)button for calendar
	 */
	private void setPreviousMonth() {

		// January wraps to December of the previous year, and any other month steps back by one.
		// Each step leaves the day at 1, so the shown month never depends on how many days the
		// neighbouring month has.
		if (month.get(Calendar.MONTH) == month
				.getActualMinimum(Calendar.MONTH)) {
			month.set((month.get(Calendar.YEAR) - 1),
					month.getActualMaximum(Calendar.MONTH), 1);
		} else {
			month.add(Calendar.MONTH, -1);
			month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1);
		}

	}

	/**
	 * This method is use for next month setting using the image(triangle)button
	 * for calendar
	 */
	private boolean setNextMonth() {

		// Stops at the current month and returns false so that the caller does not refresh.
		if (month.get(Calendar.YEAR) == currentMonth.get(Calendar.YEAR)
				&& month.get(Calendar.MONTH) == currentMonth.get(Calendar.MONTH)) {
			Toast.makeText(getApplicationContext(),
					"You can't submit report later than current month !",
					Toast.LENGTH_SHORT).show();
			return false;
		}

		// December rolls over to January of the next year; any other month increases by one, with
		// the day kept at 1.
		if (month.get(Calendar.MONTH) == month
				.getActualMaximum(Calendar.MONTH)) {
			month.set((month.get(Calendar.YEAR) + 1),
					month.getActualMinimum(Calendar.MONTH), 1);
		} else {
			month.set(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1,
					1);
		}
		return true;
	}

}
