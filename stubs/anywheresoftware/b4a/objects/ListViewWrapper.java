// Stand-in for the B4A runtime's ListView with its two-lines rows: AddTwoLines, Clear, TwoLinesLayout
// (the row template: Label, SecondLabel, ItemHeight) and the ItemClick(position, value) event (value:
// the first line).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private TwoLinesLayout twoLines;
    private final ArrayList<CharSequence[]> items = new ArrayList<CharSequence[]>();
    private final BaseAdapter adapter = new BaseAdapter() {
        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position)[0];
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so every call builds a new row from the current
            // TwoLinesLayout template; B4A's ListView reuses the recycled row instead.
            return row(parent.getContext(), items.get(position));
        }
    };

    @Override
    protected ListView createView(Context context) {
        ListView l = new ListView(context);
        l.setAdapter(adapter);
        twoLines = new TwoLinesLayout(context);
        return l;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (eventName.length() > 0 && ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ba.raiseEvent(parent, eventName + "_itemclick", position, adapter.getItem(position));
                }
            });
    }

    public TwoLinesLayout getTwoLinesLayout() {
        return twoLines;
    }

    public void AddTwoLines(CharSequence text1, CharSequence text2) {
        items.add(new CharSequence[]{text1, text2});
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    private View row(Context context, CharSequence[] texts) {
        BALayout row = new BALayout(context);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, twoLines.itemHeight));
        row.addView(copy(context, twoLines.Label, texts[0]), copyParams(twoLines.Label));
        row.addView(copy(context, twoLines.SecondLabel, texts[1]), copyParams(twoLines.SecondLabel));
        return row;
    }

    private static TextView copy(Context context, LabelWrapper template, CharSequence text) {
        TextView t = new TextView(context), from = template.getObject();
        t.setText(text);
        t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
        t.setTextColor(from.getCurrentTextColor());
        t.setGravity(from.getGravity());
        t.setTypeface(from.getTypeface());
        return t;
    }

    private static BALayout.LayoutParams copyParams(LabelWrapper template) {
        BALayout.LayoutParams p = (BALayout.LayoutParams) template.getObject().getLayoutParams();
        return new BALayout.LayoutParams(p.left, p.top, p.width, p.height);
    }

    /** The row template the app adjusts before adding rows. */
    public static class TwoLinesLayout {
        public final LabelWrapper Label = new LabelWrapper();
        public final LabelWrapper SecondLabel = new LabelWrapper();
        private int itemHeight = Common.DipToCurrent(60);

        TwoLinesLayout(Context context) {
            Label.setObject(new TextView(context));
            Label.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), 0, ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
            Label.setTextSize(16);
            SecondLabel.setObject(new TextView(context));
            SecondLabel.getObject().setLayoutParams(new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(30), ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(25)));
            SecondLabel.setTextSize(14);
        }

        public void setItemHeight(int height) {
            itemHeight = height;
        }
    }
}
