// Stand-in for the missing Android runtime: the keywords that the generated activity calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static float Density = 1;
	public static final anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static final File File = null;
	private static final Random random = new Random();

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/** Shows a modal box and returns the DialogInterface.BUTTON_ value of the button pressed; an empty caption gives no button. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
			Bitmap icon, BA ba) {
		int[] response = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener listener = (dialog, which) -> response[0] = which;
		// The icon argument is ignored here, while B4A's Msgbox2 shows a non-null icon in the box.
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message);
		if (!positive.isEmpty())
			builder.setPositiveButton(positive, listener);
		if (!cancel.isEmpty())
			builder.setNeutralButton(cancel, listener);
		if (!negative.isEmpty())
			builder.setNegativeButton(negative, listener);
		anywheresoftware.b4a.Msgbox.show(builder.create());
		return response[0];
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/** Finishes the activity and ends the process. */
	public static void ExitApplication() {
		BA.processShared.activityBA.get().activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/** Posts the call of the named sub. */
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		BA.handler.post(() -> ba.raiseEvent(component, sub));
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.Initialize();
		list.getObject().addAll(Arrays.asList(array));
		return list;
	}

	public static void Log(String message) {
		BA.LogInfo(message);
	}

	/** The last exception that the runtime recorded for the process. */
	public static Throwable LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** A random integer with min &lt;= n &lt; max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Abs(double value) {
		return Math.abs(value);
	}
}
