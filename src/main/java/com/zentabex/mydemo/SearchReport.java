/*
 * Offers three ways to look up past reports from a list: by day, by month, or by a count of
 * previous days. By day opens a separate screen. By month opens a month-and-year picker and hands
 * the chosen month name to the month result screen. By previous days asks for a number in a small
 * dialog and passes it on as a string. Only months before today are accepted; later ones get a
 * toast.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForSearch;

import java.lang.reflect.Field;
import java.util.Calendar;

public class SearchReport extends Activity implements AdapterView.OnItemClickListener{

	/**
	 * Set by the month picker and compared with today, so only past months pass.
	 */
	Calendar selectedDate;
	Calendar today;
	ListView lvSearchList;
	private DatePickerDialog dpd;
	/**
	 * Id of the managed dialog; showDialog with this id makes the Activity call onCreateDialog.
	 */
	private final int DATE_DIALOG_ID = 61;
	private ProgressDialog pd;
	private String monthId = "";
	/**
	 * Raw text from the days dialog, kept as entered and sent as the "lastDays" extra.
	 */
	private String dayNumber = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_report_list);
		String[] searchArray = { "Search By Day","Search By Month","Search By Previous Days" };
		selectedDate = Calendar.getInstance();
		today = Calendar.getInstance();
		
		lvSearchList = (ListView)findViewById(R.id.lvSearchList);
		lvSearchList.setAdapter(new CustomAdapterForSearch(this, searchArray));
		lvSearchList.setOnItemClickListener(this);
	}

	/**
	 * Positions follow the order of searchArray in onCreate, and any other position does nothing.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		
		if (position == 0){
			startActivity(new Intent(SearchReport.this, SearchReportByDay.class));
		}
		
		if (position == 1){
			showDialog(DATE_DIALOG_ID);
		}
		
		if (position == 2){

			final Dialog dialog = new Dialog(SearchReport.this);
			dialog.setContentView(R.layout.dialog_layout_enter_last_days);
			dialog.setTitle("Enter Total Days..!!");

		final Button bCancelLastDays = (Button) dialog.findViewById(R.id.bCancelLastDays);
			final Button bSaveLastDays = (Button) dialog.findViewById(R.id.bSaveLastDays);
			final EditText etLastDaysSearchReport = (EditText) dialog.findViewById(R.id.etLastDaysSearchReport);
			
			bSaveLastDays.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String dayNo = etLastDaysSearchReport.getText().toString();
					dayNumber = dayNo;

					// Only an empty field or the exact text "0" is rejected. The text is not
					// parsed here, so any other entry is passed on unchanged.
					if (dayNumber.equals("") || dayNumber.equals("0")) {
						Toast.makeText(getApplicationContext(),"Please Enter a valid Number", Toast.LENGTH_SHORT).show();
					} else {

					// Hides the keyboard through the button's window token while the dialog is
					// still attached, before dismissing it.
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(bSaveLastDays.getWindowToken(), 0);
					dialog.dismiss();
						Intent myIntent = new Intent(getApplicationContext(),
								SearchReportByPreviousDays.class);
						myIntent.putExtra("lastDays",dayNumber);
						startActivity(myIntent);
					}
				}
			});

			bCancelLastDays.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		}

	} // onItemClick()
	
	/**
	 * The Activity calls this once per id and keeps the result, so the picker starts at the date
	 * of its first opening. Any id other than DATE_DIALOG_ID returns null.
	 */
	public Dialog onCreateDialog(int id) {

		switch (id) {

		case DATE_DIALOG_ID:
			dpd = new DatePickerDialog(SearchReport.this, mDateSetListner, today.get(Calendar.YEAR),today.get(Calendar.MONTH), today.get(Calendar.DATE));

			// Hide the day picker so only month and year can be chosen
			try {
				// Searches only fields declared directly on the dialog's class, then on the picker
				// field's declared type. Either "mDayPicker" or "mDaySpinner" gets hidden.
				Field[] datePickerDialogFields = dpd.getClass().getDeclaredFields();
				for (Field datePickerDialogField : datePickerDialogFields) {
					if (datePickerDialogField.getName().equals("mDatePicker")) {
						datePickerDialogField.setAccessible(true);
						DatePicker datePicker = (DatePicker) datePickerDialogField.get(dpd);
						Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
						for (Field datePickerField : datePickerFields) {
							if ("mDayPicker".equals(datePickerField.getName())||"mDaySpinner".equals(datePickerField.getName())) {
								datePickerField.setAccessible(true);
								Object dayPicker = datePickerField.get(datePicker);
								((View) dayPicker).setVisibility(View.GONE);
							}
						}
					}

				}
			} catch (Exception ex) {}
			// If any reflective step throws, the empty catch swallows it and the dialog still
			// opens, with the day column visible.
			dpd.setTitle("Please set your month");
			return dpd;
		}
		return null;

	} // onCreateDialog
	
	public DatePickerDialog.OnDateSetListener mDateSetListner = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {

			// dayOfMonth still comes from the picker, but only month and year reach monthId.
			selectedDate.set(year, monthOfYear, dayOfMonth);
			monthId = DateFormat.format("MMMM yyyy", selectedDate).toString();
			// A month after the current one fails this check and shows the toast instead.
			if (selectedDate.before(today)) {
				pd = ProgressDialog.show(SearchReport.this, "","Searching. Please wait...");
				// Waits two seconds off the main thread. The finally block runs even if sleep is
				// interrupted, so the dialog always closes and the result screen always opens with
				// the monthId set above.
				Thread splashThread = new Thread() {
					public void run() {
						try {
							sleep(2000);
						} catch (InterruptedException e) {
						} finally {
							pd.dismiss();
							Intent i = new Intent(getApplicationContext(),SearchReportByMonthResult.class);
							i.putExtra("monthId", monthId);
							startActivity(i);
						}
					}
				};
				splashThread.start();
			} else {
				Toast.makeText(getApplicationContext(), "Only previous report can be seen !!", Toast.LENGTH_SHORT).show();
			}
		}
	};	//mDateSetListner()
	
} //SearchReport()
