package app.geometry;

import android.graphics.Paint;

public class TextMetrics {
	/**
	 * Height of text for the given Paint
     */
	public static float textHeight(Paint paint) {
		// top is negative, being above the baseline, so bottom minus top yields a positive full
		// line height.
		Paint.FontMetrics fm = paint.getFontMetrics();
		return fm.bottom-fm.top;
	}

}
