// Stand-in for HokoBlur's DrawFunctor (com.hoko.blur.opengl.functor): a GL draw functor for the hardware renderer's
// render thread. No render thread takes functors here, so doDraw reports that it drew nothing and the caller draws
// its fallback.
package com.hoko.blur.opengl.functor;

import android.graphics.Canvas;

public class DrawFunctor {
    /** What the render thread reports back: a failure code, or a frame to blur with its GL state. */
    public interface ilIlIlliliillI1I_2 {
        void ilIlIlliliillI1I(int value);

        void IllIIl1II1(GLInfo glInfo, boolean counterCreate);
    }

    /** The GL state of one functor frame. */
    public static class GLInfo {
        public int clipLeft;
        public int clipTop;
        public int clipRight;
        public int clipBottom;
        public int viewportWidth;
        public int viewportHeight;
        public float[] transform = new float[16];
    }

    private final ilIlIlliliillI1I_2 callback;
    private boolean onlyDirtyRegion;

    public DrawFunctor(ilIlIlliliillI1I_2 callback) {
        this.callback = callback;
    }

    /** Whether a frame blurs only the dirty region rather than the whole clip. */
    public void onlyDirtyRegion(boolean onlyDirtyRegion) {
        this.onlyDirtyRegion = onlyDirtyRegion;
    }

    /** False: the functor cannot be queued on this canvas. */
    public boolean doDraw(Canvas canvas) {
        return false;
    }
}
