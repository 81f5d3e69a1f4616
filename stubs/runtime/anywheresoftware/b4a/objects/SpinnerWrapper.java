// Stand-in for the missing Android runtime: a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@SuppressWarnings("unchecked")
	public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
		ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getObject().getAdapter();
		if (adapter != null) {
			adapter.addAll(items.getObject());
			return;
		}
		// an adapter that has items when it is set selects the first at once
		adapter = new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_spinner_item,
				new ArrayList<Object>(items.getObject()));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
	}

	public String getSelectedItem() {
		return String.valueOf(getObject().getSelectedItem());
	}
}
