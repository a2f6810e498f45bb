// Stand-in for the runtime's JavaObject library (outside code): creates objects and calls their
// methods by reflection.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class JavaObject extends AbsObjectWrapper<Object> {
	/** Wraps the module's context. */
	public void InitializeContext(BA ba) {
		setObject(ba.context);
	}

	public void InitializeNewInstance(String className, Object[] params) throws Exception {
		for (Constructor<?> c : Class.forName(className).getConstructors()) {
			if (fits(c, params)) {
				setObject(c.newInstance(params));
				return;
			}
		}
		throw new NoSuchMethodException(className + " has no constructor for these arguments");
	}

	public Object RunMethod(String name, Object[] params) throws Exception {
		for (Method m : getObject().getClass().getMethods()) {
			if (m.getName().equals(name) && fits(m, params)) {
				return m.invoke(getObject(), params);
			}
		}
		throw new NoSuchMethodException(getObject().getClass().getName() + "." + name);
	}

	private static boolean fits(Executable e, Object[] params) {
		Class<?>[] types = e.getParameterTypes();
		if (types.length != params.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			Class<?> t = MethodType.methodType(types[i]).wrap().returnType();
			if (params[i] != null ? !t.isInstance(params[i]) : types[i].isPrimitive()) {
				return false;
			}
		}
		return true;
	}
}
