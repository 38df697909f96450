/*
 * Draws its own background as three stacked rounded rectangles that look like a raised button,
 * plus a pressed variant that looks pushed down. Colors, padding, shadow offset and corner radius
 * start from resource defaults, and XML attributes can override them. Every color setter rebuilds
 * both drawables through refreshBackground. With useStateBackground on, the background is a state
 * list that shows the pressed layers while the view is pressed; otherwise only the flat layers are
 * used.
 */
package in.ludo.ninja.utils.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import in.ludo.ninja.R;

import androidx.core.content.ContextCompat;

public class BorderedLayout extends RelativeLayout implements View.OnTouchListener {

    public Drawable normalDrawable;
    public Drawable pressedDrawable;
    public int buttonColor;
    public int shadowColor;
    public int shadowOffset;
    public int borderColor;
    public int cornerRadius;
    public int padding;
    /**
     * Reset to true by initDefaults; only the XML attribute read in readAttributes can turn it
     * off.
     */
    public boolean useStateBackground = true;

    public BorderedLayout(Context context) {
        super(context);
        initDefaults();
        setOnTouchListener(this);
    }

    public BorderedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDefaults();
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    public BorderedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
        readAttributes(context, attrs);
        setOnTouchListener(this);
    }

    public final void initDefaults() {
        useStateBackground = true;

        Resources res = getResources();
        // Without resources the colors and sizes stay at zero.
        if (res == null) {
            return;
        }

        this.buttonColor = res.getColor(R.color.bordered_button_color);
        this.borderColor = res.getColor(R.color.bordered_button_color);
        this.shadowColor = res.getColor(R.color.bordered_shadow_color);
        // Raw pixels, unlike the offset and radius, which come from dimension resources.
        this.padding = 10;
        this.shadowOffset = res.getDimensionPixelSize(R.dimen.bordered_shadow_offset);
        this.cornerRadius = res.getDimensionPixelSize(R.dimen.bordered_corner_radius);
    }

    public final LayerDrawable buildFlatLayer() {

        // Eight values give each of the four corners the same x and y radius.
        float[] outerRadius = new float[8];

        for (int i = 0; i < outerRadius.length; i++) {
            outerRadius[i] = cornerRadius;
        }

        RoundRectShape roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shadow = new ShapeDrawable(roundRect);
        shadow.getPaint().setColor(buttonColor);

        roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable border = new ShapeDrawable(roundRect);
        border.getPaint().setColor(borderColor);

        roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable button = new ShapeDrawable(roundRect);
        button.getPaint().setColor(shadowColor);

        // Drawn bottom to top: a full-size rectangle in shadowColor, then borderColor, then
        // buttonColor on top.
        Drawable[] layers = {button, border, shadow};
        LayerDrawable res = new LayerDrawable(layers);

        res.setLayerInset(0, 0, 0, 0, 0);
        // The border stops shadowOffset above the bottom, leaving a shadowColor strip of that
        // height visible below it.
        res.setLayerInset(1, 0, 0, 0, shadowOffset);
        // With padding 10 and shadowOffset 8 on a 100 by 60 view, the top fill spans x 10 to 90
        // and y 10 to 42.
        res.setLayerInset(2, padding, padding, padding, padding + shadowOffset);
        return res;
    }

    // Pressed look: no visible shadow, the border and fill are shifted down by half the shadow offset.
    public final LayerDrawable buildPressedLayer() {

        float[] outerRadius = new float[8];

        for (int i = 0; i < outerRadius.length; i++) {
            outerRadius[i] = cornerRadius;
        }

        RoundRectShape roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable shadow = new ShapeDrawable(roundRect);
        shadow.getPaint().setColor(buttonColor);

        roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable border = new ShapeDrawable(roundRect);
        border.getPaint().setColor(borderColor);

        roundRect = new RoundRectShape(outerRadius, null, null);
        ShapeDrawable button = new ShapeDrawable(roundRect);
        button.getPaint().setColor(getResources().getColor(android.R.color.transparent));

        Drawable[] layers = {button, border, shadow};
        LayerDrawable res = new LayerDrawable(layers);

        res.setLayerInset(0, 0, 0, 0, 0);
        // Splitting the offset as half and the remainder keeps the total inset equal to
        // shadowOffset for odd values; an offset of 7 gives 3 on top and 4 at the bottom.
        res.setLayerInset(1, 0, shadowOffset / 2, 0, shadowOffset - shadowOffset / 2);
        res.setLayerInset(2, padding, padding + shadowOffset / 2, padding, padding + shadowOffset - shadowOffset / 2);
        return res;
    }

    public StateListDrawable buildStateDrawable() {
        StateListDrawable res = new StateListDrawable();
        // The pressed entry must come before the empty state set, because a state list uses the
        // first matching entry and an empty set matches every state.
        res.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        res.addState(new int[]{}, normalDrawable);
        return res;
    }


    public final void readAttributes(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BorderedLayout);
        if (ta == null) {
            return;
        }
        int count = ta.getIndexCount();

        for (int i = 0; i < count; i++) {
            int index = ta.getIndex(i);
            // The numbers are positions in the BorderedLayout styleable array, and each branch
            // assigns one field.
            if (index == 4) {
                buttonColor = ta.getColor(index, ContextCompat.getColor(context, R.color.bordered_button_color));
            } else if (index == 0) {
                borderColor = ta.getColor(index, ContextCompat.getColor(context, R.color.bordered_button_color));
            } else if (index == 1) {
                padding = ta.getDimensionPixelSize(index, 10);
            } else if (index == 5) {
                shadowColor = ta.getColor(index, ContextCompat.getColor(context, R.color.bordered_shadow_color));
            } else if (index == 6) {
                shadowOffset = ta.getDimensionPixelSize(index, (int) getResources().getDimension(R.dimen.bordered_shadow_offset));
            } else if (index == 3) {
                cornerRadius = ta.getDimensionPixelSize(index, (int) getResources().getDimension(R.dimen.bordered_corner_radius));
            } else if (index == 2) {
                useStateBackground = ta.getBoolean(index, false);
            }
        }
        // recycle must follow the loop, since the array cannot be read after it.
        ta.recycle();
        // Only layouts built from XML reach this call; a view made with the context-only
        // constructor has no custom background until a color setter runs.
        refreshBackground();
    }

    public void refreshBackground() {
        pressedDrawable = buildPressedLayer();
        normalDrawable = buildFlatLayer();
        applyBackground(normalDrawable);
    }

    public final void applyBackground(Drawable drawable) {

        if (drawable == null) {
            return;
        }

        // In state-list mode the background switches between the pressed and normal layers by
        // itself as the pressed state changes.
        if (useStateBackground) {
            setBackgroundDrawable(buildStateDrawable());
        } else {
            setBackgroundDrawable(buildFlatLayer());
        }
    }

    public int getmBorderColor() {
        return borderColor;
    }

    public int getmButtonColor() {
        return buttonColor;
    }

    public int getmShadowColor() {
        return shadowColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            Rect rect = new Rect();
            v.getLocalVisibleRect(rect);
            if (!rect.contains((int) event.getX(), (int) event.getY() + shadowOffset * 3)) {
                rect.contains((int) event.getX(), (int) event.getY() - shadowOffset * 3);
            }
        }
        // Returning false leaves the event unconsumed, so the layout's normal touch handling still
        // sets the pressed state and fires clicks.
        return false;
    }

    public void setLayoutColors(int buttonColor, int borderColor, int shadowColor) {
        this.buttonColor = buttonColor;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        // One rebuild covers all three colors; calling the three single setters would rebuild
        // three times.
        refreshBackground();
    }

    public void setmBorderColor(int borderColor) {
        this.borderColor = borderColor;
        refreshBackground();
    }

    public void setmButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
        refreshBackground();
    }

    public void setmShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        refreshBackground();
    }
}
