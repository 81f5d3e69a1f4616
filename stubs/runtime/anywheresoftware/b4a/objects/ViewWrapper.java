// Stand-in for the missing Android runtime: wraps a view of a loaded layout. Place and size are
// read back at once from the view's layout params, before any layout pass.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
	public static int lastId;
	private T view;

	public T getObject() {
		return view;
	}

	/** Binds the wrapper to a view that a layout has just made. */
	protected void setObject(T view) {
		this.view = view;
	}

	private BALayout.LayoutParams params() {
		return (BALayout.LayoutParams) view.getLayoutParams();
	}

	public int getLeft() {
		return params().left;
	}

	public void setLeft(int left) {
		params().left = left;
		view.requestLayout();
	}

	public int getTop() {
		return params().top;
	}

	public void setTop(int top) {
		params().top = top;
		view.requestLayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		view.requestLayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		view.requestLayout();
	}
}
