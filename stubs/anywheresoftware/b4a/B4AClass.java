// Stand-in for the B4A runtime's class base: what the generated classes (c*, u*) extend.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    boolean IsInitialized();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        public BA getBA() {
            return ba;
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /** The activity the class was initialized from, or the current one. */
        public BA getActivityBA() {
            return ba == null ? null : ba.getActivityBA();
        }
    }
}
