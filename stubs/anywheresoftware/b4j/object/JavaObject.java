// Stand-in for the B4A JavaObject library: calls methods, constructors and fields of any Java object by
// name through java.lang.reflect. A method is found by its name and number of arguments; numbers are
// converted to the parameter's number type. A JavaObject holding a Class (InitializeStatic) reaches
// that class's static members.
package anywheresoftware.b4j.object;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * This stub has fewer members than the B4A JavaObject, which also offers others such as
 * GetFieldJO, InitializeArray and CreateEventFromUI.
 */
public class JavaObject extends AbsObjectWrapper<Object> {

    /** The current activity of the module, else the module's own context (a service or the application). */
    public void InitializeContext(BA ba) {
        BA a = ba.getActivityBA();
        setObject(a != null && a.activity != null ? a.activity : ba.context);
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classForName(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Class<?> c = classForName(className);
        ArrayList<Constructor<?>> candidates = new ArrayList<Constructor<?>>();
        Collections.addAll(candidates, c.getConstructors());
        Constructor<?> k = pick(candidates, args);
        if (k == null)
            throw new RuntimeException("Constructor not found: " + className + " with " + args.length + " arguments.");
        try {
            setObject(k.newInstance(fit(k.getParameterTypes(), args)));
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
        return this;
    }

    /** Nested classes may be named with a dot, e.g. "a.b.Outer.Inner". */
    private static Class<?> classForName(String name) throws ClassNotFoundException {
        String n = name;
        while (true) {
            try {
                return Class.forName(n);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0)
                    throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        Object o = getObject();
        Method m = null;
        Object target = o;
        if (o instanceof Class) {
            m = findMethod((Class<?>) o, name, args);
            target = null;
        }
        if (m == null) {
            m = findMethod(o.getClass(), name, args);
            target = o;
        }
        if (m == null)
            throw new RuntimeException("Method not found: " + name + " with " + args.length + " arguments, in " + o.getClass().getName());
        try {
            return m.invoke(target, fit(m.getParameterTypes(), args));
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        }
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    public Object GetField(String name) throws Exception {
        Object o = getObject();
        Field f = findField(o instanceof Class ? (Class<?>) o : o.getClass(), name);
        return f.get(Modifier.isStatic(f.getModifiers()) ? null : o);
    }

    public void SetField(String name, Object value) throws Exception {
        Object o = getObject();
        Field f = findField(o instanceof Class ? (Class<?>) o : o.getClass(), name);
        f.set(Modifier.isStatic(f.getModifiers()) ? null : o, fit(new Class<?>[]{f.getType()}, new Object[]{value})[0]);
    }

    /**
     * An object implementing the interface: each call of one of its methods raises
     * "<eventName>_event(methodName, args)" in ba and returns the sub's value (defaultReturn when null).
     */
    public Object CreateEvent(final BA ba, String interfaceName, String eventName, final Object defaultReturn) throws ClassNotFoundException {
        final String event = eventName.toLowerCase(BA.cul) + "_event";
        Class<?> c = classForName(interfaceName);
        return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    if (method.getName().equals("equals"))
                        return proxy == args[0];
                    if (method.getName().equals("hashCode"))
                        return System.identityHashCode(proxy);
                    return "JavaObject event " + event;
                }
                Object r = ba.raiseEvent2(proxy, true, event, false, method.getName(), args == null ? new Object[0] : args);
                return r == null ? defaultReturn : r;
            }
        });
    }

    static Field findField(Class<?> c, String name) throws NoSuchFieldException {
        for (Class<?> k = c; k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return c.getField(name);
    }

    private static Method findMethod(Class<?> c, String name, Object[] args) {
        ArrayList<Method> candidates = new ArrayList<Method>();
        for (Method m : c.getMethods())
            if (m.getName().equals(name))
                candidates.add(reachable(m));
        for (Class<?> k = c; k != null && candidates.isEmpty(); k = k.getSuperclass())
            for (Method m : k.getDeclaredMethods())
                if (m.getName().equals(name)) {
                    m.setAccessible(true);
                    candidates.add(m);
                }
        return pick(candidates, args);
    }

    /** The same method declared by a public class or interface, when its own class is not public. */
    private static Method reachable(Method m) {
        if (Modifier.isPublic(m.getDeclaringClass().getModifiers()))
            return m;
        ArrayList<Class<?>> types = new ArrayList<Class<?>>();
        for (Class<?> k = m.getDeclaringClass(); k != null; k = k.getSuperclass()) {
            types.add(k);
            Collections.addAll(types, k.getInterfaces());
        }
        for (Class<?> k : types)
            if (Modifier.isPublic(k.getModifiers()))
                try {
                    return k.getMethod(m.getName(), m.getParameterTypes());
                } catch (NoSuchMethodException e) {
                    // not declared there
                }
        return m;
    }

    /** The member whose parameters take the arguments: exact types first, then any number conversion. */
    private static <T extends Member> T pick(ArrayList<T> candidates, Object[] args) {
        for (int pass = 0; pass < 2; pass++)
            for (T m : candidates) {
                Class<?>[] p = m instanceof Method ? ((Method) m).getParameterTypes() : ((Constructor<?>) m).getParameterTypes();
                if (p.length != args.length)
                    continue;
                boolean ok = true;
                for (int i = 0; i < p.length && ok; i++)
                    ok = accepts(p[i], args[i], pass == 1);
                if (ok)
                    return m;
            }
        return null;
    }

    private static Class<?> boxed(Class<?> c) {
        if (!c.isPrimitive())
            return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == double.class) return Double.class;
        if (c == float.class) return Float.class;
        if (c == boolean.class) return Boolean.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        if (c == char.class) return Character.class;
        return Void.class;
    }

    private static boolean accepts(Class<?> p, Object a, boolean convertNumbers) {
        if (a == null)
            return !p.isPrimitive();
        Class<?> b = boxed(p);
        if (b.isInstance(a))
            return true;
        return convertNumbers && a instanceof Number && Number.class.isAssignableFrom(b);
    }

    private static Object[] fit(Class<?>[] p, Object[] args) {
        Object[] r = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Class<?> b = boxed(p[i]);
            r[i] = args[i] instanceof Number && Number.class.isAssignableFrom(b) && !b.isInstance(args[i])
                    ? BA.numberCast(b, args[i]) : args[i];
        }
        return r;
    }

    private static Exception rethrow(InvocationTargetException e) {
        Throwable t = e.getCause();
        if (t instanceof Exception)
            return (Exception) t;
        throw (Error) t;
    }
}
