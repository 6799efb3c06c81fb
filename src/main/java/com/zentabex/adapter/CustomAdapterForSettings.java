/*
 * Builds the five rows of a settings list from two SharedPreferences files, "login" and "profile",
 * and turns checkbox changes into preference writes. Rows 0, 1 and 3 show the stored user name,
 * password hint or email, or a placeholder when it is blank. Row 2 switches password backup
 * through a dialog that asks for a mobile number, and row 4 switches a daily reminder through a
 * time picker. The reminder path runs from the row listener to openTimePickerDialog, then
 * onTimeSetListener, then setMyAlarm and AlarmReceiver.setAlarm; unchecking the row or cancelling
 * the picker leads to cancelAlarm. The fields cbItem and tvReminderDetails are shared between
 * getView and these callbacks, so they point at the reminder row built last.
 */
package com.zentabex.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.zentabex.model.AlarmReceiver;
import com.zentabex.mydemo.R;

import java.util.ArrayList;
import java.util.Calendar;

public class CustomAdapterForSettings extends  BaseAdapter{

	private Context context;
	private SharedPreferences login;
	private SharedPreferences profile;
	/**
	 * One receiver instance is used both to set the alarm in setMyAlarm and to cancel it in
	 * cancelMyAlarm.
	 */
	private AlarmReceiver alarm = new AlarmReceiver();
	private TimePickerDialog timePickerDialog;
	/**
	 * Placeholder until getView builds row 4; the picker callbacks write the reminder text into
	 * whichever view this field holds at that moment.
	 */
	TextView tvReminderDetails;
	ArrayList<String> allName = new ArrayList<String>();

	/**
	 * Row headings by position; getCount returns this length and getView branches on the fixed
	 * indexes 0 to 4, so reordering here needs matching changes there.
	 */
	String[] settingsList = {
			"User Profile",
			"Change Password",
			"Password Backup",	
			"Email To",		
			"Set Reminder",	
           };

     String alarmTime = "";
	public CustomAdapterForSettings(Context context) {
		this.context = context;
		// Keys read from "login" are hint, email, mobile_number, number (backup flag 0 or 1) and
		// checked (reminder flag 0 or 1); "profile" holds userName, alarm_time, hour and minute.
		login = context.getSharedPreferences("login", Context.MODE_PRIVATE);
		profile = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
		
		tvReminderDetails = new TextView(context);
	}

	@Override
	public int getCount() {

		return settingsList.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}
	// checkbox of the reminder row, also reset when the time picker is cancelled
	private CheckBox cbItem;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		// Each position 0 to 4 replaces this placeholder; a fresh row is inflated on every call
		// and convertView is not reused.
		View v = new View(context);
		if(position == 0|| position == 1 || position == 3)
		{
			v = inflater.inflate(R.layout.list_item_settings1, null);
			TextView tvHeading = (TextView) v.findViewById(R.id.tvHeadingSettings1);
			tvHeading.setText(settingsList[position]);
			TextView tvDetails = (TextView) v.findViewById(R.id.tvDetailsSettings1);
			if(position == 0)
			{
				// A blank or whitespace-only name falls back to the placeholder text.
				if(profile.getString("userName", "").trim().equals(""))
				{
					tvDetails.setText("user name");
				}else
				{
					tvDetails.setText(profile.getString("userName", ""));
				}

			}

			if (position == 1) {
				if(login.getString("hint", "").trim().equals(""))
				{
					tvDetails.setText("no password hint is set");	
				}else
				{
					tvDetails.setText("password hint: " + login.getString("hint", ""));
				}
			}
			
			if (position == 3) {
				if(login.getString("email", "").trim().equals(""))
				{
					tvDetails.setText("no email address is set");	
				}else
				{
					tvDetails.setText(login.getString("email", ""));
				}
			}
		
		}

		if(position ==2)
		{
			v = inflater.inflate(R.layout.list_item_settings, null);
			TextView tvHeading = (TextView) v.findViewById(R.id.tvHeadingSettings);
			tvHeading.setText(settingsList[position]);
			final TextView tvDetails = (TextView) v.findViewById(R.id.tvDetailsSettings);
			final CheckBox cbItem = (CheckBox) v.findViewById(R.id.cbItemSettings);
			// A flag value other than 0 or 1 matches neither branch, leaving the checkbox and text
			// as inflated.
			if(login.getInt("number", 0) == 1)
			{
				cbItem.setChecked(true);
				tvDetails.setText("password backup enable");
			}
			else if(login.getInt("number", 0) == 0)
			{
				cbItem.setChecked(false);
				tvDetails.setText("password backup disable");	
			}
			
			// The listener is attached after setChecked, so restoring the saved state does not
			// open the dialog.
			cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if(isChecked)
                    {
						final Dialog dialog = new Dialog(context);
						dialog.setContentView(R.layout.dialog_layout_mobile_number_settings);
						dialog.setTitle("Sms your password !!");

						Button bCancelMobile = (Button) dialog.findViewById(R.id.bCancelMobileSettings);
						Button bSaveMobile = (Button) dialog.findViewById(R.id.bSaveMobileSettings);
						
						final EditText etMobileNumber = (EditText) dialog.findViewById(R.id.etMobileNumberSettings);
						etMobileNumber.setText(login.getString("mobile_number", ""));
						
						bSaveMobile.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Whitespace-only input is rejected, but a valid number is stored
								// untrimmed.
								if(etMobileNumber.getText().toString().trim().equals(""))
								{
									Toast.makeText(context, "Enter your number correctly", Toast.LENGTH_SHORT).show();
								}else
								{
									Toast.makeText(context, "Your mobile number is saved successfully", Toast.LENGTH_SHORT).show();
									SharedPreferences.Editor edit = login.edit();
									edit.putString("mobile_number",etMobileNumber.getText().toString());
									// The backup flag becomes 1 only here, after a number has been
									// saved.
									edit.putInt("number", 1);
									edit.commit();
									dialog.dismiss();
									tvDetails.setText("password backup enable");
								}
							}
						});
						bCancelMobile.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Unchecking fires the row listener again with isChecked false,
								// which also writes 0 and shows the disabled text.
								cbItem.setChecked(false);
								SharedPreferences.Editor edit = login.edit();
								edit.putInt("number", 0);
								edit.commit();
								dialog.dismiss();

							}
						});
						dialog.show();
                    }else
                    {
    					SharedPreferences.Editor edit = login.edit();
    					edit.putInt("number", 0);
    					edit.commit();
    					tvDetails.setText("password backup disable");
					
                    }

				}
			});
		}
		if(position ==4)
		{

			v = inflater.inflate(R.layout.list_item_settings, null);
			TextView tvHeading = (TextView) v.findViewById(R.id.tvHeadingSettings);
			tvHeading.setText(settingsList[position]);
			final TextView tvDetails = (TextView) v.findViewById(R.id.tvDetailsSettings);
			// Hands this row's views to the fields so the picker callbacks, which run after this
			// call returns, can update them.
			tvReminderDetails = tvDetails;
			cbItem = (CheckBox) v.findViewById(R.id.cbItemSettings);
			if(login.getInt("checked", 0) == 1)
			{
				cbItem.setChecked(true);
				tvDetails.setText(profile.getString("alarm_time", "a"));
			}
			else if(login.getInt("checked", 0) == 0)
			{
				cbItem.setChecked(false);
				tvDetails.setText("no reminder is set");
			}

			cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

					if(isChecked)
					{
						// The picker only opens here; checked is stored as 1 at once, before any
						// time is chosen, and the picker's cancel listener undoes it.
						openTimePickerDialog(false);
						SharedPreferences.Editor edit = login.edit();
						edit.putInt("checked", 1);
						edit.commit();
					}else
					{
						cancelMyAlarm();
						SharedPreferences.Editor edit = login.edit();
						edit.putInt("checked", 0);
						edit.commit();
						tvDetails.setText("no reminder is set");

					}

				}
			});
		}

		return v;
	}

	private void openTimePickerDialog(boolean is24HourView) {
		// The picker starts at the current hour and minute; passing false gives a 12-hour clock.
		Calendar calendar = Calendar.getInstance();

		timePickerDialog = new TimePickerDialog(context, onTimeSetListener, 
				calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24HourView);

		timePickerDialog.setTitle("Set Alarm Time");
		timePickerDialog.setMessage("This alarm works only when you forget to keep your report before your alarm time !!");
		timePickerDialog.show();

		timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
				tvReminderDetails.setText("no reminder is set");
				// Unchecking here triggers the row listener's else branch, which also calls
				// cancelMyAlarm and writes checked 0 again.
				cbItem.setChecked(false);
				SharedPreferences.Editor edit = login.edit();
				edit.putInt("checked", 0);
				edit.commit();
				
			}
		});
	}

	TimePickerDialog.OnTimeSetListener onTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

		@Override
		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            
            // Example: at 18:30, picking 07:15 gives today at 07:15, which is not after now, so
            // one day is added and the target becomes tomorrow at 07:15; picking 20:00 stays
            // today.
            Calendar calNow = Calendar.getInstance();
            Calendar calSet = (Calendar) calNow.clone();
            
            calSet.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calSet.set(Calendar.MINUTE, minute);
            calSet.set(Calendar.SECOND, 0);
            calSet.set(Calendar.MILLISECOND, 0);
            
            if(calSet.compareTo(calNow) <= 0){
                //Today Set time passed, count to tomorrow
                calSet.add(Calendar.DATE, 1);
            }
            
            
  		    setMyAlarm(calSet);
			
 		}
	};
	private void setMyAlarm(Calendar targetCal) {


		// Only the hour and minute of targetCal are stored, so the added day is dropped; 19:05 is
		// saved as hour 19, minute 5 and the text "everyday :  07:05" followed by the locale's
		// AM/PM marker.
		String alarmText = "everyday :  "+ DateFormat.format("hh:mm a", targetCal).toString();
		SharedPreferences.Editor edit = profile.edit();
		edit.putString("alarm_time", alarmText);
	    edit.putInt("hour", targetCal.get(Calendar.HOUR_OF_DAY));
	    edit.putInt("minute", targetCal.get(Calendar.MINUTE));
		// commit writes synchronously, so the values are already stored when setAlarm runs.
		edit.commit();
		tvReminderDetails.setText(profile.getString("alarm_time", "a"));
		
		
		
		alarm.setAlarm(context);

	}
	 private void cancelMyAlarm() {
			
           alarm.cancelAlarm(context);

	    }
}
