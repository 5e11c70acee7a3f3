/*
 * Holds an ordered list of colour stops and expands it into a lookup table by linear blending
 * between neighbouring stops. The static factories build preset stop lists, two of which use the
 * fixed primary accent. makeLut passes the palette's own list to interpolateColors.
 */
package app.imagefx;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Palette {

    public List<Integer> colors;

    /**
     * The default stops run from opaque black to opaque white.
     */
    public Palette() {
        colors = new ArrayList<>();
        colors.add(0xFF000000);
        colors.add(0xFFFFFFFF);
    }

    public static Palette blackToPrimary() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFF000000);
        colors.add(Accents.primaryAccent());
        return new Palette(colors);
    }

    public static Palette whiteToPrimary() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFFFFFFFF);
        colors.add(Accents.primaryAccent());
        return new Palette(colors);
    }

    public static Palette amberWhiteAmber() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 191, 0));
        colors.add(0xFFFFFFFF);
        colors.add(Color.rgb(255, 191, 0));
        return new Palette(colors);
    }

    public static Palette whiteToBlack() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFFFFFFFF);
        colors.add(0xFF000000);
        return new Palette(colors);
    }

    public static Palette cyanSoftBlack() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFF000000);
        colors.add(Color.rgb(205,232,238));
        colors.add(0xFF000000);
        return new Palette(colors);
    }

    public static Palette blueWhiteBlue() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(0, 165, 255));
        colors.add(0xFFFFFFFF);
        colors.add(Color.rgb(0, 165, 255));
        return new Palette(colors);
    }

    public static Palette orangeWhiteOrange() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(237, 149, 100));
        colors.add(0xFFFFFFFF);
        colors.add(Color.rgb(237, 149, 100));
        return new Palette(colors);
    }

    public static Palette goldWhiteGold() {
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(255, 215, 0));
        colors.add(0xFFFFFFFF);
        colors.add(Color.rgb(255, 215, 0));
        return new Palette(colors);
    }

    public static Palette rainbow() {
        List<Integer> colors = new ArrayList<>();
        colors.add(0xFFFF0000);
        colors.add(0xFFFF00FF);
        colors.add(0xFF0000FF);
        colors.add(0xFF00FFFF);
        colors.add(0xFF00FF00);
        colors.add(0xFFFFFF00);
        colors.add(0xFFFF0000);
        return new Palette(colors);
    }

    // ---- Accents ----
    public static class Accents {
        public static int primaryAccent() {
            return 0xFFB3B3E6;
        }

        public static int secondaryAccent() {
            return 0xFFEBF5E1;
        }
    }

    // ---- Palette API ----
    public Palette(List<Integer> colors) {
        // Keeps the caller's list itself, not a copy, so later edits to that list change the
        // palette.
        this.colors = colors;
    }

    public RgbLut makeLut(int size) {
        return interpolateColors(colors, size);
    }

    public final RgbLut interpolateColors(List<Integer> colors, int size) {
        // With fewer than two stops there is no segment to blend, so the result is null instead of
        // a table.
        if (colors == null || colors.size() < 2) return null;

        RgbLut lut = new RgbLut(size);
        int[] r = lut.reds;
        int[] g = lut.greens;
        int[] b = lut.blues;

        final int segments = colors.size() - 1;
        // Each segment gets size / segments entries by integer division; for size 256 and three
        // stops this is 128, so entries 0 to 127 blend stop 0 toward stop 1 and entries 128 to 255
        // blend stop 1 toward stop 2.
        final int step = size / segments;
        final float inv = 1.0f / (float) step;

        int idx = 0;
        int c0 = colors.get(0);
        // Only the RGB bytes are used, because the alpha byte of each stop is masked off.
        int r0 = (c0 & 0xFF0000) >> 16;
        int g0 = (c0 & 0x00FF00) >> 8;
        int b0 = (c0 & 0x0000FF);

        for (int s = 1; s < colors.size(); s++) {
            int c1 = colors.get(s);
            int r1 = (c1 & 0xFF0000) >> 16;
            int g1 = (c1 & 0x00FF00) >> 8;
            int b1 = (c1 & 0x0000FF);

            for (int i = 0; i < step; i++) {
                // t runs from 0 up to (step - 1) / step and never reaches 1, so each segment
                // starts exactly at its first stop and ends one step short of the next stop, which
                // then opens the following segment.
                float t = i * inv;
                int rr = r0 + (int) ((r1 - r0) * t);
                int gg = g0 + (int) ((g1 - g0) * t);
                int bb = b0 + (int) ((b1 - b0) * t);

                if (rr > 255) rr = 255; else if (rr < 0) rr = 0;
                if (gg > 255) gg = 255; else if (gg < 0) gg = 0;
                if (bb > 255) bb = 255; else if (bb < 0) bb = 0;

                r[idx] = rr;
                g[idx] = gg;
                b[idx] = bb;
                idx++;
            }

            r0 = r1; g0 = g1; b0 = b1;
        }

        // Every trailing entry is padded; each repeats the entry before it.
        while (idx < size) {
            r[idx] = r[idx - 1];
            g[idx] = g[idx - 1];
            b[idx] = b[idx - 1];
            idx++;
        }

        return lut;
    }
}
