// Stand-in for the B4A runtime's wrapper contract: a B4A object holding an Android or Java object.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
