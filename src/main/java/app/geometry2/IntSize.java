/*
 * Mutable width-and-height pair of ints with value equality, a hash mixing both fields, and a copy
 * constructor that rejects null.
 */
package app.geometry2;

public final class IntSize {

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Fields are public and mutable, so an instance used as a hash key must not change while
     * stored.
     */
    public boolean equals(Object obj) {
        boolean areEqual = false;

        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof IntSize) {
            IntSize other = (IntSize) obj;
            areEqual = this.getWidth() == other.getWidth() && this.getHeight() == other.getHeight();
        }
        return areEqual;
    }

    public int hashCode() {
        // Rotates width by 16 bits before the XOR with height, so swapping the two fields usually
        // changes the hash: width 2, height 3 gives 131072 ^ 3 = 131075.
        return this.height ^ ((this.width << 16) | (this.width >>> 16));
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String toString() {
        // Width comes first, as in "1920x1080".
        return this.width + "x" + this.height;
    }

    public IntSize(IntSize rhs) {
        if (rhs == null) {
            throw new IllegalArgumentException("size is null");
        }
        this.width = rhs.getWidth();
        this.height = rhs.getHeight();
    }

    public int width;
    public int height;
}
