package com.zentabex.mydemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.zentabex.adapter.CustomAdapterForTargetList;

/* Shows the six target categories, each with the number of people saved in it */
public class TargetList extends Activity implements AdapterView.OnItemClickListener {

	ListView lvTargetList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_target);

		lvTargetList = (ListView) findViewById(R.id.lvTargetList);
		lvTargetList.setOnItemClickListener(this);

		Button bNewTarget = (Button) findViewById(R.id.bNewTarget);
		bNewTarget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(TargetList.this, AddNewTarget.class));
			}
		});
	}

	/* Counts again each time the list comes to the front, after a person is added or removed */
	@Override
	protected void onResume() {
		super.onResume();
		lvTargetList.setAdapter(new CustomAdapterForTargetList(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// ParticularTarget reads the category from this extra
		Intent i = new Intent(TargetList.this, ParticularTarget.class);
		i.putExtra("position", position);
		startActivity(i);
	}
}
