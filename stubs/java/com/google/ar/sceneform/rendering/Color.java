package com.google.ar.sceneform.rendering;

/**
 * Stand-in for Sceneform's colour (not the library's code): red, green, blue and alpha, 0 to 1.
 */
public class Color {

    public final float r;
    public final float g;
    public final float b;
    public final float a;

    public Color(float r, float g, float b) {
        this(r, g, b, 1f);
    }

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
