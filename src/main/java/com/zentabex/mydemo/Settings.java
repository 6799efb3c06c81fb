/*
 * Shows a settings list and, when a row is tapped, opens a dialog that edits values kept in two
 * private SharedPreferences files. The "profile" file holds five profile text fields, and the
 * "login" file holds the password, its hint and an email address. onCreate binds the list to its
 * adapter, registers this activity as the click listener and opens both preference files, so the
 * click handlers rely on onCreate having run first. onItemClick picks a dialog by row position and
 * prefills its fields from preferences. On save, it writes the fields back with commit and copies
 * the new value into the tapped row's details label.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForSettings;

public class Settings extends Activity implements AdapterView.OnItemClickListener {

	ListView lvSettings;
	/**
	 * Both handles are assigned in onCreate and read by every dialog handler below: login holds
	 * password, hint and email, while profile holds userName, branchName, responsibility,
	 * department and institute.
	 */
	SharedPreferences login, profile;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		
		lvSettings = (ListView)findViewById(R.id.lvSettingsList);
		// The adapter supplies the rows whose positions onItemClick switches on, so its row order
		// decides which dialog each row opens.
		lvSettings.setAdapter(new CustomAdapterForSettings(this));
		lvSettings.setOnItemClickListener(this);
		
		login = getSharedPreferences("login", MODE_PRIVATE);
		profile = getSharedPreferences("profile", MODE_PRIVATE);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Row 0 edits the profile; each field is prefilled from its key and shows an empty string
		// when that key has never been saved.
		if(position == 0) {
			final Dialog dialog = new Dialog(this);
			dialog.setTitle("User Profile");
			dialog.setContentView(R.layout.dialog_layout_profile_settings);
			
			final EditText userName = (EditText)dialog.findViewById(R.id.etUserNameSettings);
			userName.setText(profile.getString("userName",""));
			final EditText branchName = (EditText)dialog.findViewById(R.id.etBranchNameSettings);
			branchName.setText(profile.getString("branchName",""));
			final EditText responsibility = (EditText)dialog.findViewById(R.id.etResponsibilitySettings);
			responsibility.setText(profile.getString("responsibility",""));
			final EditText department = (EditText)dialog.findViewById(R.id.etDepartmentSettings);
			department.setText(profile.getString("department",""));
			final EditText institute = (EditText)dialog.findViewById(R.id.etInstituteSettings);
			institute.setText(profile.getString("institute",""));
			Button bSaveProfile = (Button)dialog.findViewById(R.id.bSaveProfileSettings);
			Button bCancelPasswordSettings = (Button)dialog.findViewById(R.id.bCancelProfileSettings);
			// view is the tapped row itself, so this label is that row's details text, refreshed
			// with the saved user name after a save.
			final TextView tvDetails = (TextView)view.findViewById(R.id.tvDetailsSettings1);
			
			bSaveProfile.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// All five keys are staged on one editor and written together by commit; blank
					// fields are stored as empty strings rather than removed.
					SharedPreferences.Editor edit = profile.edit();
					edit.putString("userName", userName.getText().toString());
					edit.putString("branchName", branchName.getText().toString());
					edit.putString("responsibility", responsibility.getText().toString());
					edit.putString("department", department.getText().toString());
					edit.putString("institute", institute.getText().toString());
					edit.commit();
					dialog.dismiss();
					Toast.makeText(getApplicationContext(), "Your profile is saved successfully !", Toast.LENGTH_SHORT).show();
					
					/*** Change user name of profile on the ListView ***/
					tvDetails.setText(profile.getString("userName",""));
				}
			});
			
			// A new Dialog is built on every tap, so cancelling discards the typed edits and the
			// next open reloads from preferences.
			bCancelPasswordSettings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
		}
		
		
		// Row 1 changes the password; only the hint is prefilled, while the present and new
		// password fields always start empty.
		if(position == 1) {
			final Dialog dialog = new Dialog(this);
			dialog.setTitle("Change Password");
			dialog.setContentView(R.layout.dialog_layout_password_settings);
		
			final EditText etHint = (EditText)dialog.findViewById(R.id.etPasswordHintSettings);	
			etHint.setText(login.getString("hint", ""));
			final EditText etOldPasswordSettings = (EditText)dialog.findViewById(R.id.etOldPasswordSettings);
			final EditText etNewPasswordSettings = (EditText)dialog.findViewById(R.id.etNewPasswordSettings);
			Button bSavePasswordSettings = (Button)dialog.findViewById(R.id.bSavePasswordSettings);
			Button bCancelPasswordSettings = (Button)dialog.findViewById(R.id.bCancelPasswordSettings);
			final TextView tvDetails = (TextView)view.findViewById(R.id.tvDetailsSettings1);

			bSavePasswordSettings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// retrieving given present password and saved password
					String givenPassword = etOldPasswordSettings.getText().toString();
					// When no password has ever been saved, this default is empty, so an empty
					// present-password entry matches it.
					String savePassword = login.getString("password", "");	

					// The checks run in order: a blank hint (after trimming) is rejected first,
					// even before the present password is compared, then a mismatch, then a blank
					// new password. For example, with hint "pet", present "abc" equal to the saved
					// "abc" and new "  ", the blank-new-password toast appears and nothing is
					// written.
					if(etHint.getText().toString().trim().equals("")){
						
						Toast.makeText(getApplicationContext(), "Enter New Password Hint !!", Toast.LENGTH_SHORT).show();
					}
					else if(savePassword.equals(givenPassword)) {
						
						if(etNewPasswordSettings.getText().toString().trim().equals("")) {
							
							Toast.makeText(getApplicationContext(), "Enter New Password !!", Toast.LENGTH_SHORT).show();
						}
						else {
							
							SharedPreferences.Editor edit = login.edit();
							// Hint and new password are stored exactly as typed; trimming only
							// decides whether they count as blank.
							edit.putString("hint", etHint.getText().toString());
							edit.putString("password", etNewPasswordSettings.getText().toString());
							edit.commit();
							dialog.dismiss();
							Toast.makeText(getApplicationContext(), "New Password saved successfully !!", Toast.LENGTH_SHORT).show();
							
							/*** Change password hint on the ListView ***/
							tvDetails.setText("password hint: " + login.getString("hint", ""));
						}
					}
					else {
						
						Toast.makeText(getApplicationContext(), "Present Password doesn't match !!", Toast.LENGTH_SHORT).show();
					}
				}
			});
			
			bCancelPasswordSettings.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
					
			dialog.show();	
		}
		
		// Row 3 uses an AlertDialog whose body is a single-line EditText built in code and
		// prefilled with the saved email.
		if(position == 3) {
			
			AlertDialog.Builder alert = new AlertDialog.Builder(this);
			alert.setTitle("Enter your Email Address");
			alert.setMessage("This email will receive your report when you send it !!");
			
			// setting the edittext for input email address
			LinearLayout layout = new LinearLayout(getApplicationContext());
			final EditText email = new EditText(getApplicationContext());
			email.setSingleLine();
			email.setText(login.getString("email", ""));
			layout.addView(email);
			alert.setView(layout);
			final TextView tvDetails = (TextView)view.findViewById(R.id.tvDetailsSettings1);

			// Ok stores the text as is, including an empty string, and then refreshes the tapped
			// row's label with the stored value.
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int whichButton) {
				
					SharedPreferences.Editor edit = login.edit();
					edit.putString("email", email.getText().toString());
					edit.commit();
					dialog.dismiss();
	
					/*** Change email address on the ListView ***/
					tvDetails.setText(login.getString("email", ""));
				}
			});

			// Cancel does no work because the AlertDialog closes itself after a button click and
			// nothing is written.
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				
				public void onClick(DialogInterface dialog, int whichButton) {
					
				}
			});

			alert.show();
		}
	}
}
