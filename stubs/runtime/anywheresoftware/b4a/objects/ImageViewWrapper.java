// Stand-in for the missing Android runtime: wraps an ImageView of a loaded layout.
package anywheresoftware.b4a.objects;

public class ImageViewWrapper extends ViewWrapper<android.widget.ImageView> {
}
