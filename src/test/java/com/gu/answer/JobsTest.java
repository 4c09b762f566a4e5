/*
 * Drives the app through Robolectric as a user would, from MainActivity's book buttons through the
 * Unit list to the Show screen. The helpers chain together. start builds MainActivity. chooseBook
 * clicks a button and builds Unit from the intent that click recorded. chooseUnit clicks a row and
 * returns its intent. show builds Show from that intent and reads the displayed text. The tests
 * check the labels, the extras that name the asset file, the text shown for a missing file, and
 * the timing of the back press that exits.
 */
package com.gu.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The jobs of shared/JOBS.md, run from MainActivity as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

	/**
	 * BUTTONS, BOOKS and PREFIXES are parallel by index: button i is labelled BOOKS[i] and sends
	 * PREFIXES[i] as the "unit" extra.
	 */
	private static final int[] BUTTONS = { R.id.but1, R.id.but2, R.id.but3, R.id.but4, R.id.but5 };
	private static final String[] BOOKS = { "第一册", "第二册", "第三册", "第四册", "第五册" };
	private static final String[] PREFIXES = { "one_unit_", "two_unit_", "three_unit_", "four_unit_",
			"five_unit_" };

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps a button of MainActivity and returns the Unit screen it opens. */
	private static Unit chooseBook(int book) {
		MainActivity main = start();
		main.findViewById(BUTTONS[book]).performClick();
		// Robolectric records a started intent rather than launching it, so Unit is built from
		// that intent to receive its extras.
		return Robolectric.buildActivity(Unit.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	/** Taps a row of the Unit screen and returns the intent it starts. */
	private static Intent chooseUnit(Unit unit, int position) {
		ListView listView = (ListView) unit.findViewById(R.id.listView);
		// The row view is made fresh from the adapter, and the position doubles as the row id.
		listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
		return shadowOf(unit).getNextStartedActivity();
	}

	private static String show(Intent intent) {
		Show show = Robolectric.buildActivity(Show.class, intent).setup().get();
		return ((TextView) show.findViewById(R.id.showTextView)).getText().toString();
	}

	@Test
	public void startShowsFiveBookButtons() {
		MainActivity main = start();
		assertTrue(main.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		for (int i = 0; i < BUTTONS.length; i++) {
			Button button = (Button) main.findViewById(BUTTONS[i]);
			assertEquals(BOOKS[i], button.getText().toString());
			// 50 is the background alpha that MainActivity is expected to set on every book
			// button.
			assertEquals(50, button.getBackground().getAlpha());
		}
	}

	@Test
	public void eachBookButtonOpensUnitWithItsPrefix() {
		MainActivity main = start();
		for (int i = 0; i < BUTTONS.length; i++) {
			main.findViewById(BUTTONS[i]).performClick();
			Intent intent = shadowOf(main).getNextStartedActivity();
			assertEquals(Unit.class.getName(), intent.getComponent().getClassName());
			assertEquals(PREFIXES[i], intent.getStringExtra("unit"));
		}
	}

	@Test
	public void unitListsEightUnitsWithArrows() {
		Unit unit = chooseBook(0);
		ListView listView = (ListView) unit.findViewById(R.id.listView);
		assertEquals(8, listView.getAdapter().getCount());
		View row = listView.getAdapter().getView(2, null, listView);
		assertEquals("第三单元", ((TextView) row.findViewById(R.id.unitTextView)).getText().toString());
		ImageView arrow = (ImageView) row.findViewById(R.id.imagePoint);
		assertEquals(R.drawable.setting_arrow, shadowOf(arrow.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void eachUnitRowOpensShowWithItsFile() {
		Unit unit = chooseBook(1);
		// Row position p maps to unit p + 1, so position 2 must send "two_unit_3.txt".
		for (int position = 0; position < 8; position++) {
			Intent intent = chooseUnit(unit, position);
			assertEquals(Show.class.getName(), intent.getComponent().getClassName());
			assertEquals("two_unit_" + (position + 1) + ".txt", intent.getStringExtra("anwer"));
		}
	}

	@Test
	public void showReadsTheChosenAnswer() {
		// Book index 1 and row 2 give "two_unit_3.txt". trim drops the trailing newline that Show
		// appends.
		assertEquals("第二册 第三单元", show(chooseUnit(chooseBook(1), 2)).trim());
	}

	@Test
	public void showNamesAMissingAnswerFile() {
		// Built with no intent, Unit has a null "unit" extra, so row 0 asks Show for "null1.txt".
		Unit unit = Robolectric.buildActivity(Unit.class).setup().get();
		assertTrue(show(chooseUnit(unit, 0)).contains("null1.txt"));
	}

	@Test
	public void secondBackPressEndsTheApp() throws InterruptedException {
		MainActivity main = start();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		SecurityManager saved = System.getSecurityManager();
		// The manager turns System.exit into a SecurityException so the test JVM keeps running.
		// The empty checkPermission allows everything else, including restoring the saved manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		int warnings = 0;
		try {
			// A press after a pause of over two seconds only warns again.
			for (; warnings < 3; warnings++) {
				main.dispatchKeyEvent(back);
				assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
				assertFalse(main.isFinishing());
				// The 2500 ms pauses after the first two presses reset the window, so each later
				// press warns again. The 500 ms pause after the third press puts the fourth press
				// inside it.
				Thread.sleep(warnings < 2 ? 2500 : 500);
			}
			main.dispatchKeyEvent(back);
			fail("the second back press did not exit");
		} catch (SecurityException e) {
			// Three warnings prove the exit came on the fourth press with status 0, not sooner.
			assertEquals(3, warnings);
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(saved);
		}
		// The activity must also be finishing after the exit attempt.
		assertTrue(main.isFinishing());
	}
}
