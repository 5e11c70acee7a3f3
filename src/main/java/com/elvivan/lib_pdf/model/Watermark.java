/*
 * Holds the settings for a PDF text watermark: text, rotation angle, colour, size and font style.
 * Colour strings are parsed with Android's Color.parseColor and kept as an iText BaseColor. Two
 * setTextColor overloads accept either a string or a ready BaseColor.
 */
package com.elvivan.lib_pdf.model;

import android.graphics.Color;

import com.itextpdf.text.BaseColor;

//pdf水印样式
public class Watermark {
    private String mWatermarkText;//水印文字
    private int mRotationAngle;//旋转角度
    private BaseColor mTextColor;//水印颜色
    private int mTextSize;//水印大小
    private int mFontStyle;   // 水印字体样式，Font.BOLD Font.NORMAL

    /**
     * 构造函数
     *
     * @param watermarkText 水印内容
     * @param rotationAngle 水印旋转角度
     * @param textColor     水印颜色 #333333
     * @param textSize      水印字体大小
     * @param fontStyle     粗体或者普通
     */
    public Watermark(String watermarkText, int rotationAngle, String textColor, int textSize, int fontStyle) {
        mWatermarkText = watermarkText;
        mRotationAngle = rotationAngle;
        // parseColor returns a packed ARGB int, which BaseColor's int constructor reads in the
        // same layout. An unparseable string such as "333333" without '#' throws
        // IllegalArgumentException, so construction fails.
        mTextColor = new BaseColor(Color.parseColor(textColor));
        mTextSize = textSize;
        mFontStyle = fontStyle;
    }

    /**
     * Shorter form: rotation 0, the same grey as TextToWordOptions but written with '#', and style
     * 0, which is iText's Font.NORMAL.
     */
    public Watermark(String watermarkText, int textSize) {
        mWatermarkText = watermarkText;
        mTextSize = textSize;
        mRotationAngle = 0;
        mTextColor = new BaseColor(Color.parseColor("#333333"));
        mFontStyle = 0;
    }


    public int getFontStyle() {
        return mFontStyle;
    }

    public int getRotationAngle() {
        return mRotationAngle;
    }

    public BaseColor getTextColor() {
        return mTextColor;
    }

    public int getTextSize() {
        return mTextSize;
    }

    public String getWatermarkText() {
        return mWatermarkText;
    }

    public void setFontStyle(int fontStyle) {
        mFontStyle = fontStyle;
    }

    public void setRotationAngle(int rotationAngle) {
        mRotationAngle = rotationAngle;
    }

    public void setTextColor(String textColor) {
        this.mTextColor = new BaseColor(Color.parseColor(textColor));
    }

    public void setTextSize(int textSize) {
        mTextSize = textSize;
    }

    public void setWatermarkText(String watermarkText) {
        mWatermarkText = watermarkText;
    }

    /**
     * Stores the given instance directly with no parsing, so even null is kept.
     */
    public void setTextColor(BaseColor textColor) {
        this.mTextColor = textColor;
    }
}
