/*
 * Fills a list with the targets of one category and lets each row move its target up or down, or
 * delete it. The constructor reads names, branches and serial numbers from the database once, into
 * three lists. getView binds one row from index position of each list. The up and down buttons
 * swap serial numbers with the neighbouring row. Delete removes the row and renumbers the rows
 * after it. After each change the ParticularTarget screen is started again with the category
 * index, and the list is rebuilt from the database.
 */
package com.zentabex.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zentabex.model.DatabaseHelper;
import com.zentabex.mydemo.ParticularTarget;
import com.zentabex.mydemo.R;

import java.util.ArrayList;

public class CustomAdapterForParticularTargetList extends BaseAdapter {
	private Context context;
	/**
	 * The constructor's index picks one of these strings as the category for every database query;
	 * for example, index 3 gives "associate".
	 */
	String categoryShowList[] = { "member", "member candidate(question)",
			"member candidate(application)", "associate",
			"associate candidate", "worker" };
	DatabaseHelper helper;
	/**
	 * The three lists run in parallel, with index i in each meant to describe the same target, so
	 * the rows line up only if the helper returns the columns in matching order.
	 */
	ArrayList<String> allName = new ArrayList<String>();
	ArrayList<String> allBranch = new ArrayList<String>();
	ArrayList<String> allSerialNo = new ArrayList<String>();
	private static final String KEY_NAME = "target_name";
	private static final String KEY_BRANCH = "target_branch";
	private static final String KEY_SERIALNO = "serial_no";
    private int categoryPosition;

	/**
	 * pos must be in 0..5 to index categoryShowList. The lists are never refreshed here, so edits
	 * show only after the screen restarts.
	 */
	public CustomAdapterForParticularTargetList(Context context, int pos) {
		this.context = context;
		helper = new DatabaseHelper(context);
		categoryPosition = pos;
		allName = helper.getAllPersonInfoForCategory(KEY_NAME,
				categoryShowList[pos]);
		allBranch = helper.getAllPersonInfoForCategory(KEY_BRANCH,
				categoryShowList[pos]);
		allSerialNo = helper.getAllPersonInfoForCategory(KEY_SERIALNO,
				categoryShowList[pos]);

	}

	@Override
	public int getCount() {
		// The row count comes from the name list alone; the branch and serial lists are read at
		// the same indices.
		return allName.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		// A recycled row view is reused as is, so only a null convertView causes a new row to be
		// inflated.
		if (convertView == null) {
			// Get single row data of ListView
			v = new View(context);
			v = inflater.inflate(R.layout.list_item_common_list, null);

		}
		// Name of target
		TextView tvTargetNamePT = (TextView) v
				.findViewById(R.id.tvTargetNamePT);
		tvTargetNamePT.setText(allName.get(position));
		// Branch of respective target
		TextView tvTargetBranchPT = (TextView) v
				.findViewById(R.id.tvTargetBranchPT);
		tvTargetBranchPT.setText(allBranch.get(position));
		// Serial number of respective target (used for upgrading or degrading)
		TextView tvTargetSerialNo = (TextView) v
				.findViewById(R.id.tvTargetSerialNoPT);
		tvTargetSerialNo.setText(allSerialNo.get(position));
		// Upgrading of respective target
		ImageView ibUp = (ImageView) v.findViewById(R.id.ibDoUp);
		ibUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Serial numbers are stored as text and parsed here; serial 1 is the top of the
				// list.
				int serialNumber = Integer.parseInt(allSerialNo.get(position));
				if (serialNumber > 1) {
					int rowId = helper.findRowIdUsingSerialNumber(
							String.valueOf(serialNumber),
							categoryShowList[categoryPosition]);
					// Both row ids are looked up before either update, because after the first
					// update two rows would share a serial. For example, serial 3 becomes 2 and
					// the row above changes from 2 to 3.
					int newSerial = serialNumber - 1;
					int nextSerial = Integer.parseInt(allSerialNo
							.get(position - 1));
					int nextSerialRowId = helper.findRowIdUsingSerialNumber(
							String.valueOf(nextSerial),
							categoryShowList[categoryPosition]);
					helper.updateSerialNumberRow(rowId,
							String.valueOf(newSerial));
					helper.updateSerialNumberRow(nextSerialRowId,
							String.valueOf(nextSerial + 1));
					// FLAG_ACTIVITY_NEW_TASK lets the start work from a context that may not be an
					// activity. The category index is passed so the restarted screen shows the
					// same category.
					Intent i = new Intent(context.getApplicationContext(),
							ParticularTarget.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("position", categoryPosition);
					context.startActivity(i);
				} else {
					Toast.makeText(context, "Can't upgrade further",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Degrading of respective target
		ImageView ibDown = (ImageView) v.findViewById(R.id.ibDoDown);
		ibDown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int serialNumber = Integer.parseInt(allSerialNo.get(position));
				// Moving down is allowed while the serial is below the row count; with 5 rows,
				// serial 5 gets the toast.
				if (serialNumber < allSerialNo.size()) {
					int newSerial = serialNumber + 1;
					int rowId = helper.findRowIdUsingSerialNumber(
							String.valueOf(serialNumber),
							categoryShowList[categoryPosition]);
					int nextSerial = Integer.parseInt(allSerialNo
							.get(position + 1));
					int nextSerialRowId = helper.findRowIdUsingSerialNumber(
							String.valueOf(nextSerial),
							categoryShowList[categoryPosition]);
					// This mirrors moving up: serial 2 becomes 3, and the next row's serial 3
					// becomes 2, using ids found before either write.
					helper.updateSerialNumberRow(rowId,
							String.valueOf(newSerial));
					helper.updateSerialNumberRow(nextSerialRowId,
							String.valueOf(nextSerial - 1));
					Intent i = new Intent(context.getApplicationContext(),
							ParticularTarget.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					i.putExtra("position", categoryPosition);
					context.startActivity(i);
				} else {
					Toast.makeText(context, "Can't degrade further",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		//Delete the respective target
		ImageView ibDelete = (ImageView) v.findViewById(R.id.ibDelete);
		ibDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setTitle("Remove Target");
				alert.setMessage("Are you really want to remove this target ?");
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								// The id is resolved before the delete, while the serial still
								// identifies this row.
								int serialNumber = Integer
										.parseInt(allSerialNo.get(position));
								int rowId = helper.findRowIdUsingSerialNumber(
										String.valueOf(serialNumber),
										categoryShowList[categoryPosition]);
								helper.deleteTarget(rowId);
								/*
								 * Updating the serial number of each and every
								 * target which is below deleted target.
								 */
								for (int i = position + 1; i < allSerialNo
										.size(); i++) {
									serialNumber = Integer.parseInt(allSerialNo
											.get(i));
									rowId = helper.findRowIdUsingSerialNumber(
											String.valueOf(serialNumber),
											categoryShowList[categoryPosition]);
									helper.updateSerialNumberRow(rowId,
											String.valueOf(serialNumber - 1));
								}
								Intent i = new Intent(
										context.getApplicationContext(),
										ParticularTarget.class);
								i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.putExtra("position", categoryPosition);
								context.startActivity(i);

							}
						});
				// Cancel only dismisses the dialog; nothing is changed.
				alert.setNegativeButton("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
							}
						});
				alert.show();

			}
		});
		return v;
	}

}
