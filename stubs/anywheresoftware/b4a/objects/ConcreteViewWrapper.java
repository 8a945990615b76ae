// Stand-in for the B4A runtime's View type: any view, through the common members.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
