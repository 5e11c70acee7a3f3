/*
 * Mirrors an OCR response: a list of word results, each with text, integer state and selection
 * values and an integer box, plus paragraph entries that refer to words by index.
 */
package com.elvivan.module.common.bean;

import java.util.List;

public class OCRDataBean {

    public int words_result_num;
    public int language;
    public long log_id;
    public int paragraphs_result_num;
    public List<ParagraphsResultBean> paragraphs_result;
    public List<WordResultBean> words_result;


    public class ParagraphsResultBean {
        /**
         * Indices into words_result, meaningful only against that same response's list.
         */
        public List<Integer> words_result_idx;
    }

    public class WordResultBean {
        public class WordLocation {
            public int width;
            public int top;
            public int height;
            public int left;
        }

        public int state;
        public int isSelect;
        public String words;
        public WordLocation location;
    }
}
