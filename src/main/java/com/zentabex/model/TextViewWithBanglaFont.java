/*
 * A TextView that loads the Siyamrupali font from the app's assets and applies it in each
 * constructor, so the view shows that typeface whether it is created in code or inflated from
 * layout XML.
 */
package com.zentabex.model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithBanglaFont extends TextView {

	private Context context;
	
	public TextViewWithBanglaFont(Context context) {
		super(context);
		this.context=context;
		Typeface tfs = Typeface.createFromAsset(context.getAssets(), "fonts/Siyamrupali.ttf"); 
		// applied font
		setTypeface(tfs); 
	}

	public TextViewWithBanglaFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		Typeface tfs = Typeface.createFromAsset(context.getAssets(), "fonts/Siyamrupali.ttf"); 
		setTypeface(tfs);
		
		
	}

	/**
	 * The constructor LayoutInflater calls when the view appears in an XML layout without a style
	 * attribute.
	 */
	public TextViewWithBanglaFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		Typeface tfs = Typeface.createFromAsset(context.getAssets(), "fonts/Siyamrupali.ttf"); 
		setTypeface(tfs);
		
		
	}
	

}
