/*
 * The daily reminder. setAlarm schedules a repeating alarm at the time of day that Settings saved
 * as the ints "hour" and "minute" in the "profile" preferences, cancelAlarm removes it, and
 * onReceive reminds the user with a notification when today's report is not kept yet.
 */
package com.zentabex.model;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.zentabex.mydemo.MainActivity;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "daily_reminder";

	@Override
	public void onReceive(Context context, Intent intent) {
		// today's id, as MainActivity saves the day's report
		String dayId = DateFormat.format("EE, dd MMMM yyyy", Calendar.getInstance()).toString();
		if (new DatabaseHelper(context).getReportKeepingInfoFromDayId(dayId) != 0)
			return;

		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
				"Daily reminder", NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent openApp = PendingIntent.getActivity(context, 0,
				new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setSmallIcon(android.R.drawable.ic_popup_reminder)
				.setContentTitle("Personal Report")
				.setContentText("You have not kept today's report yet !!")
				.setContentIntent(openApp)
				.setAutoCancel(true)
				.build();
		manager.notify(1, notification);
	}

	public void setAlarm(Context context) {
		// from Android 13 on, the reminder shows only once the user allows notifications
		if (context instanceof Activity)
			((Activity) context).requestPermissions(
					new String[] {Manifest.permission.POST_NOTIFICATIONS}, 0);

		SharedPreferences profile = context.getSharedPreferences("profile", Context.MODE_PRIVATE);
		Calendar now = Calendar.getInstance();
		Calendar time = (Calendar) now.clone();
		time.set(Calendar.HOUR_OF_DAY, profile.getInt("hour", 0));
		time.set(Calendar.MINUTE, profile.getInt("minute", 0));
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);
		// a time of day already passed today comes next tomorrow
		if (time.compareTo(now) <= 0)
			time.add(Calendar.DATE, 1);

		getAlarmManager(context).setRepeating(AlarmManager.RTC_WAKEUP,
				time.getTimeInMillis(), AlarmManager.INTERVAL_DAY, getAlarmIntent(context));
	}

	public void cancelAlarm(Context context) {
		getAlarmManager(context).cancel(getAlarmIntent(context));
	}

	private AlarmManager getAlarmManager(Context context) {
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private PendingIntent getAlarmIntent(Context context) {
		return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
				PendingIntent.FLAG_IMMUTABLE);
	}
}
