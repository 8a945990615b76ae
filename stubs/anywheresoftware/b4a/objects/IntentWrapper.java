// Stand-in for the B4A runtime's Intent object.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;
    public static final String ACTION_SEND = Intent.ACTION_SEND;

    public void Initialize(String action, String uri) {
        Intent in = new Intent(action);
        if (uri != null && uri.length() > 0)
            in.setData(Uri.parse(uri));
        setObject(in);
    }

    public void Initialize2(String uri, int flags) throws java.net.URISyntaxException {
        setObject(Intent.parseUri(uri, flags));
    }

    public String getAction() {
        return getObject().getAction();
    }

    public String GetData() {
        Uri u = getObject().getData();
        return u == null ? null : u.toString();
    }

    public void SetType(String type) {
        Intent in = getObject();
        if (in.getData() != null)
            in.setDataAndType(in.getData(), type);
        else
            in.setType(type);
    }

    public void setFlags(int flags) {
        getObject().setFlags(flags);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }

    public Object GetExtra(String name) {
        Bundle b = getObject().getExtras();
        return b == null ? null : b.get(name);
    }

    public void PutExtra(String name, Object value) {
        Intent in = getObject();
        if (value instanceof String)
            in.putExtra(name, (String) value);
        else if (value instanceof Boolean)
            in.putExtra(name, (Boolean) value);
        else if (value instanceof Integer)
            in.putExtra(name, (Integer) value);
        else if (value instanceof Long)
            in.putExtra(name, (Long) value);
        else if (value instanceof Parcelable)
            in.putExtra(name, (Parcelable) value);
        else if (value instanceof Serializable)
            in.putExtra(name, (Serializable) value);
        else
            in.putExtra(name, String.valueOf(value));
    }

    public String ExtrasToString() {
        Bundle b = getObject().getExtras();
        if (b == null)
            return "no extras";
        b.size();
        return b.toString();
    }
}
