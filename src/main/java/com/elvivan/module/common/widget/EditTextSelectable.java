/*
 * An edit text that draws a thin divider under each of its lines except the last, and reports
 * every selection change to an optional listener.
 */
package com.elvivan.module.common.widget;

import app.route.ext.ResourceExtKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import me.charity.core.R;

public class EditTextSelectable extends AppCompatEditText {
    private Paint linePaint;

    public interface OnSelectionChangedListener{
        void onSelectionChanged(int index,int value);
    }

    OnSelectionChangedListener selectionListener;

    public void setSelectionChangedListener(OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public EditTextSelectable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint is set up once here with a dp_1 stroke in the c_f1f1f1 colour. This
        // two-argument constructor is the only one, so the view can only be created with
        // attributes.
        linePaint = new Paint();
        linePaint.setStrokeWidth(ResourceExtKt.getDimenFloatFromView(this, R.dimen.dp_1));
        linePaint.setColor(ResourceExtKt.getColorFromView(this, com.elvivan.module.common.R.color.c_f1f1f1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lineCount = getLineCount();
        // Stops at lineCount - 1, so three lines get two dividers and a single line gets none.
        // Each divider is inset dp_12 from both sides and sits dp_10 above the line's bottom
        // bound.
        for(int i = 0;i < lineCount - 1;i++){
            Rect lineRect = new Rect();
            getLineBounds(i, lineRect);
            float startX = ResourceExtKt.getDimenFloatFromView(this, R.dimen.dp_12);
            float startY = lineRect.bottom - ResourceExtKt.getDimenFloatFromView(this, R.dimen.dp_10);
            float endX = getWidth() - startX;
            float endY = startY;
            canvas.drawLine(startX,startY,endX,endY,linePaint);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Reports selStart as index and selEnd as value; with no listener set, only the superclass
        // handles the change.
        if (selectionListener!=null) {
            selectionListener.onSelectionChanged(selStart,selEnd);
        }
    }
}
