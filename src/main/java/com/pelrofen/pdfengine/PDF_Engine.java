/*
 * Binds Java calls to the native pdfengine library. A static initializer loads the library once
 * and records the outcome in mInitialize, and getInstance creates a single shared instance only
 * when that load succeeded. Almost all operations are native methods, from canvas creation and
 * page setup through drawing, fonts, metadata and saving. The constants give status codes, log
 * levels, text style bits, the names of the standard 14 PDF fonts and the text rendering modes 0
 * to 7.
 */
package com.pelrofen.pdfengine;

import android.content.Context;

public class PDF_Engine {

	public static boolean mInitialize = false;

	public static PDF_Engine engine = null;

	static {
		try {
			// An UnsatisfiedLinkError is caught so the class still loads; mInitialize then stays
			// false and getInstance returns null.
			System.loadLibrary("pdfengine");
			mInitialize = true;
		} catch (UnsatisfiedLinkError e) {
			mInitialize = false;
			e.printStackTrace();
		}
	}

	public static PDF_Engine getInstance() {
		
		// mInitialize is set only in the static initializer, so after a failed load this returns
		// null on every call.
		if (engine == null) {
			if (mInitialize) {
				engine = new PDF_Engine();
			} 
		}
		return engine;
	}

	/****************** EngineError *********************************/
	public static final int PDF_SUCCESS = 0;
	/**
	 * Failures are negative, and PDF_SUCCESS is zero.
	 */
	public static final int PDF_ERROR = -1;
	public static final int PDF_ERROR_FILE_ACCESS = -2;
	public static final int PDF_ERROR_FILE_FORMAT = -3;
	public static final int PDF_ERROR_NO_MEMORY = -4;
	public static final int PDF_ERROR_WRITE_ERROR = -5;

	/******************* Log Level **************************************/
	public static final int LOG_NULL = 0;
	public static final int LOG_ERROR = 1;
	public static final int LOG_DEBUG = 2;

	/**************** Text Style **************************************/
	public static final int TS_NORMAL = 0x0;
	/**
	 * Style values are distinct bits, so they combine with OR: TS_BOLD | TS_UNDERLINE is 0x5.
	 */
	public static final int TS_BOLD = 0x1;
	public static final int TS_ITALIC = 0x2;
	public static final int TS_UNDERLINE = 0x4;
	/*********** The predefined 14 fonts -******************/
	public static final String[] BaseEmbededFonts = { "Courier",
			"Courier-Bold", "Courier-Oblique", "Courier-BoldOblique",
			"Helvetica", "Helvetica-Bold", "Helvetica-Oblique",
			"Helvetica-BoldOblique", "Times-Roman", "Times-Bold",
			"Times-Italic", "Times-BoldItalic", "Symbol", "ZapfDingbats" };
	
	/**
	 * 0x8 lies above CLIPPING (7), the highest mode below, and shares no bit with any mode from 0
	 * to 7.
	 */
	public static final int RENDERING_MODE_EOF = 0x8;
	
	/**
	 * fill text
	 */
	public static final int FILL = 0;
	/**
	 * stroke text
	 */
	public static final int STROKE = 1;
	/**
	 * fill, then stroke text
	 */
	public static final int FILL_THEN_STROKE = 2;
	/**
	 * invisible
	 */
	public static final int INVISIBLE = 3;
	/**
	 * fill text and add to path for clipping
	 */
	public static final int FILL_CLIPPING = 4;
	/**
	 * stroke text and add to path for clipping
	 */
	public static final int STROKE_CLIPPING = 5;
	/**
	 * fill, then stroke text and add to path for clipping
	 */
	public static final int FILL_STROKE_CLIPPING = 6;
	/**
	 * add text to path for clipping
	 */
	public static final int CLIPPING = 7;

	public void drawImage(String filename, float left, float bottom,
			float width, float height) {
		// Rotation defaults to 0 in the native overload.
		drawImage(filename, left, bottom, width, height, 0.f);
	}

	public native void drawImage(String filename, float left, float bottom,
			float width, float height, float rotate);

	public native void drawText(String text, float x, float y,
			float rotate, int rendering_mode);

	public native void newPage(float width, float height);

	public native void setFillColor(int rgbValue);

	public native void setStrokeColor(int rgbValue);

	public native void setLineWidth(float lineWidth);
	public native void setTextRenderingMode(int textRenderingMode);

	public native int initEngine(Context ctx, String appKey);
	
	public native int initEngine(Context ctx, String appKey, String pkgName);

	public native int createCanvas(Context ctx, String file, float width,
			float height);

	public native void setLogLevel(int nLevel);
	
	public native String loadFont(String file, boolean bEmbed);
	
	public native int setFont(String fontname, float fontsize);

	public native void releaseSImage(int id);
	
	public native void releaseCanvas();
	
	public native int setDefaultFont(String fontname);

	public native int setPassword(String userPassword, String ownerPassword);

	public native int setProperties(String title, String author,
			String subject, String keywords, String creator, String producer);

	public native void drawLine(float startX, float startY, float endX,
			float endY);

	public native void drawRect(float left, float bottom, float width,
			float height);

	public native void newPage();

	public native void setPPI(float ppi);

	public native String GenerateSignature(Context mContext, String appKey,
			String mPackageName);
	
	public native void addNote(String note, float left, float bottom,
			float width, float height);
	
	public native int save2PdfFile();

	public native float getCharHeight(char c);

	public native float getCharWidth(char c);

	public native float [] getCharBox(char c);

	public native float getStringWidth(String str);

	public native int getTrimStringNum(String str, float widthLimit);
}
