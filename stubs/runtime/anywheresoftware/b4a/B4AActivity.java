// Stand-in for the missing Android runtime that the generated activity is written against:
// the activity that takes the menu items added by ActivityWrapper.AddMenuItem.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
