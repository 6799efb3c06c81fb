/*
 * Shows a two-entry "About" menu and, when an entry is tapped, opens IndividualAbout with a
 * "content" extra naming the chosen topic; IndividualAbout compares those exact strings to pick
 * the text it shows.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zentabex.adapter.CustomAdapterForSearch;

public class About extends Activity implements AdapterView.OnItemClickListener {

    ListView lvSearchList;
    TextView tvSearchHeading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_report_list);
        // The order here sets the positions that onItemClick tests: 0 is the personal report entry
        // and 1 is this app.
        String[] searchArray ={"About Personal Report","About This App"};
        tvSearchHeading=(TextView)findViewById(R.id.tvSearchHeading);
        tvSearchHeading.setText("About");
        lvSearchList = (ListView) findViewById(R.id.lvSearchList);
        lvSearchList.setAdapter(new CustomAdapterForSearch(About.this,searchArray ));
        lvSearchList.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent(About.this, IndividualAbout.class);
        // Positions other than 0 and 1 start nothing.
        if(position == 0){
            i.putExtra("content","personal report");
            startActivity(i);
        }

        if(position == 1){
            i.putExtra("content","this app");
            startActivity(i);
        }

    }
}
