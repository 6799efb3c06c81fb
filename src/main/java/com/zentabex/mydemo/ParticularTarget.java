/*
 * Lists the saved people of one category and lets the user edit a person's details in a dialog.
 * The category comes from the position extra of the starting Intent and indexes categoryShowList,
 * which supplies both the heading and the category string used in every database query. Tapping a
 * row maps its list position to a serial number, then to a row id, loads that row and shows it in
 * the dialog. Saving writes the whole record back under the same id.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.adapter.CustomAdapterForParticularTargetList;
import com.zentabex.model.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class ParticularTarget extends Activity implements
		AdapterView.OnItemClickListener {

	private static final String KEY_SERIALNO = "serial_no";
	ListView lvParticularTargetList;
	/**
	 * The position extra indexes this array, so a value outside 0 to 5 would throw. The same text
	 * is used as the category in the database queries.
	 */
	String[] categoryShowList = {
			"member",
			"member candidate(question)",
			"member candidate(application)",
			"associate",
			"associate candidate",
			"worker" };
	/**
	 * Serial numbers of this category, indexed in step with the list rows. onItemClick relies on
	 * the adapter showing people in this same order.
	 */
	ArrayList<String> allSerialNo = new ArrayList<String>();
	DatabaseHelper helper;
	int pos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.particular_target);

		// Defaults to 0, the first category, when no extra is given.
		pos = getIntent().getIntExtra("position", 0);

		TextView tvHeadingPTL = (TextView) findViewById(R.id.tvHeadingPTL);
		tvHeadingPTL.setText("all " + categoryShowList[pos] + " list");

		lvParticularTargetList = (ListView) findViewById(R.id.lvParticularTargetList);
		lvParticularTargetList
				.setAdapter(new CustomAdapterForParticularTargetList(this, pos));
		lvParticularTargetList.setOnItemClickListener(this);
		lvParticularTargetList.setDividerHeight(3);

		helper = new DatabaseHelper(this);
		// Loaded in onCreate, so the list is filled before any tap can reach onItemClick.
		allSerialNo = helper.getAllPersonInfoForCategory(KEY_SERIALNO,
				categoryShowList[pos]);

	}// ends here

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {

		// The row position selects the serial number, and the serial number together with the
		// category then locates the database row id.
		int serialNumber = Integer.parseInt(allSerialNo.get(position));
		final int rowId = helper.findRowIdUsingSerialNumber(
				String.valueOf(serialNumber), categoryShowList[pos]);

		// m and rowId are final so that the save listener can still use them after this method
		// returns.
		final HashMap<String, String> m = helper.getAllInfoAboutTargetDetails(rowId);

		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_layout_target_details);
		dialog.setTitle("About " + m.get("target_name"));
		Button bSaveTD = (Button) dialog.findViewById(R.id.bSaveTD);

		final EditText etNameTD = (EditText) dialog.findViewById(R.id.etNameTD);
		etNameTD.setText(m.get("target_name"));
		// Name and branch are shown but cannot be edited; they are still read back on save.
		etNameTD.setEnabled(false);

		final EditText etBranchTD = (EditText) dialog
				.findViewById(R.id.etBranchTD);
		etBranchTD.setText(m.get("target_branch"));
		etBranchTD.setEnabled(false);

		final EditText etResponsibilityTD = (EditText) dialog
				.findViewById(R.id.etResponsibilityTD);
		etResponsibilityTD.setText(m.get("target_responsibility"));

		final EditText etYearTD = (EditText) dialog.findViewById(R.id.etYearTD);
		etYearTD.setText(m.get("target_year"));

		final EditText etDepartmentTD = (EditText) dialog
				.findViewById(R.id.etDepartmentTD);
		etDepartmentTD.setText(m.get("target_department"));

		final EditText etInstituteTD = (EditText) dialog
				.findViewById(R.id.etInstituteTD);
		etInstituteTD.setText(m.get("target_institute"));

		final EditText etMobileTD = (EditText) dialog
				.findViewById(R.id.etMobileTD);
		etMobileTD.setText(m.get("target_mobile"));

		final EditText etAddressTD = (EditText) dialog
				.findViewById(R.id.etAddressTD);
		etAddressTD.setText(m.get("target_address"));

		bSaveTD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				HashMap<String, String> targetMap = new HashMap<String, String>();
				// Category and serial number are copied from the loaded record, so an update keeps
				// the person in the same category with the same serial number.
				targetMap.put("_id", String.valueOf(rowId));
				targetMap.put("target_category",
						m.get("target_category"));
				targetMap.put("serial_no",
						m.get("serial_no"));
				targetMap.put("target_name", etNameTD.getText()
						.toString());
				targetMap.put("target_branch", etBranchTD
						.getText().toString());
				targetMap.put("target_responsibility",
						etResponsibilityTD.getText().toString());
				targetMap.put("target_year", etYearTD.getText()
						.toString());
				targetMap.put("target_department",
						etDepartmentTD.getText().toString());
				targetMap.put("target_institute",
						etInstituteTD.getText().toString());
				targetMap.put("target_mobile", etMobileTD
						.getText().toString());
				targetMap.put("target_address", etAddressTD
						.getText().toString());
				helper.updateInfoAboutTargetDetails(targetMap);
				Toast.makeText(getApplicationContext(),
						"Your data is updated", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		});
		dialog.show();// the last statement of onItemClick
	}

}
