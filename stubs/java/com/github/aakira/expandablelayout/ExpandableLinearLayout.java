package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for expandable-layout's ExpandableLinearLayout (the library is not served): a
 * LinearLayout that toggle() shows and hides, without the library's animation. It starts in the
 * state its layout gives it (android:visibility="gone" = collapsed).
 */
public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        setVisibility(isExpanded() ? View.GONE : View.VISIBLE);
    }
}
