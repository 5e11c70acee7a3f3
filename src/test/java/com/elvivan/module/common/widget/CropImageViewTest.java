/*
 * Builds a 100 x 80 bitmap with a white rectangle on dark grey. It checks the four corners
 * CropImageView reports after autoCrop and after setFullCrop, listed clockwise from the top-left.
 */
package com.elvivan.module.common.widget;

import static org.junit.Assert.assertArrayEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The crop frame of the picture editors: the whole picture, or the document found on its background. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageViewTest {
    @Test
    public void autoCropFindsThePageAndFullCropTakesThePicture() {
        // A white page (x 20..69, y 10..59) on a dark grey background.
        int[] pixels = new int[100 * 80];
        for (int y = 0; y < 80; y++) {
            for (int x = 0; x < 100; x++) {
                pixels[y * 100 + x] = x >= 20 && x < 70 && y >= 10 && y < 60 ? Color.WHITE : Color.DKGRAY;
            }
        }
        Bitmap picture = Bitmap.createBitmap(pixels, 100, 80, Bitmap.Config.ARGB_8888);
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(picture);

        view.autoCrop();
        // The auto-crop corners are the last white pixels, inclusive: the page spans x 20..69, so
        // its right edge is 69, not 70.
        assertArrayEquals(new Point[]{new Point(20, 10), new Point(69, 10), new Point(69, 59), new Point(20, 59)},
                view.getCropPoints());

        view.setFullCrop();
        // The full crop uses the bitmap's width and height, 100 and 80, as its far edges, one past
        // the last pixel index.
        assertArrayEquals(new Point[]{new Point(0, 0), new Point(100, 0), new Point(100, 80), new Point(0, 80)},
                view.getCropPoints());
    }
}
