// Stand-in for the missing Android runtime: wraps a Button of a loaded layout.
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
