package callbacks;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import imaging.BitmapFileUtils;
import imaging.CameraUIListener;

/**
 * Creates a Drawable from a CameraUIListener, a BitmapFileUtils helper and a target TextView.
 */
public interface DrawableProvider {
    Drawable createDrawable(CameraUIListener options, BitmapFileUtils utils, TextView textView);
}
