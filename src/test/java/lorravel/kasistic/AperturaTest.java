/*
 * Checks the opening screen on a screen fixed by the class's qualifiers, its options menu, the
 * "Scelta" reload, the three ways to leave and the credits box. Each test starts main through
 * Host. An action that shows a modal box is preceded by Host.answer, because the box keeps the
 * call inside its message loop until a button is pressed, and the posted answer presses it from
 * there.
 */
package lorravel.kasistic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;

/** The opening screen, menu "Scelta", leaving the app and the about box. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h1056dp") // the action bar takes 56: the screen is 1000 high
public class AperturaTest {
	@Test
	public void openingScreenIsPlacedAndHasTheMenu() {
		main a = Host.start();
		assertEquals(1000, a.layout.getHeight());
		// The tops 320, 480 and 640 stand 160 apart, and the last button is 790 − 640 = 150 high.
		// These numbers follow from placing and scaling at this screen size, so other qualifiers
		// give other numbers.
		assertEquals(320, a._cmd_tempi.getObject().getTop());
		assertEquals(480, a._cmd_quiz.getObject().getTop());
		assertEquals(640, a._cmd_esci.getObject().getTop());
		assertEquals(790, a._cmd_esci.getObject().getBottom());
		assertEquals("Tempi", a._cmd_tempi.getText());
		// RoboMenu records the items the activity adds, in the order they were added. A true
		// result from onCreateOptionsMenu means the menu is shown.
		RoboMenu menu = new RoboMenu(a);
		assertTrue(a.onCreateOptionsMenu(menu));
		assertEquals(3, menu.size());
		assertEquals("Scelta", menu.getItem(0).getTitle());
		assertEquals("Aggiorna Domande", menu.getItem(1).getTitle());
		assertEquals("Chiudi", menu.getItem(2).getTitle());
	}

	@Test
	public void sceltaLoadsTheOpeningScreenAgain() {
		main a = Host.start();
		android.view.View before = a._cmd_tempi.getObject();
		Host.menu(a, "Scelta");
		// Five children after the reload, with the new button placed in the same layout, show that
		// fresh views replaced the opening ones rather than being stacked on them.
		assertEquals(5, a.layout.getChildCount());
		assertNotSame(before, a._cmd_tempi.getObject());
		assertSame(a.layout, a._cmd_tempi.getObject().getParent());
	}

	@Test
	public void esciChiudiAndBackAskBeforeLeaving() {
		main a = Host.start();
		// The first answer says no to the box of the Esci button and the second says no to that of
		// Chiudi. Since the activity is not finishing afterwards, neither box left the app.
		Host.answer(AlertDialog.BUTTON_NEGATIVE);
		a._cmd_esci.getObject().performClick();
		assertEquals("Vuoi davvero uscire dal programma?", Host.box());
		Host.answer(AlertDialog.BUTTON_NEGATIVE);
		Host.menu(a, "Chiudi");
		assertEquals("Vuoi davvero uscire dal programma?", Host.box());
		assertFalse(a.isFinishing());

		// This answer says yes to the box that Back brings.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// idle() runs what is still queued on the main looper, so Back's box and its answer are
		// done before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Vuoi davvero uscire dal programma?", Host.box());
		// Saying yes finishes the activity and kills the process, which ShadowProcess records
		// while the test goes on.
		assertTrue(a.isFinishing());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void logoShowsTheCredits() {
		main a = Host.start();
		// The credits box is closed by this answer, and its message is read afterwards.
		Host.answer(AlertDialog.BUTTON_POSITIVE);
		a._logo.getObject().performClick();
		assertTrue(Host.box().startsWith("Programma realizzato da: \nGruppo Esempio"));
	}
}
