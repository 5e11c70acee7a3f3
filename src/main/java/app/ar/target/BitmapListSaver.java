package app.ar.target;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Keeps the label bitmaps made for the targets until new ones replace them.
 */
public class BitmapListSaver {
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    public void save(ArrayList<Bitmap> icons) {
        bitmaps.clear();
        bitmaps.addAll(icons);
    }
}
