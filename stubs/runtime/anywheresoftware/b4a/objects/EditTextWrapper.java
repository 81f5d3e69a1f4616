// Stand-in for the missing Android runtime: wraps a EditText of a loaded layout.
package anywheresoftware.b4a.objects;

public class EditTextWrapper extends TextViewWrapper<android.widget.EditText> {
}
