/*
 * Serializable sample holding an image, a result parameter string, a name and an id.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class CountNumSampleBean implements Serializable {
    public String image;
    public String image_result_param;
    public String name;
    public int id;

    /**
     * Only image is set; the other fields keep their defaults.
     */
    public CountNumSampleBean(String image) {
        this.image = image;
    }
}
