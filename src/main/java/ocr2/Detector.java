/*
 * Declares a detector that turns a Bitmap into a list of Detection results and can be tuned for
 * GPU use, thread count and debug output, then released with close. Each Detection carries an
 * optional label, an optional text, a boxed confidence, a box whose reference can be replaced, and
 * an order index.
 */
package ocr2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public interface Detector {

    List<Detection> detect(Bitmap bitmap);

    void close();

    void setUseGpu(boolean useGpu);

    void setThreads(int threadCount);

    float getThreshold();

    String getModelName();

    void setDebug(boolean debug);

    class Detection {
        public int order;
        public final String label;
        public final String text;
        /**
         * Boxed so it can be null, in which case toString leaves it out; callers that compare it
         * against a float unbox it, so it must be set there.
         */
        public final Float confidence;
        public RectF rect;

        public Detection(final String label, final String text, final Float confidence, final RectF rect) {
            this.label = label;
            this.text = text;
            this.confidence = confidence;
            this.rect = rect;
        }

        public Detection(final String label, final String text, final Float confidence, final RectF rect, final int order) {
            this.label = label;
            this.text = text;
            this.confidence = confidence;
            this.rect = rect;
            this.order = order;
        }

        public int getOrder() {
            return order;
        }

        public Float getConfidence() {
            return confidence;
        }

        /**
         * Returns a copy, so edits to the returned box do not reach this detection until they are
         * passed back through setRect.
         */
        public RectF getRect() {
            return new RectF(rect);
        }

        public void setRect(final RectF rect) {
            this.rect = rect;
        }

        public String getLabel() {
            return label;
        }

        public String getText() {
            return text;
        }

        public void setOrder(final int order) {
            this.order = order;
        }

        @Override
        public String toString() {
            String resultString = "";

            if (label != null) {
                resultString += "[" + label + "] ";
            }

            if (text != null) {
                resultString += text + " ";
            }

            if (confidence != null) {
                // Treats confidence as a fraction and prints it as a percent with one decimal,
                // e.g. 0.873f gives "(87.3%) ".
                resultString += String.format("(%.1f%%) ", confidence * 100.0f);
            }

            if (rect != null) {
                resultString += rect + " ";
            }

            // Each part ends in a space, so trim drops the last one; if all four fields are null
            // the result is an empty string.
            return resultString.trim();
        }
    }
}
