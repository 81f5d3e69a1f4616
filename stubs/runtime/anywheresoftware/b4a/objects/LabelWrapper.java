// Stand-in for the missing Android runtime: wraps a TextView of a loaded layout.
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
