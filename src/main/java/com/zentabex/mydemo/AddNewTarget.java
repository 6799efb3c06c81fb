/*
 * A form screen that records a new target: the user picks one of six categories in a spinner and
 * fills in text fields. Pressing save first checks the name against the names already stored for
 * that category, then requires a name and a branch, then writes all the fields as one map through
 * DatabaseHelper. The stored serial number is one more than the number of names found in the
 * chosen category. Pressing back reopens TargetList.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.zentabex.model.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class AddNewTarget extends Activity implements View.OnClickListener {
    DatabaseHelper helper;
    Spinner spCategoryList;
    EditText etTargetName, etTargetBranch, etTargetResponsibility, etTargetYear, etTargetDepartment,
            etTargetInstitute, etTargetMoblie, etTargetAddress;
    HashMap<String, String> myMap;

    /**
     * The spinner shows this array in order, so the selected position indexes it directly; each
     * string is stored as the target_category value and is also the key for looking up existing
     * names.
     */
    String[] categoryShowList = {"member", "member candidate(question)", "member candidate(application)", "associate", "associate candidate", "worker"};
    /**
     * The column key passed to the helper to fetch the names of the people in a category.
     */
    private static final String KEY_NAME = "target_name";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_target_layout);
        initialize();
    }

    private void initialize() {
        Button bSaveTarget = (Button) findViewById(R.id.bSaveTarget);

        spCategoryList = (Spinner) findViewById(R.id.spCategoryList);
        etTargetName = (EditText) findViewById(R.id.etTargetName);
        etTargetBranch = (EditText) findViewById(R.id.etTargetBranch);
        etTargetResponsibility = (EditText) findViewById(R.id.etTargetResponsibility);
        etTargetYear = (EditText) findViewById(R.id.etTargetYear);
        etTargetDepartment = (EditText) findViewById(R.id.etTargetDepartment);
        etTargetInstitute = (EditText) findViewById(R.id.etTargetInstitute);
        etTargetMoblie = (EditText) findViewById(R.id.etTargetMoblie);
        etTargetAddress = (EditText) findViewById(R.id.etTargetAddress);

        spCategoryList.setAdapter(new ArrayAdapter(this, R.layout.list_item_spinner, categoryShowList));

        bSaveTarget.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Once the default back handling finishes this activity, TargetList is started as a new
        // activity.
        startActivity(new Intent(AddNewTarget.this, TargetList.class));
    }

    @Override
    public void onClick(View v) {
        // A new helper is made on every click.
        helper = new DatabaseHelper(getApplicationContext());

        int position = spCategoryList.getSelectedItemPosition();
        // This fetches only the names stored under the selected category, so the same name can
        // still be saved under another category.
        ArrayList<String> allName = helper.getAllPersonInfoForCategory(KEY_NAME, categoryShowList[position]);

        // The comparison is exact and case-sensitive on the untrimmed text; a match shows a toast
        // and returns before validation or saving.
        for (int i = 0; i < allName.size(); i++) {
            if (etTargetName.getText().toString().equals(allName.get(i))) {
                Toast.makeText(this, "Target name already exist !!", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Name and branch are the only required fields, and blank or whitespace-only text counts
        // as missing; the other fields may be left empty.
        if (etTargetName.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter Target Name", Toast.LENGTH_SHORT).show();
        } else if (etTargetBranch.getText().toString().trim().equals("")) {
            Toast.makeText(this, "Enter Branch Name", Toast.LENGTH_SHORT).show();

        }
        else {

            myMap = new HashMap<String, String>();

            myMap.put("target_category", categoryShowList[position]);
            // The serial is the category's current name count plus one; for example, two stored
            // names give "3".
            myMap.put("serial_no", String.valueOf((allName.size() + 1)));
            myMap.put("target_name", etTargetName.getText().toString());
            myMap.put("target_branch", etTargetBranch.getText().toString());
            myMap.put("target_responsibility", etTargetResponsibility.getText().toString());
            myMap.put("target_year", etTargetYear.getText().toString());
            myMap.put("target_department", etTargetDepartment.getText().toString());
            myMap.put("target_institute", etTargetInstitute.getText().toString());
            myMap.put("target_mobile", etTargetMoblie.getText().toString());
            myMap.put("target_address", etTargetAddress.getText().toString());

            helper.insertNewTarget(myMap);

            Toast.makeText(getApplicationContext(), "Your Data is saved successfully", Toast.LENGTH_SHORT).show();

        }
    }
}
