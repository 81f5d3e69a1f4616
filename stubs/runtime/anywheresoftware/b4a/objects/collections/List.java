// Stand-in for the missing Android runtime: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> items;

	public java.util.List<Object> getObject() {
		return items;
	}

	public void Initialize() {
		items = new ArrayList<Object>();
	}

	public void Add(Object item) {
		items.add(item);
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int getSize() {
		return items.size();
	}

	public void RemoveAt(int index) {
		items.remove(index);
	}
}
