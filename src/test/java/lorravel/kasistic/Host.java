/*
 * Drives main as the launcher and the user would. start launches main and lets pending messages
 * run, menu clicks an options item by title, answer presses a button of the next modal box, and
 * box reads the newest box's message. Because boxes are modal, answer must be called before the
 * action that shows a box; the runnable it posts is then handled inside the box's message loop.
 */
package lorravel.kasistic;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** The host's part: starts main as the launcher does, presses menu items and answers modal boxes. */
final class Host {
	static main start() {
		main.isFirst = true; // each test is a new process
		// This is the intent of the manifest's launcher activity, so main starts with what the
		// launcher would send.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("lorravel.kasistic");
		// setup() takes the activity through create, start and resume and makes it visible.
		main activity = Robolectric.buildActivity(main.class, launch).setup().get();
		// Runs the messages queued during start-up, and any delayed by up to 100 ms, before the
		// test acts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		return activity;
	}

	static void menu(main activity, String title) {
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// A fresh menu is filled on each call. Every item with the title is clicked, and an
		// unknown title clicks nothing without failing.
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().equals(title))
				((org.robolectric.fakes.RoboMenuItem) menu.getItem(i)).click();
		}
	}

	/** Button "Quiz" of the opening screen, answering the box that counts the questions loaded. */
	static void quiz(main activity) {
		answer(AlertDialog.BUTTON_POSITIVE);
		activity._cmd_quiz.getObject().performClick();
	}

	/** Presses a button (AlertDialog.BUTTON_...) of the next modal box once it shows. */
	static void answer(int button) {
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			// Each try that finds no showing box posts the runnable again, and after 1000 tries it
			// gives up without failing.
			int tries = 1000;

			public void run() {
				AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
				if (box != null && box.isShowing())
					box.getButton(button).performClick();
				else if (--tries > 0)
					handler.post(this);
			}
		});
	}

	/** The message of the newest box. */
	static String box() {
		// The newest box may already be closed, so a test can read its message after answering it.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
}
