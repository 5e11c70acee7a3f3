/*
 * Holds one OCR response: word entries with their text, a left/top/width/height box, a state and a
 * selection flag, plus paragraphs given as lists of integer word indexes.
 */
package com.elvivan.ocr.bean;

import java.util.ArrayList;
import java.util.List;

public class OCRDataBean {

    public String id;
    public long log_id;
    public int language;
    public int words_result_num;
    public int paragraphs_result_num;
    public List<WordResultBean> words_result = new ArrayList();

    /**
     * Inner, not static: a WordResultBean, and likewise its WordLocation, can only be created
     * through an enclosing instance of the outer class.
     */
    public class WordResultBean {
        public String words;
        public WordLocation location;
        public int state;
        public int isSelected = 1;// 1， 选中，0，取消

        public class WordLocation {
            public int left;
            public int top;
            public int width;
            public int height;

        }
    }
    public List<ParagraphsResultBean> paragraphs_result = new ArrayList();
    public class ParagraphsResultBean {
       public List<Integer> words_result_idx;
    }
}
