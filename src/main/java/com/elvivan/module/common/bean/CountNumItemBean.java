/*
 * Serializable record of one item: title and introduction texts, image and icon references, up to
 * four example diagrams each with a caption, per-platform file fields, a free use count and a
 * selection flag.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class CountNumItemBean implements Serializable {
    public int id;
    public int type;
    public String title;
    public String introduction;
    public String image;
    public String icon;
    public String example_diagram;
    public String example_diagram_text;
    public String example_diagram_false_one;
    public String example_diagram_false_one_text;
    public String example_diagram_false_two;
    public String example_diagram_false_two_text;
    public String example_diagram_false_three;
    public String example_diagram_false_three_text;
    public String android_file;
    public String ios_file;
    public int free_use_times;
    /**
     * isSelect is serialized too, so selection state travels with the object.
     */
    public boolean isSelect;
}
