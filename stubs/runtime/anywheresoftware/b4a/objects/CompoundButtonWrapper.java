// Stand-in for the missing Android runtime: check boxes and radio buttons.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	/** Checking a radio button unchecks the other radio buttons of its panel. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected void setObject(RadioButton view) {
			super.setObject(view);
			view.setOnCheckedChangeListener((button, checked) -> {
				ViewGroup panel = (ViewGroup) button.getParent();
				for (int i = 0; checked && i < panel.getChildCount(); i++) {
					if (panel.getChildAt(i) != button && panel.getChildAt(i) instanceof RadioButton)
						((RadioButton) panel.getChildAt(i)).setChecked(false);
				}
			});
		}
	}
}
