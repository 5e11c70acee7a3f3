/*
 * Holds one piece of text with its own style: bold, italic, strikethrough, colour, font size and
 * whether a line break is wanted. It is plain state with getters and setters and no checks.
 * TextToWordParagraphOptions keeps an ordered list of these for one paragraph.
 */
package com.elvivan.lib_pdf.model;

/**
 * 单文本样式
 *
 */
public class TextToWordOptions {
    /**
     * Stays null until setText is called, since there is no default text.
     */
    private String text; //文本
    private boolean isBold = false; //是否加粗
    /**
     * Kept as a six-digit hex string with no leading '#'. setColor stores any string as given,
     * with no format check.
     */
    private String color = "333333"; //文字颜色
    private boolean isItalic = false; //是否斜体
    private boolean isStrike = false; //是否删除线
    private int fontSize = 12; //文字大小
    private boolean isAddReture = false; //是否换行


    public String getColor() {
        return color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public String getText() {
        return text;
    }

    public boolean isAddReture() {
        return isAddReture;
    }

    public boolean isBold() {
        return isBold;
    }

    public boolean isItalic() {
        return isItalic;
    }

    public boolean isStrike() {
        return isStrike;
    }

    public void setAddReture(boolean isAddReture) {
        this.isAddReture = isAddReture;
    }

    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }


    public void setItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public void setStrike(boolean isStrike) {
        this.isStrike = isStrike;
    }


    public void setText(String text) {
        this.text = text;
    }
}
