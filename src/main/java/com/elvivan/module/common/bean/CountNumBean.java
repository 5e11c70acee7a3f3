/*
 * Groups CountNumItemBean entries under an image, name, id and selection flag.
 */
package com.elvivan.module.common.bean;

import java.util.List;

public class CountNumBean {
    public String image;
    public List<CountNumItemBean> list;
    public String name;
    public int id;
    public boolean isSelect;

    /**
     * Only image is set; list stays null until assigned.
     */
    public CountNumBean(String image) {
        this.image = image;
    }
}
