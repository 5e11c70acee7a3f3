/*
 * Toast style that builds its view in code as a single TextView with a rounded translucent
 * background. createView asks each overridable hook (gravity, textColor, padding, textSize,
 * elevation, createBackground) for its value with the current context, so a subclass can change
 * one aspect by overriding its hook. Dimensions are converted from dp or sp to pixels through the
 * context's display metrics. The placement getters defer to ClipboardHelperDefaults rather than to
 * the gravity hook.
 */
package toaststyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import toastcore.ClipboardHelperDefaults;
import toastcore.ClipboardHelper;

public class TextPopupStyle implements ClipboardHelper<View> {

    public int gravity(Context context) {
        return Gravity.CENTER;
    }

    public int textColor(Context context) {
        return 0xEEFFFFFF;
    }

    public int horizontalPadding(Context context) {
        // Returns 24dp in pixels, truncated by the int cast; at a density of 2.0 that is 48.
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
    }

    public int verticalPadding(Context context) {
        return (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    public float elevation(Context context) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 3, context.getResources().getDisplayMetrics());
    }

    /**
     * Uses sp so the result follows the font scale; at density 2 and font scale 1 this is 28 px.
     */
    public float textSize(Context context) {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
    }

    public Drawable createBackground(Context context) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x88000000);
        background.setCornerRadius(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
        return background;
    }

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        // Gives the view the framework message id, so lookups by android.R.id.message find it.
        textView.setId(android.R.id.message);
        textView.setGravity(gravity(context));
        textView.setTextColor(textColor(context));
        // textSize already returns pixels, so the unit is PX to avoid scaling the size twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize(context));
        int horizontalPadding = horizontalPadding(context);
        int verticalPadding = verticalPadding(context);
        textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackground(createBackground(context));
        textView.setZ(elevation(context));
        return textView;
    }

    @Override
    public int getGravity() {
        return ClipboardHelperDefaults.getGravity(this);
    }

    @Override
    public float getHorizontalMargin() {
        return ClipboardHelperDefaults.getHorizontalMargin(this);
    }

    @Override
    public float getVerticalMargin() {
        return ClipboardHelperDefaults.getVerticalMargin(this);
    }

    @Override
    public int getXOffset() {
        return ClipboardHelperDefaults.getXOffset(this);
    }

    @Override
    public int getYOffset() {
        return ClipboardHelperDefaults.getYOffset(this);
    }
}
