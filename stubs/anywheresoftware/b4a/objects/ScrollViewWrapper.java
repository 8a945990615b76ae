// Stand-in for the B4A runtime's ScrollView: an android ScrollView holding one BALayout panel, whose
// Height (set by the app) is the scrolled height; by default the panel fills the view.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    @Override
    protected ScrollView createView(Context context) {
        return new PanelScrollView(context);
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject(getObject().getChildAt(0) instanceof ViewGroup ? (ViewGroup) getObject().getChildAt(0) : null);
        return p;
    }

    /** Lays its panel out by the panel's BALayout size (a ScrollView would want FrameLayout parameters). */
    public static class PanelScrollView extends ScrollView {
        private int wantedY = -1;

        public PanelScrollView(Context context) {
            super(context);
            BALayout panel = new BALayout(context);
            addView(panel);
            panel.setLayoutParams(new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        /** Scrolls now, and again after the next layout when the panel isn't laid out yet. */
        public void scrollToY(int y) {
            wantedY = y;
            scrollTo(0, y);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
            setMeasuredDimension(w, h);
            if (getChildCount() == 0)
                return;
            ViewGroup.LayoutParams lp = getChildAt(0).getLayoutParams();
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(lp.width >= 0 ? lp.width : w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(lp.height >= 0 ? lp.height : h, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            if (getChildCount() == 0)
                return;
            getChildAt(0).layout(0, 0, getChildAt(0).getMeasuredWidth(), getChildAt(0).getMeasuredHeight());
            scrollTo(getScrollX(), wantedY >= 0 ? wantedY : getScrollY());
            if (getHeight() > 0)
                wantedY = -1;
        }
    }
}
