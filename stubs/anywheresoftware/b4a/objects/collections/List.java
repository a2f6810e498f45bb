// Stand-in for the runtime's List (outside code): a java.util.List of any items.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	/** Numbers sort by value, other items by their text. */
	public void Sort(boolean ascending) {
		Comparator<Object> order = (a, b) -> a instanceof Number && b instanceof Number
				? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
				: String.valueOf(a).compareTo(String.valueOf(b));
		getObject().sort(ascending ? order : order.reversed());
	}

	public void Clear() {
		getObject().clear();
	}
}
