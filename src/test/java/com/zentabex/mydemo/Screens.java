package com.zentabex.mydemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.zentabex.model.DatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;

/* Opens the screens the way the app joins them, from the launcher on */
final class Screens {

	static MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/* The activity that the last one asked for, started with its intent, with its controller */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	/* The activity that the last one asked for, started with its intent */
	static <T extends Activity> T next(Activity from) throws Exception {
		return Screens.<T>open(from).get();
	}

	/* The screen that a menu item of the launcher opens */
	static <T extends Activity> T menu(int item) throws Exception {
		MainActivity main = launch();
		shadowOf(main).clickMenuItem(item);
		return next(main);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/* The day daysFromToday away from today */
	static Calendar day(int daysFromToday) {
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DAY_OF_MONTH, daysFromToday);
		return day;
	}

	/* Keeps a daily report for the day as MainActivity saves it, from column and value pairs */
	static void keep(Calendar day, String... columnsAndValues) {
		HashMap<String, String> report = new HashMap<String, String>();
		report.put("day_id", DateFormat.format("EE, dd MMMM yyyy", day).toString());
		report.put("month_id", DateFormat.format("MMMM yyyy", day).toString());
		report.put("keeping_report", "1");
		for (int i = 0; i < columnsAndValues.length; i += 2)
			report.put(columnsAndValues[i], columnsAndValues[i + 1]);
		new DatabaseHelper(RuntimeEnvironment.getApplication()).insertRow(report);
	}
}
