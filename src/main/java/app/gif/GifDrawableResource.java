package app.gif;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * Implementing Initializable lets Glide call initialize() on this resource before handing it out,
 * so first-frame setup happens ahead of the first draw.
 */
public class GifDrawableResource extends DrawableResource<GifDrawable> implements Initializable {
    public GifDrawableResource(GifDrawable wrapped) {
        super(wrapped);
    }

    /**
     * Returns the size of the wrapped GifDrawable.
     */
    @Override
    public int getSize() {
        return drawable.getSize();
    }

    /**
     * Handles cleanup of the wrapped resource.
     */
    @Override
    public void recycle() {
        // Stop the animation, then release the GifDrawable.
        drawable.stop();
        drawable.recycle();
    }

    /**
     * Returns the class of the wrapped resource.
     */
    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    /**
     * Prepares the first frame of the wrapped GifDrawable for drawing.
     */
    @Override
    public void initialize() {
        // prepareToDraw lets the first frame's drawing caches be built before the drawable is
        // first shown.
        drawable.getFirstFrame().prepareToDraw();
    }
}
