/*
 * Exercises the target screens: AddNewTarget saves people into a category picked by spinner index,
 * TargetList shows each category's count, and ParticularTarget lists one category's members with
 * up, down and delete marks. Results are read back through DatabaseHelper queries by column and
 * category name, with spinner index 0 stored as "member" and 3 as "associate". After a move or a
 * removal the members screen starts itself again with FLAG_ACTIVITY_CLEAR_TOP, and the test
 * switches to that new instance before the next mark.
 */
package com.zentabex.mydemo;

import static com.zentabex.mydemo.Screens.click;
import static com.zentabex.mydemo.Screens.idle;
import static com.zentabex.mydemo.Screens.menu;
import static com.zentabex.mydemo.Screens.next;
import static com.zentabex.mydemo.Screens.text;
import static com.zentabex.mydemo.Screens.toast;
import static com.zentabex.mydemo.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.zentabex.model.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TargetTest {

	/* Types a person into the add screen and saves it */
	private static void add(AddNewTarget screen, int category, String name, String branch) {
		((Spinner) screen.findViewById(R.id.spCategoryList)).setSelection(category);
		// The add screen stays open after saving, so the same screen can be filled again for the
		// next person.
		type(screen, R.id.etTargetName, name);
		type(screen, R.id.etTargetBranch, branch);
		click(screen, R.id.bSaveTarget);
	}

	/* The number of people that the list shows in a category */
	private static String count(TargetList list, int category) {
		// A null convertView makes the adapter build a fresh row, so this works even for a row not
		// laid out on screen.
		View row = list.lvTargetList.getAdapter().getView(category, null, list.lvTargetList);
		return ((TextView) row.findViewById(R.id.tvNumberTargetList)).getText().toString();
	}

	/* The members, in serial order, with their serial numbers */
	private static List<String> members(DatabaseHelper helper) {
		List<String> members = helper.getAllPersonInfoForCategory("target_name", "member");
		List<String> serials = helper.getAllPersonInfoForCategory("serial_no", "member");
		// Joins by index, so both queries must return rows in the same order.
		for (int i = 0; i < members.size(); i++)
			members.set(i, serials.get(i) + " " + members.get(i));
		return members;
	}

	/* Opens the list of members with three people in it */
	private static ParticularTarget threeMembers() throws Exception {
		TargetList list = menu(R.id.menuTargetList);
		click(list, R.id.bNewTarget);
		AddNewTarget screen = next(list);
		add(screen, 0, "Amin", "North");
		add(screen, 0, "Badal", "South");
		add(screen, 0, "Chand", "East");
		// Reopened after the adds so the list reflects them; row 0 is the member category.
		list = menu(R.id.menuTargetList);
		list.lvTargetList.performItemClick(null, 0, 0);
		return next(list);
	}

	/* Clicks a mark on a person's row of the list */
	private static void mark(ParticularTarget members, int position, int mark) {
		ListAdapter rows = members.lvParticularTargetList.getAdapter();
		// The row is built fresh from the adapter and its mark clicked, so the listener acts on
		// that adapter position.
		rows.getView(position, null, members.lvParticularTargetList).findViewById(mark).performClick();
	}

	/* The list shown again after a change, in place of the one before it on the back stack */
	private static ParticularTarget again(ParticularTarget members) throws Exception {
		// Peeking leaves the started intent in place for next to pick up.
		int flags = shadowOf(members).peekNextStartedActivity().getFlags();
		assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		return next(members);
	}

	@Test
	public void addsAPersonToACategory() throws Exception {
		TargetList list = menu(R.id.menuTargetList);
		// A fresh database shows zero in every category.
		assertEquals("0", count(list, 3));
		click(list, R.id.bNewTarget);
		AddNewTarget screen = next(list);
		add(screen, 3, "Amin", "North");
		assertEquals("Your Data is saved successfully", toast());
		add(screen, 3, "Badal", "South");
		// Serial numbers start at 1 within a category and rise by one per person added.
		assertEquals(Arrays.asList("1", "2"),
				new DatabaseHelper(screen).getAllPersonInfoForCategory("serial_no", "associate"));
		assertEquals("2", count(menu(R.id.menuTargetList), 3));
	}

	@Test
	public void addRefusesAnEmptyNameOrBranchAndANameAlreadyInTheCategory() throws Exception {
		TargetList list = menu(R.id.menuTargetList);
		click(list, R.id.bNewTarget);
		AddNewTarget screen = next(list);
		add(screen, 0, "Amin", "North");
		// A name of only a space counts as empty and is checked before the branch.
		add(screen, 0, " ", "North");
		assertEquals("Enter Target Name", toast());
		add(screen, 0, "Badal", "");
		assertEquals("Enter Branch Name", toast());
		// A name already in the category is refused even with another branch, but at 376 the same
		// name in category 1 is accepted.
		add(screen, 0, "Amin", "South");
		assertEquals("Target name already exist !!", toast());
		add(screen, 1, "Amin", "South");
		assertEquals(Arrays.asList("1 Amin"), members(new DatabaseHelper(screen)));
	}

	@Test
	public void editsThePersonsDetails() throws Exception {
		ParticularTarget members = threeMembers();
		assertEquals("all member list", text(members, R.id.tvHeadingPTL));
		members.lvParticularTargetList.performItemClick(null, 1, 0);
		Dialog details = ShadowDialog.getLatestDialog();
		EditText name = (EditText) details.findViewById(R.id.etNameTD);
		assertEquals("Badal", name.getText().toString());
		// Name and branch cannot be edited here; only fields such as the mobile number can.
		assertFalse(name.isEnabled());
		assertFalse(details.findViewById(R.id.etBranchTD).isEnabled());
		((EditText) details.findViewById(R.id.etMobileTD)).setText("0123");
		details.findViewById(R.id.bSaveTD).performClick();
		assertEquals("Your data is updated", toast());
		DatabaseHelper helper = new DatabaseHelper(members);
		// Serial "2" in the member category is Badal, the row edited above.
		assertEquals("0123", helper.getAllInfoAboutTargetDetails(
				helper.findRowIdUsingSerialNumber("2", "member")).get("target_mobile"));
	}

	@Test
	public void movesAPersonUpAndDown() throws Exception {
		ParticularTarget members = threeMembers();
		DatabaseHelper helper = new DatabaseHelper(members);
		// Moving row 1 up swaps serials 1 and 2.
		mark(members, 1, R.id.ibDoUp);
		assertEquals(Arrays.asList("1 Badal", "2 Amin", "3 Chand"), members(helper));
		members = again(members);
		mark(members, 0, R.id.ibDoDown);
		assertEquals(Arrays.asList("1 Amin", "2 Badal", "3 Chand"), members(helper));
		members = again(members);
		mark(members, 0, R.id.ibDoUp);
		// The first row cannot move up and the last cannot move down; both only show a toast.
		assertEquals("Can't upgrade further", toast());
		mark(members, 2, R.id.ibDoDown);
		assertEquals("Can't degrade further", toast());
	}

	@Test
	public void removesAPersonAndMovesTheOnesBelowUp() throws Exception {
		ParticularTarget members = threeMembers();
		// Built and paused before the removal so that resuming it later shows how its count is
		// refreshed.
		ActivityController<TargetList> list = Robolectric.buildActivity(TargetList.class).setup().pause();
		DatabaseHelper helper = new DatabaseHelper(members);
		mark(members, 1, R.id.ibDelete);
		AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remove Target", shadowOf(remove).getTitle());
		// The negative button leaves all three people in place.
		remove.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(3, members(helper).size());

		mark(members, 1, R.id.ibDelete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Chand, below the removed person, moves from serial 3 to 2.
		assertEquals(Arrays.asList("1 Amin", "2 Chand"), members(helper));
		again(members);

		// Back from the members to the list, which shows the count on its row
		list.resume();
		idle();
		// Row 0 of the laid-out list is the member category.
		assertEquals("2", ((TextView) list.get().lvTargetList.getChildAt(0)
				.findViewById(R.id.tvNumberTargetList)).getText().toString());
	}
}
