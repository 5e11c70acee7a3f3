/*
 * Draws an optional content drawable scaled and placed inside its own bounds, then outlines the
 * area with a rounded-rectangle stroke taken from a ShapeState. updateScale reads the content size
 * and this drawable's bounds and picks one layout method by the state's scale type. That method
 * fills the scale and translate fields, which draw later applies. A drawable built from an
 * existing ShapeState is frozen, so its setters and bounds changes leave that state alone. One
 * built from a ShapeConfig owns a fresh state and keeps its bounds in sync.
 */
package widget.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import model.ShapeConfig;
import model.ShapeConfig.ClothesListPresenter;

public class ShapeImageDrawable extends Drawable {


    /**
     * Drawn under the stroke; when null only the stroke is drawn, and alpha and color filter calls
     * do nothing.
     */
    public Drawable content;
    public ShapeState state;
    /**
     * True only when built from an existing ShapeState; it blocks setStrokeStyle, setState,
     * setScaleType and the bounds sync in setBounds.
     */
    public boolean frozen;
    public Paint paint;

    /**
     * Applied to the canvas before translateX and translateY, so the translation is measured in
     * content pixels, not view pixels.
     */
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;

    public float translateX = 0.0f;
    public float translateY = 0.0f;

    /**
     * Keeps the given state by reference and takes the paint style and bounds from it.
     */
    public ShapeImageDrawable(ShapeState state) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.state = state;
        this.frozen = true;
        applyStrokeStyle(state.getStrokeStyle());
        setBoundsRect(state.getBounds());
    }

    /**
     * Builds a new state from the config, so this drawable is free to change it.
     */
    public ShapeImageDrawable(ShapeConfig r) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.state = new ShapeState(r);
        this.frozen = false;
        applyStrokeStyle(state.getStrokeStyle());
        setBoundsRect(state.getBounds());
    }

    public void setContent(Drawable content) {
        this.content = content;
    }

    public ShapeState getState() {
        return this.state;
    }

    /**
     * Identity transform; the size arguments are ignored and only match the other layout methods'
     * signature.
     */
    public final void resetMatrix(int iw, int ih, int vw, int vh) {
        translateX = 0;
        translateY = 0;
        scaleX = 1.0f;
        scaleY = 1.0f;
    }

    public void setStrokeStyle(ClothesListContract style) {
        if (!this.frozen && this.state != null) {
            this.state.getStrokeStyle().copyFrom(style);
            applyStrokeStyle(this.state.getStrokeStyle());
        }
    }

    /**
     * Scales uniformly to the view width and resizes this drawable's height to match, ignoring vh.
     * For example iw 100, ih 150 and vw 200 give scale 2 and bounds 0,0,200,300.
     */
    public final void fitWidth(int iw, int ih, int vw, int vh) {
        float scale = vw / (float) iw;
        int toHeight = (int) (ih * scale);
        this.scaleX = scale;
        this.scaleY = scale;
        this.translateX = 0;
        this.translateY = 0;
        setBounds(0, 0, vw, toHeight);
        // setBounds only syncs the state when not frozen, so sync it here otherwise
        if (this.frozen && this.state != null) {
            this.state.getBounds().set(0, 0, vw, toHeight);
        }

    }

    public boolean isFrozen() {
        return frozen;
    }

    /**
     * Turns the paint into an outline pen with the style's color and width; a null style leaves
     * the paint as it was.
     */
    public final void applyStrokeStyle(ClothesListContract strokeStyle) {
        if (strokeStyle != null) {
            this.paint.setColor(strokeStyle.getColor());
            this.paint.setStrokeWidth(strokeStyle.getWidth());
            this.paint.setStyle(Paint.Style.STROKE);
        }
    }

    /**
     * No scaling; the offsets go negative when the content is larger than the view, so it is
     * cropped evenly on both sides.
     */
    public final void centerImage(int iw, int ih, int vw, int vh) {
        this.translateX = (vw - iw) / 2.0f;
        this.translateY = (vh - ih) / 2.0f;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The outer save and restore undo the clip, so it does not carry over to later drawing on
        // this canvas.
        canvas.save();
        if (content != null) {
            canvas.clipRect(getBounds());
            if (content instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) content).getBitmap();
                // A missing or recycled bitmap ends the draw here, so the stroke is skipped too.
                if (bitmap == null || bitmap.isRecycled()) {
                    canvas.restore();
                    return;
                }
            }
            drawContent(canvas);
        }
        // Drawn after the content, so the outline sits on top of it.
        drawRoundedBackground(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (content != null) {
            content.setAlpha(alpha);
        }
    }

    @Override
    public int getOpacity() {
        return content == null ? PixelFormat.TRANSPARENT : content.getOpacity();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (content != null) {
            content.setColorFilter(colorFilter);
        }
    }

    public final void scaleCenterCrop(int iw, int ih, int vw, int vh) {
        float vx = vw / (float) iw;
        float vy = vh / (float) ih;
        // Takes the larger ratio but never less than 1, so the content covers both axes and is
        // never shrunk. For example iw 100, ih 200 and vw, vh 300 give vx 3, vy 1.5 and scale 3,
        // then translateY is (300-600)/6 = -50 content pixels, which is 150 view pixels up and
        // centers the 600-pixel height.
        float scale = vx > vy ? (vx > 1 ? vx : 1) : (vy > 1 ? vy : 1);
        this.translateX = (vw - iw * scale) / (2 * scale);
        this.translateY = (vh - ih * scale) / (2 * scale);
        this.scaleX = scale;
        this.scaleY = scale;
    }

    public final void scaleCenterInside(int iw, int ih, int vw, int vh) {
        float vx = vw / (float) iw;
        float vy = vh / (float) ih;

        // Takes the smaller ratio but never more than 1, so the whole content fits and is never
        // enlarged. For example iw 400, ih 200 and vw, vh 200 give scale 0.5, translateX 0 and
        // translateY 100 content pixels, which is 50 view pixels down.
        float scale = vx < vy ? (vx < 1 ? vx : 1) : (vy < 1 ? vy : 1);
        this.translateX = (vw - (iw * scale)) / (2 * scale);
        this.translateY = (vh - (ih * scale)) / (2 * scale);
        this.scaleX = scale;
        this.scaleY = scale;
    }


    /**
     * Outlines the state's bounds rather than getBounds(), and only when the stroke style reports
     * itself visible.
     */
    public final void drawRoundedBackground(Canvas canvas) {
        if (state != null && state.getStrokeStyle() != null) {
            if (state.getStrokeStyle().isVisible() && state.getBounds() != null) {
                float radius = state.getStrokeStyle().getRadius();
                canvas.drawRoundRect(state.getBounds(), radius, radius, paint);
            }
        }
    }


    public final void drawContent(Canvas canvas) {
        canvas.save();
        // Scale comes before translate, so the layout methods divide their offsets by the scale.
        canvas.scale(scaleX, scaleY);
        canvas.translate(translateX, translateY);
        content.draw(canvas);
        canvas.restore();
    }

    public void setState(ShapeState state) {
        if (!this.frozen && state != null) {
            this.state.copyFrom(state);
            applyStrokeStyle(state.getStrokeStyle());
        }
    }


    // gravity < 0 aligns to start, > 0 to end, 0 centers
    public final void fitInside(int iw, int ih, int vw, int vh, int gravity) {
        // Uses one scale, the smaller ratio, so the whole content fits. When xratio > yratio the
        // spare space is horizontal, otherwise it is vertical, and gravity moves only along that
        // axis. For example iw 100, ih 50 and vw, vh 200 give ratio 2, a 200x100 content, xoff 0
        // and yoff 50; start makes yoff 0 and end makes it 100.
        float xratio = vw / (float) iw;
        float yratio = vh / (float) ih;
        float ratio = Math.min(xratio, yratio);
        boolean limitedByWidth = xratio > yratio;
        float xoff = (vw - (iw * ratio)) / 2f;
        float yoff = (vh - (ih * ratio)) / 2f;
        if (gravity < 0) {
            xoff = limitedByWidth ? 0 : xoff;
            yoff = limitedByWidth ? yoff : 0;
        } else if (gravity > 0) {
            xoff = limitedByWidth ? (xoff * 2) : xoff;
            yoff = limitedByWidth ? yoff : (yoff * 2);
        }
        this.scaleX = ratio;
        this.scaleY = ratio;
        // Divided by ratio because drawContent translates after scaling; yoff 50 at ratio 2
        // becomes 25.
        this.translateX = xoff / ratio;
        this.translateY = yoff / ratio;
    }

    public final void setBoundsF(float left, float top, float right, float bottom) {
        // The casts truncate toward zero, so 10.7 becomes 10.
        setBounds((int) left, (int) top, (int) right, (int) bottom);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Only an unfrozen drawable writes its bounds back into the state that
        // drawRoundedBackground outlines.
        if (!this.frozen && this.state != null) {
            this.state.getBounds().set(left, top, right, bottom);
        }
    }

    @Override
    public void setBounds(@NonNull Rect bounds) {
        super.setBounds(bounds);
        if (!this.frozen && this.state != null) {
            this.state.getBounds().set(bounds);
        }
    }

    public void setScaleType(ClothesListPresenter scaleType) {
        if (!this.frozen && this.state != null) {
            this.state.scaleType = scaleType;
        }
    }

    public Drawable getContent() {
        return this.content;
    }

    /**
     * Must run after content or bounds change, since draw only reads the scale and translate
     * fields. The content size comes from the bitmap, from CameraController's content size, or
     * else from the content's bounds. A missing or recycled bitmap leaves the transform unchanged.
     */
    public void updateScale() {
        int iw = 0;
        int ih = 0;
        if (content instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) content).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }
            iw = bitmap.getWidth();
            ih = bitmap.getHeight();
        } else if (content instanceof CameraController) {
            iw = ((CameraController) content).getContentWidth();
            ih = ((CameraController) content).getContentHeight();
        } else {
            iw = content.getBounds().width();
            ih = content.getBounds().height();
        }
        int vw = getBounds().width();
        int vh = getBounds().height();
        // An empty view keeps the previous transform; a null state falls back to none.
        if (vw > 0 && vh > 0) {
            ClothesListPresenter scaleType = ClothesListPresenter.none;
            if (state != null) {
                scaleType = state.getScaleType();
            }
            switch (scaleType) {
                case none:
                    resetMatrix(iw, ih, vw, vh);
                    break;
                case center:
                    centerImage(iw, ih, vw, vh);
                    break;
                case center_crop:
                    scaleCenterCrop(iw, ih, vw, vh);
                    break;
                case center_inside:
                    scaleCenterInside(iw, ih, vw, vh);
                    break;
                case fit_center:
                    fitInside(iw, ih, vw, vh, 0);
                    break;
                case fit_start:
                    fitInside(iw, ih, vw, vh, -1);
                    break;
                case fit_end:
                    fitInside(iw, ih, vw, vh, 1);
                    break;
                case fit_xy:
                    scaleFitXY(iw, ih, vw, vh);
                    break;
                // fit_auto also resizes this drawable's bounds through fitWidth.
                case fit_auto:
                    fitWidth(iw, ih, vw, vh);
                    break;
            }
        }
    }

    /**
     * Stretches each axis on its own, so the aspect ratio is not kept.
     */
    public final void scaleFitXY(int iw, int ih, int vw, int vh) {
        this.scaleX = vw / (float) iw;
        this.scaleY = vh / (float) ih;
        this.translateX = 0;
        this.translateY = 0;
    }

    public final void setBoundsRect(RectF bounds) {
        setBoundsF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
