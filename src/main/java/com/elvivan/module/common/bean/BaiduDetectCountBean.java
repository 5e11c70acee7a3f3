/*
 * Mirrors a detection response: a results list whose entries carry a name, a score and a location
 * box given as string left, top, width and height.
 */
package com.elvivan.module.common.bean;

import java.util.ArrayList;
import java.util.List;

public class BaiduDetectCountBean {
    /**
     * Starts as an empty list, so it is non-null unless reassigned.
     */
    public List<BaiduDetectCountItemBean> results = new ArrayList<>();
    public String log_id;
    public String threshold;

    /**
     * Non-static inner class, so creating one in code needs an enclosing BaiduDetectCountBean
     * instance.
     */
    public class BaiduDetectCountItemBean {
        public BaiduDetectCountLocationBean location;
        public String name;
        public String score;
    }

    public class BaiduDetectCountLocationBean {
        public String height;
        public String left;
        public String top;
        public String width;
    }
}
