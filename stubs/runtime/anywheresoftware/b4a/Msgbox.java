// Stand-in for the missing Android runtime: the modal message box. show keeps handling the main
// thread's messages until the box closes, as the callers of Common.Msgbox and Msgbox2 expect.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog open;

	public static void show(Dialog dialog) {
		open = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (dialog.isShowing()) {
				Message m = (Message) next.invoke(queue);
				if (m == null)
					break;
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			open = null;
		}
	}

	/** Closes the box that is open, if any. */
	public static void dismiss(boolean onlyInputDialogs) {
		isDismissing = true;
		if (open != null)
			open.dismiss();
	}
}
