/*
 * Summarizes the personal reports for the last N days, where N comes from the "lastDays" Intent
 * extra. PreviousDaysReportCalculation supplies the number of days a report was kept and the date
 * range. These are written to text views and also built into a heading string. A progress dialog
 * stays up while an AsyncTask builds the list adapter off the UI thread, then attaches it to the
 * list. The send button emails the heading plus a formatted body made from the adapter's loaded
 * data. The chooser for that email is narrowed to apps that handle mailto.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForPreviousDaysReport;
import com.zentabex.model.PreviousDaysReportCalculation;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class SearchReportByPreviousDays extends Activity implements View.OnClickListener {

	/**
	 * Key passed to getTotalOccuranceNumber to count the days on which a report was kept.
	 */
	private static final String KEEPING_REPORT ="keeping_report";
	
	/**
	 * Preferences file "login"; only its "email" entry is read, and it becomes the recipient in
	 * onClick.
	 */
	private SharedPreferences login;
	
	ListView lvForLastDaysReport;
	/**
	 * Built once in onCreate and placed before the formatted data in the email body.
	 */
	private String heading="";
	TextView reportTotalDays;
	TextView reportKeepingDays;
	TextView fromAndTo;
	Button sendLastDaysReport;
	
	private Integer dayNo;
	private PreviousDaysReportCalculation calculation;
	private CustomAdapterForPreviousDaysReport adapter;
	private ProgressDialog pd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_report_previous_report_summary);
		login = getSharedPreferences("login", Context.MODE_PRIVATE);
		// A missing or non-numeric extra makes Integer.parseInt throw NumberFormatException, so
		// the screen needs a numeric string here.
		dayNo = Integer.parseInt(getIntent().getStringExtra("lastDays"));

		calculation = new PreviousDaysReportCalculation(this, dayNo);

		reportTotalDays = (TextView) findViewById(R.id.tvTotalDaysLastDaysReport);
		// The concatenation turns the number into a CharSequence, so setText(int) is not called as
		// if it were a resource id; for example, 7 shows as "7".
		reportTotalDays.setText("" + dayNo);

		reportKeepingDays = (TextView) findViewById(R.id.tvKeepingDaysLastDaysReport);
		reportKeepingDays.setText(calculation.getTotalOccuranceNumber(KEEPING_REPORT));

		fromAndTo = (TextView) findViewById(R.id.tvFromAndToLastDaysReport);
		fromAndTo.setText(calculation.getFromAndTo());
		
		sendLastDaysReport = (Button) findViewById(R.id.bSendLastDaysReport);
		sendLastDaysReport.setOnClickListener(this);
		lvForLastDaysReport = (ListView) findViewById(R.id.lvForLastDaysReport);
		
		// Reads the text back from the views, so it must come after their setText calls; with
		// dayNo 7 it starts "Personal Report of  7 Days".
		heading = "Personal Report of  "+dayNo+" Days"+"\n\n"+"From "+fromAndTo.getText().toString()+"\n\n"+"Total Report Keeping Days "+reportKeepingDays.getText().toString();

		// Shown before the task starts and dismissed in onPostExecute after the adapter is ready.
		pd = ProgressDialog.show(this, "",
				"Calculating Report. Please wait...");
		
		// The argument string is not read by doInBackground.
		new LongOperation().execute("do it");
		
	}


	@Override
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type marks the Intent as an email for the receiving app.
		i.setType("message/rfc822");
		// With no stored email, the recipient list holds a single empty string.
		i.putExtra(Intent.EXTRA_EMAIL, new String[]{login.getString("email", "")});
		i.putExtra(Intent.EXTRA_SUBJECT, "Personal Report of  "+dayNo+" Days");
		i.putExtra(Intent.EXTRA_TEXT   , heading+getReadyToSendData(adapter.getAllLoadedData()));
		try {
		    // If no app can take the chooser Intent, the exception is caught and a short toast is
		    // shown.
		    startActivity(createEmailOnlyChooserIntent(i, "Send via email"));
		} catch (ActivityNotFoundException ex) {
		    Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
		
	}
	
	/**
	 * Finds every activity that handles a mailto ACTION_SENDTO and copies the source Intent once
	 * per package. The first copy becomes the chooser's main target and the rest go in
	 * EXTRA_INITIAL_INTENTS. For example, three mail apps give one main target and two initial
	 * intents. If no app matches, the method falls back to a plain chooser over the source Intent.
	 */
	public Intent createEmailOnlyChooserIntent(Intent source,
	        CharSequence chooserTitle) {
	    Stack<Intent> intents = new Stack<Intent>();
	    // This mailto URI is used only to discover handlers; the recipients sent come from the
	    // source Intent's extras.
	    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
	            "mailto", "info@domain.com", null));
	    List<ResolveInfo> activities = getPackageManager()
	            .queryIntentActivities(i, 0);

	    for(ResolveInfo ri : activities) {
	        // Each target is a separate copy, so setting its package does not change the source or
	        // the other targets.
	        Intent target = new Intent(source);
	        target.setPackage(ri.activityInfo.packageName);
	        intents.add(target);
	    }

	    if(!intents.isEmpty()) {
	        Intent chooserIntent = Intent.createChooser(
	                intents.remove(0), chooserTitle);
	        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
	                intents.toArray(new Parcelable[intents.size()]));

	        return chooserIntent;
	    } else {
	        return Intent.createChooser(source, chooserTitle);
	    }
	}
	
	/**
	 * Expects the list to have at least 31 entries, indices 0 to 30, in a fixed order; a shorter
	 * list throws IndexOutOfBoundsException. Values are placed after fixed labels, grouped into
	 * sections.
	 */
	public String  getReadyToSendData(ArrayList<String> array){
		String allData="";
		// Each section opens with two newlines and a header line, followed by label and value
		// pairs, usually two per line.
		allData +="\n\n"+"\u0995\ufffd?\u09b0\u0986\u09a8 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+array.get(0);
		allData+="      \u0997\u09dc \u0986\u09df\u09be\u09a4: "+array.get(1)+"\n";
		allData+="\u09ae\ufffd?\u0996\u09b8\ufffd?\u09a4 \u0986\u09df\u09be\u09a4: "+array.get(2);
		
		allData +="\n\n"+"\u09b9\u09be\u09a6\u09c0\u09b8 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+array.get(3);
		allData+="     \u0997\u09dc \u09b9\u09be\u09a6\u09c0\u09b8: "+array.get(4)+"\n";
		allData+="\u09ae\ufffd?\u0996\u09b8\ufffd?\u09a4 \u09b9\u09be\u09a6\u09c0\u09b8: "+array.get(5);
		
		allData +="\n\n"+"\u09b8\u09be\u09b9\u09bf\u09a4\ufffd?\u09af \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u0987\u09b8\u09b2\u09be\u09ae\u09c0 \u09ae\u09cb\u099f \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+array.get(6);
		allData+="    \u0985\u09a8\ufffd?\u09af\u09be\u09a8\ufffd?\u09af \u09ae\u09cb\u099f \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+array.get(7)+"\n";
		allData+="\u09ae\u09cb\u099f \u09b8\u09be\u09b9\u09bf\u09a4\ufffd?\u09af \u09aa\u09c3\u09b7\ufffd?\u09a0\u09be: "+array.get(8);

		allData +="\n\n"+"\u09aa\u09be\u09a0\ufffd?\u09af\u09aa\ufffd?\u09b8\ufffd?\u09a4\u0995 \u0985\u09a7\ufffd?\u09af\u09df\u09a8:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+array.get(9);
		allData+="    \u0997\u09dc \u0998\u09a8\ufffd?\u099f\u09be: "+array.get(10)+"\n";
		allData+="\u09ae\u09cb\u099f \u0995\ufffd?\u09b2\u09be\u09b8: "+array.get(11);
		allData+="    \u0989\u09aa\u09b8\ufffd?\u09a5\u09bf\u09a4 \u0995\ufffd?\u09b2\u09be\u09b8: "+array.get(12)+"\n";
		
		allData += "\n\n"+"\u09a8\u09be\u09ae\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u099c\u09be\u09ae\u09be\u09df\u09be\u09a4: "+array.get(13);
		allData+="     \u0997\u09dc \u099c\u09be\u09ae\u09be\u09df\u09be\u09a4: "+array.get(14)+"\n";
		allData+="\u09ae\u09cb\u099f \u0995\ufffd?\u09ac\u09be\u099c\u09be: "+array.get(15)+"\n";
		
		allData +="\n\n"+"\u09af\u09cb\u0997\u09be\u09af\u09cb\u0997:  \n";
		allData+="\u09b8\u09a6\u09b8\ufffd?\u09af \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(16);
		allData+="     \u09b8\u09be\u09a5\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(17)+"\n";
		allData+="\u0995\u09b0\ufffd?\u09ae\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(18);
		allData+="     \u09b8\u09ae\u09b0\ufffd?\u09a5\u0995 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(19)+"\n";
		allData+="\u09ac\u09a8\ufffd?\u09a7\ufffd? \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(20);
		allData+="      \u09ac\u0987 \u09ac\u09bf\u09a4\u09b0\u09a3 "+array.get(21)+"\n";
		allData+="\u09ae\u09c7\u09a7\u09be\u09ac\u09c0 \u099b\u09be\u09a4\ufffd?\u09b0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(22);
		allData+="      \u09b6\ufffd?\u09ad\u09be\u0995\u09be\u0982\u0996\u09c0 \u09af\u09cb\u0997\u09be\u09af\u09cb\u0997: "+array.get(23)+"\n";
		
		allData +="\n\n"+"\u09a6\u09be\u0993\u09df\u09be\u09a4\u09c0 \u0995\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+array.get(24);
		allData+="     \u09ae\u09cb\u099f \u0998\u09a8\ufffd?\u099f\u09be: "+array.get(25)+"\n";
		
		allData +="\n\n"+"\u09b8\u09be\u0982\u0997\u09a0\u09a8\u09bf\u0995 \u0995\u09be\u099c:  \n";
		allData+="\u09ae\u09cb\u099f \u09a6\u09bf\u09a8: "+array.get(26);
		allData+="     \u0997\u09dc \u0998\u09a8\ufffd?\u099f\u09be: "+array.get(27)+"\n";
		

		allData +="\n\n"+"\u09ac\u09bf\u09ac\u09bf\u09a7:  \n";
		allData+="\u09aa\u09a4\ufffd?\u09b0-\u09aa\u09a4\ufffd?\u09b0\u09bf\u0995\u09be\u0983 "+array.get(28);
		allData+="     \u09b6\u09b0\u09c0\u09b0 \u099a\u09b0\ufffd?\u099a\u09be: "+array.get(29)+"\n";
		allData+="\u0986\u09a4\ufffd?\u09a8\u09b8\u09ae\u09be\u09b2\u09cb\u099a\u09a8\u09be: "+array.get(30);
		
		return allData;
	}
	
	
	/**
	 * doInBackground builds the adapter on a worker thread. onPostExecute then runs on the UI
	 * thread, closes the dialog and attaches the adapter to the list.
	 */
	private class LongOperation extends AsyncTask<String, Void, String> {
	
		
		@Override
		protected String doInBackground(String... params) {
			// Assigns the activity's adapter field, which onPostExecute and onClick then read.
			adapter = new CustomAdapterForPreviousDaysReport(SearchReportByPreviousDays.this, dayNo);
			Log.e("Allah help me", "It's ok now !!");
			// The returned string is passed to onPostExecute, which does not read it.
			return "Executed";
		}

		@Override
		protected void onPostExecute(String result) {
			pd.dismiss();
			lvForLastDaysReport.setAdapter(adapter);
		}
		@Override
		protected void onPreExecute() {}

	}
	
	

}
