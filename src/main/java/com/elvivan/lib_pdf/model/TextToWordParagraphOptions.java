/*
 * Describes one paragraph's layout (indentation, alignment and spacing) and the ordered list of
 * styled text pieces in it. Alignment is stored as a plain int constant, and getParagraphAlignment
 * turns it into Apache POI's ParagraphAlignment enum when read. None of the values is
 * range-checked.
 */
package com.elvivan.lib_pdf.model;

import java.util.List;

import org.apache.poi.xwpf.usermodel.ParagraphAlignment;

/**
 * 段落样式
 *
 *
 */
public class TextToWordParagraphOptions {

    /**
     * All three indentation values are raw ints that default to 0, with no unit conversion here.
     */
    private int IndentationFirstLine = 0; //首行缩进

    private int IndentationLeft = 0; //左缩进

    private int IndentationRight = 0; //右缩进


    public static final int ALIGN_LEFT = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int ALIGN_CENTER = 3;

    /**
     * setAlignment accepts any int, and values other than the three constants read back as LEFT.
     */
    private int alignment = ALIGN_LEFT;


    /**
     * Null until setList is called. The caller's list reference is stored and returned, so later
     * changes to it show through.
     */
    private List<TextToWordOptions> list;

    //段前后间距
    private int spacing = 200;


    public int getAlignment() {
        return alignment;
    }

    public int getIndentationFirstLine() {
        return IndentationFirstLine;
    }

    public int getIndentationLeft() {
        return IndentationLeft;
    }

    public int getIndentationRight() {
        return IndentationRight;
    }

    public List<TextToWordOptions> getList() {
        return list;
    }

    /**
     * For example, setAlignment(3) gives CENTER, while 0 or 7 hit the default branch and give
     * LEFT.
     */
    public ParagraphAlignment getParagraphAlignment()
    {
        switch (alignment)
        {
            case ALIGN_LEFT:
                return ParagraphAlignment.LEFT;
            case ALIGN_RIGHT:
                return ParagraphAlignment.RIGHT;
            case ALIGN_CENTER:
                return ParagraphAlignment.CENTER;
            default:
                return ParagraphAlignment.LEFT;
        }

    }

    public int getSpacing() {
        return spacing;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setIndentationFirstLine(int indentationFirstLine) {
        IndentationFirstLine = indentationFirstLine;
    }

    public void setIndentationLeft(int indentationLeft) {
        IndentationLeft = indentationLeft;
    }

    public void setIndentationRight(int indentationRight) {
        IndentationRight = indentationRight;
    }


    public void setList(List<TextToWordOptions> list) {
        this.list = list;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }
}
