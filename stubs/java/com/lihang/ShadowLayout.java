// Stand-in for ShadowLayout (com.lihang.ShadowLayout): a frame that draws a soft shadow around its content, inside
// a margin it keeps free for the shadow.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float shadow;
    private final float corner;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores attrs and always uses a fixed white shadowed card of 5 dp shadow and 8 dp
     * corners, whereas ShadowLayout reads these from XML attributes.
     */
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shadow = 5 * density;
        corner = 8 * density;
        int margin = Math.round(shadow);
        setPadding(margin, margin, margin, margin);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setColor(0xFFFFFFFF);
        paint.setShadowLayer(shadow, 0, shadow / 3, 0x2A000000);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        canvas.drawRoundRect(rect, corner, corner, paint);
        super.onDraw(canvas);
    }
}
