// Stand-in for the B4A Reflection library: reads and writes fields of the Target object by name,
// private ones and those of its superclasses included, through java.lang.reflect.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
    public Object Target;

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> k = Target.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    public Object GetField(String name) throws Exception {
        return field(name).get(Target);
    }

    /** Sets the field to value given as text, read as type: "java.lang.boolean", "java.lang.int", "java.lang.String" ... */
    public void SetField(String name, String value, String type) throws Exception {
        String t = type.startsWith("java.lang.") ? type.substring(10) : type;
        Object v;
        if (t.equals("boolean"))
            v = Boolean.parseBoolean(value);
        else if (t.equals("int"))
            v = Integer.parseInt(value);
        else if (t.equals("long"))
            v = Long.parseLong(value);
        else if (t.equals("float"))
            v = Float.parseFloat(value);
        else if (t.equals("double"))
            v = Double.parseDouble(value);
        else if (t.equals("short"))
            v = Short.parseShort(value);
        else if (t.equals("byte"))
            v = Byte.parseByte(value);
        else if (t.equals("char"))
            v = value.charAt(0);
        else
            v = value;
        field(name).set(Target, v);
    }
}
