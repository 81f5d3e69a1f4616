// Stand-in for the missing Android runtime: the activity's screen. LoadLayout inflates
// res/layout/<name>.xml, binds the activity's _<id> wrappers and <id>_click subs, then runs the
// designer script LS_<name> with the screen's size.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

public class ActivityWrapper extends ViewWrapper<ViewGroup> {

	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	/** The shell is never on here. */
	public void reinitializeForShell(BA ba, String eventName) {
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup root = getObject();
		int first = root.getChildCount();
		// This stub inflates an Android XML layout resource of that name, while B4A itself loads
		// the layout file that its designer saves among the app's assets.
		LayoutInflater.from(ba.context).inflate(
				ba.context.getResources().getIdentifier(name, "layout", ba.packageName), root, true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		for (int i = first; i < root.getChildCount(); i++)
			bind(ba, root.getChildAt(i), views);
		Class.forName(ba.packageName + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, root.getWidth(), root.getHeight(), anywheresoftware.b4a.keywords.Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, View view, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			ViewWrapper<View> wrapper = new ViewWrapper<View>();
			try {
				Field field = ba.activity.getClass().getField("_" + id);
				wrapper = (ViewWrapper<View>) field.get(ba.activity);
			} catch (NoSuchFieldException e) {
				// a view that the code does not name: the designer script still places it
			}
			wrapper.setObject(view);
			if (ba.subExists(id + "_click"))
				view.setOnClickListener(v -> ba.raiseEvent(v, id + "_click"));
			views.put(id, new ViewWrapperAndAnchor(wrapper));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(ba, ((ViewGroup) view).getChildAt(i), views);
		}
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void AddMenuItem(CharSequence title, String eventName) {
		((B4AActivity) getObject().getContext()).addMenuItem(new B4AMenuItem(title, null, eventName, false));
	}
}
