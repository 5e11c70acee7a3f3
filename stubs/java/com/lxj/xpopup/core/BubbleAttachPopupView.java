// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core): an attached popup drawn as a bubble whose
// arrow points at its anchor.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class BubbleAttachPopupView extends AttachPopupView {
    private int bubbleColor = 0xFFFFFFFF;
    private int arrowWidth;
    private int arrowHeight;
    private int bubbleRadius;
    private final Drawable bubble = new Drawable() {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            paint.setColor(bubbleColor);
            float width = getBounds().width();
            float height = getBounds().height();
            boolean above = isAbove();
            float mid = width / 2f;
            int[] anchor = getAnchorBounds();
            if (anchor != null) {
                View content = getPopupContentView();
                mid = Math.max(bubbleRadius + arrowWidth / 2f, Math.min(width - bubbleRadius - arrowWidth / 2f,
                        (anchor[0] + anchor[2]) / 2f - content.getX()));
            }
            RectF body = new RectF(0, above ? 0 : arrowHeight, width, above ? height - arrowHeight : height);
            canvas.drawRoundRect(body, bubbleRadius, bubbleRadius, paint);
            Path arrow = new Path();
            float base = above ? body.bottom : body.top;
            arrow.moveTo(mid - arrowWidth / 2f, base);
            arrow.lineTo(mid, above ? height : 0);
            arrow.lineTo(mid + arrowWidth / 2f, base);
            arrow.close();
            canvas.drawPath(arrow, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public BubbleAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        View content = getPopupContentView();
        content.setBackground(bubble);
        content.setPadding(0, arrowHeight, 0, arrowHeight);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleColor = color;
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        bubble.invalidateSelf();
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        arrowHeight = height;
        getPopupContentView().setPadding(0, height, 0, height);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubbleRadius = radius;
        bubble.invalidateSelf();
        return this;
    }
}
