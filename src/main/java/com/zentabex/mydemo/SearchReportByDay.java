/*
 * Lets the user pick a day on a calendar. If the day is before today, it waits two seconds behind
 * a progress dialog and opens the day result screen, passing the day and its month as formatted
 * strings. The date listener keeps selectedDate, dayId and monthId in step, and onClick only reads
 * them.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.Toast;

import java.util.Calendar;

public class SearchReportByDay extends Activity implements View.OnClickListener {

	CalendarView myCalendar;
	Button bDayFinder;
	ProgressDialog pd;
	Calendar selectedDate;
	Calendar today;
	String dayId = "";
	String monthId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_report_by_day);

		myCalendar = (CalendarView) findViewById(R.id.cvDayFinder);
		bDayFinder = (Button) findViewById(R.id.bFindDayReport);
		selectedDate = Calendar.getInstance();
		// A clone, so later changes to selectedDate leave this reference point fixed.
		today = (Calendar) selectedDate.clone();

		myCalendar
				.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
					public void onSelectedDayChange(CalendarView view,
							int year, int month, int dayOfMonth) {
						// set keeps the time of day copied at creation, so picking today gives a
						// date equal to today, not before it.
						selectedDate.set(year, month, dayOfMonth);
						dayId = DateFormat.format("EE, dd MMMM yyyy",
								selectedDate).toString();
						monthId = DateFormat.format("MMMM yyyy", selectedDate)
								.toString();
					}
				});
				bDayFinder.setOnClickListener(this);
	} // onCreate()

	public void onClick(View v) {
		// Until a date is picked, selectedDate equals today, so the toast shows and the empty
		// dayId is never sent.
		if (selectedDate.before(today)) {
			pd = ProgressDialog.show(SearchReportByDay.this, "",
					"Searching. Please wait...");
			Thread splashThread = new Thread() {
				public void run() {
					try {
						sleep(2000);
					} catch (InterruptedException e) {
					} finally {
						pd.dismiss();
						Intent i = new Intent(SearchReportByDay.this,
								SearchReportByDayResult.class);
						i.putExtra("dayId", dayId);
						i.putExtra("monthId", monthId);
						startActivity(i);
					}
				}
			};
			splashThread.start();
		} else {
			Toast.makeText(SearchReportByDay.this,
					"Only previous report can be seen !!", Toast.LENGTH_SHORT)
					.show();
		}
	}

}
