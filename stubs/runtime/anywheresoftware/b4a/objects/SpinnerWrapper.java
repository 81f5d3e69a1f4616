// Stand-in for the missing Android runtime: a drop-down list of texts.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	@SuppressWarnings("unchecked")
	public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
		ArrayAdapter<Object> adapter = (ArrayAdapter<Object>) getObject().getAdapter();
		if (adapter == null) {
			adapter = new ArrayAdapter<Object>(getObject().getContext(), android.R.layout.simple_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			getObject().setAdapter(adapter);
		}
		adapter.addAll(items.getObject());
	}

	public String getSelectedItem() {
		return String.valueOf(getObject().getSelectedItem());
	}
}
