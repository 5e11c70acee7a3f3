/*
 * Keeps one renderer per target shape plus a shared bitmap saver, hands out the renderer that
 * matches a target's shape, and clears all shape renderers together.
 */
package app.ar.target;

import android.graphics.Bitmap;

import com.huawei.hiar.ARTarget;

import java.util.ArrayList;

// 管理多个目标渲染器
public class TargetRenderers {
    public DefaultShapeRenderer defaultRenderer = new DefaultShapeRenderer();
    public CircleShapeRenderer circleRenderer = new CircleShapeRenderer();
    public TargetBoxRenderer rectRenderer = new TargetBoxRenderer();
    public BitmapListSaver bitmapSaver = new BitmapListSaver();

    /**
     * Circles and rectangles get their own renderers and every other shape type uses the default
     * one; a null shape throws NullPointerException at the switch.
     */
    public ArShape getRenderer(ARTarget.TargetShapeType shape){
        switch (shape){
            case TARGET_SHAPE_CIRCLE:
                return circleRenderer;
            case TARGET_SHAPE_RECT:
                return rectRenderer;
        }
        return defaultRenderer;
    }

    public BitmapListSaver getBitmapSaver() { return bitmapSaver; }

    /**
     * Only the three shape renderers are cleared; the bitmap saver is left untouched.
     */
    public void clearAll(){
        defaultRenderer.clear();
        circleRenderer.clear();
        rectRenderer.clear();
    }

    /**
     * The list goes to the same saver instance that getBitmapSaver returns.
     */
    public void saveBitmaps(ArrayList<Bitmap> icons){
        bitmapSaver.save(icons);
    }
}
