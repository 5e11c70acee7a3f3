/*
 * Pairs an ARCore anchor with a length value and a text string.
 */
package com.elvivan.module.common.bean;

import com.google.ar.core.Anchor;

public class AnchorInfoBean {
    public Anchor anchor;
    public double length;
    public String dataText;
}
