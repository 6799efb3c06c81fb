/*
 * Shows one about page, chosen by the "content" extra that About sends. "personal report" or "this
 * app" selects the matching HTML string resource, which is shown in the contents view with the
 * Siyamrupali font, and sets the heading.
 */
package com.zentabex.mydemo;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

public class IndividualAbout extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView tvAboutWhat = (TextView) findViewById(R.id.tvAboutWhat);
        TextView aboutView = (TextView) findViewById(R.id.tvAboutContents);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(),"fonts/Siyamrupali.ttf");
        aboutView.setTypeface(myTypeface);


        // Html.fromHtml turns the resource's markup into styled text; any value other than these
        // two leaves both views as the layout defines them.
        if(getIntent().getStringExtra("content").equals("personal report")){
            Spanned result = Html.fromHtml(getResources().getString(R.string.about_personal_report));
            aboutView.setText(result);
            tvAboutWhat.setText("About Personal Report");
        }

        if(getIntent().getStringExtra("content").equals("this app")){
            Spanned result = Html.fromHtml(getResources().getString(R.string.about_this_app));
            aboutView.setText(result);
            tvAboutWhat.setText("About This App");
        }


     }
}
