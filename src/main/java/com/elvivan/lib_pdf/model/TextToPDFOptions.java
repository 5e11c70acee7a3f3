/*
 * Holds the settings a text-to-PDF conversion reads: output name, page size and colour, an
 * optional password and watermark, and the list of styled paragraphs. The nested Builder writes
 * the file name and paragraph list into one options object and hands out that same object from
 * build.
 */
package com.elvivan.lib_pdf.model;

import android.graphics.Color;

import com.itextpdf.text.Element;
import com.itextpdf.text.Font;

import java.util.ArrayList;
import java.util.List;

/**
 * 文本转PDF的选项：输出文件名、页面、每段文字的样式
 */
public class TextToPDFOptions {
    private String outFileName;
    private List<TextBean> mInTexts = new ArrayList<>();
    /**
     * Defaults to "A4" on white.
     */
    private String pageSize = "A4";
    private int pageColor = Color.WHITE;
    private String password;
    private String mMasterPwd;
    private Watermark watermark;

    public String getOutFileName() {
        return outFileName;
    }

    public List<TextBean> getmInTexts() {
        return mInTexts;
    }

    public String getPageSize() {
        return pageSize;
    }

    public int getPageColor() {
        return pageColor;
    }

    /**
     * An empty password counts as no protection, so only a non-empty string turns protection on.
     */
    public boolean isPasswordProtected() {
        return password != null && !password.isEmpty();
    }

    public String getPassword() {
        return password;
    }

    public String getmMasterPwd() {
        return mMasterPwd;
    }

    public boolean isWatermarkAdded() {
        return watermark != null;
    }

    public Watermark getWatermark() {
        return watermark;
    }

    /** 一段文字及其样式：iText 的字体样式、字号、ARGB 颜色和对齐方式 */
    public static class TextBean {
        public String text;
        public int style = Font.NORMAL;
        public float mFontSize = 12;
        /**
         * Dark grey by default; parseColor yields an opaque ARGB int.
         */
        public int mFontColor = Color.parseColor("#333333");
        public int align = Element.ALIGN_LEFT;

        public TextBean(String text) {
            this.text = text;
        }
    }

    public static class Builder {
        private final TextToPDFOptions options = new TextToPDFOptions();

        public Builder setFileName(String fileName) {
            options.outFileName = fileName;
            return this;
        }

        /** Each line becomes one paragraph in the default style. */
        public Builder setmInTexts(List<String> texts) {
            // Replaces any earlier list rather than appending, so whichever of setmInTexts or
            // setTextBeans runs last wins. A null list throws NullPointerException in the loop.
            options.mInTexts = new ArrayList<>();
            for (String text : texts) {
                options.mInTexts.add(new TextBean(text));
            }
            return this;
        }

        public Builder setTextBeans(List<TextBean> beans) {
            // Copies the list, so later changes to the caller's list don't reach the options, but
            // the TextBean objects themselves are shared.
            options.mInTexts = new ArrayList<>(beans);
            return this;
        }

        /**
         * Returns the same object on every call, so a setter called after build changes options
         * already handed out.
         */
        public TextToPDFOptions build() {
            return options;
        }
    }
}
