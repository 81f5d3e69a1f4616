// Stand-in for the missing Android runtime: the bridge between the generated activity and its subs.
// The process BA and each activity BA share one table of the activity class's static subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.ROOT;
	/** The application of the newest BA: for the keywords that get no BA. */
	public static Context applicationContext;
	/** What the newest process BA shares with its activities: for ExitApplication. */
	public static SharedProcessBA processShared;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final String packageName;
	public final SharedProcessBA sharedProcessBA;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		final HashMap<String, Method> subs = new HashMap<String, Method>();
		boolean paused = true;
		public Throwable lastException;
	}

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.packageName = packageName;
		this.sharedProcessBA = processBA == null ? processShared = new SharedProcessBA() : processBA.sharedProcessBA;
		applicationContext = context.getApplicationContext();
	}

	/** Fills the table of subs from the static methods named _name. */
	public void loadHtSubs(Class<?> c) {
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
				sharedProcessBA.subs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return sharedProcessBA.subs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub of the event's name and returns what it returns, or null where there is none. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		Method m = sharedProcessBA.subs.get(event.toLowerCase(cul));
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (sharedProcessBA.paused && !allowDuringPause)
			return null;
		try {
			return m.invoke(null, params);
		} catch (InvocationTargetException e) {
			sharedProcessBA.lastException = e.getCause();
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** Nothing here starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		// This is always false in this stub, while B4A's runtime answers true when the app runs in
		// its debugger's shell mode.
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	/** The index of the first value equal to test: numbers by value, anything else by its text; -1 for none. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			Object v = values[i];
			if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
					: String.valueOf(test).equals(String.valueOf(v)))
				return i;
		}
		return -1;
	}

	/** Locale-free text of a number; whole numbers have no fraction. */
	public static String NumberToString(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof Number)
			return NumberToString(((Number) o).doubleValue());
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return ObjectToCharSequence(o).toString();
	}

	/** A type's public fields as [name=value, ...]. */
	public static String TypeToString(Object o, boolean nested) {
		StringBuilder sb = new StringBuilder("[");
		try {
			for (Field f : o.getClass().getFields())
				sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		return sb.append(']').toString();
	}
}
