/*
 * Drives the settings screen under Robolectric by acting on rows of its list by position: 0 is the
 * profile, 1 the password, 2 the backup number, 3 the email and 4 the daily reminder. Each test
 * then checks the toast, the row's detail text and the stored preferences. The helpers hand back
 * whichever dialog a tap or a checkbox change opened, so each test works through that dialog
 * before the next tap. The last two tests call AlarmReceiver directly, after writing the hour and
 * minute into the "profile" preferences that it reads.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.day;
import static com.zentabex.mydemo.Screens.idle;
import static com.zentabex.mydemo.Screens.keep;
import static com.zentabex.mydemo.Screens.launch;
import static com.zentabex.mydemo.Screens.menu;
import static com.zentabex.mydemo.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zentabex.model.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/**
	 * Durations in milliseconds, so they can be compared with the difference between an alarm's
	 * trigger time and now.
	 */
	private static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE;

	/* Taps a row of the settings list and gives the dialog it opens */
	private static Dialog tap(Settings settings, int position) {
		// getChildAt counts from the first visible row, so it matches the adapter position only
		// while the list is scrolled to its top.
		settings.lvSettings.performItemClick(settings.lvSettings.getChildAt(position), position, 0);
		// The most recently shown dialog; if the click opened none, this is an earlier dialog.
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Rows 2 and 4 keep their detail in tvDetailsSettings, while rows 0, 1 and 3 use
	 * tvDetailsSettings1, so the caller picks the id.
	 */
	private static String details(Settings settings, int position, int id) {
		return ((TextView) settings.lvSettings.getChildAt(position).findViewById(id)).getText().toString();
	}

	/**
	 * Checking this box runs the row's listener, which is how the backup and reminder dialogs get
	 * opened.
	 */
	private static CheckBox box(Settings settings, int position) {
		return (CheckBox) settings.lvSettings.getChildAt(position).findViewById(R.id.cbItemSettings);
	}

	private static void type(Dialog dialog, int id, String text) {
		((EditText) dialog.findViewById(id)).setText(text);
	}

	/* Fills the password dialog and saves it */
	private static void changePassword(Settings settings, String hint, String present, String next) {
		// Fields are filled in the order hint, present password, new password, and only then is
		// save clicked.
		Dialog dialog = tap(settings, 1);
		type(dialog, R.id.etPasswordHintSettings, hint);
		type(dialog, R.id.etOldPasswordSettings, present);
		type(dialog, R.id.etNewPasswordSettings, next);
		dialog.findViewById(R.id.bSavePasswordSettings).performClick();
	}

	/**
	 * The shadow of the system AlarmManager lists what was scheduled, so alarm times can be read
	 * without waiting for them.
	 */
	private static ShadowAlarmManager alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
	}

	@Test
	public void savesTheProfile() throws Exception {
		Settings settings = menu(R.id.menuSetting);
		Dialog profile = tap(settings, 0);
		type(profile, R.id.etUserNameSettings, "Rahim");
		type(profile, R.id.etInstituteSettings, "College");
		profile.findViewById(R.id.bSaveProfileSettings).performClick();
		// Saving also copies the name into row 0's detail, and reopening the dialog shows the
		// institute it kept.
		assertEquals("Your profile is saved successfully !", toast());
		assertEquals("Rahim", details(settings, 0, R.id.tvDetailsSettings1));
		profile = tap(settings, 0);
		assertEquals("College", ((EditText) profile.findViewById(R.id.etInstituteSettings)).getText().toString());
	}

	@Test
	public void changesThePassword() throws Exception {
		Settings settings = menu(R.id.menuSetting);
		// the hint is checked first, then the present password, then the new one
		changePassword(settings, " ", "wrong", "");
		// A hint of only a space counts as empty.
		assertEquals("Enter New Password Hint !!", toast());
		// At the start the present password is empty, so "wrong" fails, while the empty one is
		// accepted at 100.
		changePassword(settings, "pet", "wrong", "");
		assertEquals("Present Password doesn't match !!", toast());
		changePassword(settings, "pet", "", " ");
		assertEquals("Enter New Password !!", toast());
		changePassword(settings, "pet", "", "secret");
		assertEquals("New Password saved successfully !!", toast());
		assertEquals("password hint: pet", details(settings, 1, R.id.tvDetailsSettings1));
		// After the save at 100, "secret" has become the present password.
		changePassword(settings, "cat", "secret", "other");
		assertEquals("New Password saved successfully !!", toast());
	}

	@Test
	public void backsUpThePasswordToANumber() throws Exception {
		Settings settings = menu(R.id.menuSetting);
		box(settings, 2).setChecked(true);
		Dialog number = ShadowDialog.getLatestDialog();
		number.findViewById(R.id.bSaveMobileSettings).performClick();
		// Saving with an empty number is refused and the dialog stays usable, so it is filled and
		// saved again.
		assertEquals("Enter your number correctly", toast());
		type(number, R.id.etMobileNumberSettings, "01700000000");
		number.findViewById(R.id.bSaveMobileSettings).performClick();
		assertEquals("password backup enable", details(settings, 2, R.id.tvDetailsSettings));
		// The number is stored in the login preferences under "mobile_number".
		assertEquals("01700000000", settings.login.getString("mobile_number", ""));

		box(settings, 2).setChecked(false);
		assertEquals("password backup disable", details(settings, 2, R.id.tvDetailsSettings));
		box(settings, 2).setChecked(true);
		ShadowDialog.getLatestDialog().findViewById(R.id.bCancelMobileSettings).performClick();
		// Cancelling the number dialog puts the box back to unchecked.
		assertFalse(box(settings, 2).isChecked());
	}

	@Test
	public void savesTheEmailAddress() throws Exception {
		Settings settings = menu(R.id.menuSetting);
		tap(settings, 3);
		AlertDialog email = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) shadowOf(email).getView()).getChildAt(0)).setText("me@example.org");
		email.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the button click before preferences and the row are read.
		idle();
		assertEquals("me@example.org", settings.login.getString("email", ""));
		assertEquals("me@example.org", details(settings, 3, R.id.tvDetailsSettings1));
	}

	@Test
	public void setsAndCancelsTheDailyReminder() throws Exception {
		Settings settings = menu(R.id.menuSetting);
		box(settings, 4).setChecked(true);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(21, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// 21:30 is shown in 12-hour form as "09:30 PM".
		assertEquals("everyday :  09:30 PM", details(settings, 4, R.id.tvDetailsSettings));
		Calendar alarm = Calendar.getInstance();
		alarm.setTimeInMillis(alarms(settings).peekNextScheduledAlarm().triggerAtTime);
		assertEquals(21, alarm.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, alarm.get(Calendar.MINUTE));
		// Turning the reminder on also asks for the notification permission.
		assertEquals(Manifest.permission.POST_NOTIFICATIONS,
				shadowOf(settings).getLastRequestedPermission().requestedPermissions[0]);

		box(settings, 4).setChecked(false);
		assertEquals("no reminder is set", details(settings, 4, R.id.tvDetailsSettings));
		// Unchecking removes the scheduled alarm, not just the row text.
		assertTrue(alarms(settings).getScheduledAlarms().isEmpty());

		box(settings, 4).setChecked(true);
		ShadowDialog.getLatestDialog().cancel();
		idle();
		// Cancelling the time picker unchecks the box again and leaves no reminder.
		assertFalse(box(settings, 4).isChecked());
		assertEquals("no reminder is set", details(settings, 4, R.id.tvDetailsSettings));
	}

	/* How long from now the alarm set for the time of day an hour away comes */
	private static long alarmAnHourAway(Context context, int hours) {
		// Only the hour and minute of now plus the given hours are stored, so the seconds already
		// past are dropped: at 10:15:40 with 1 the alarm is 11:15, about 59 min 20 s away.
		Calendar time = Calendar.getInstance();
		time.add(Calendar.HOUR_OF_DAY, hours);
		context.getSharedPreferences("profile", 0).edit().putInt("hour", time.get(Calendar.HOUR_OF_DAY))
				.putInt("minute", time.get(Calendar.MINUTE)).commit();
		// Read just before scheduling, so the returned gap is measured from when setAlarm runs.
		long now = System.currentTimeMillis();
		new AlarmReceiver().setAlarm(context);
		// getNextScheduledAlarm takes the alarm off the shadow's list, unlike the peek used
		// elsewhere.
		return alarms(context).getNextScheduledAlarm().triggerAtTime - now;
	}

	@Test
	public void theAlarmComesLaterTodayOrElseTomorrow() {
		Context context = launch();
		long later = alarmAnHourAway(context, 1);
		assertTrue(later > 59 * MINUTE && later <= HOUR);
		long tomorrow = alarmAnHourAway(context, -1);
		// An hour back has already passed today, so the alarm goes to tomorrow: at 10:15:40 with
		// -1 it is 9:15 tomorrow, 23 h less 40 s away.
		assertTrue(tomorrow > 23 * HOUR - MINUTE && tomorrow <= 23 * HOUR);
	}

	@Test
	public void theAlarmRemindsOnlyWhenTodaysReportIsNotKept() {
		Context context = launch();
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		context.getSharedPreferences("profile", 0).edit().putInt("hour", 20).commit();
		new AlarmReceiver().setAlarm(context);
		ShadowAlarmManager alarms = alarms(context);
		// Fires the scheduled alarm so the receiver runs as it would when the alarm goes off.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle();
		assertEquals(1, shadowOf(notifications).size());
		Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
		// Tapping the notification opens MainActivity.
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

		notifications.cancelAll();
		keep(day(0));
		// With today's report kept, the receiver posts no notification.
		new AlarmReceiver().onReceive(context, new Intent());
		assertEquals(0, shadowOf(notifications).size());
	}
}
