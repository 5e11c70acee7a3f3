/*
 * Serializable record of a file's name, path, a long time value and a selection flag.
 */
package com.elvivan.module.common.bean;

import java.io.Serializable;

public class DocumentResultsBean implements Serializable {
    public String fileName;
    public String filePath;
    public long time;
    public boolean isSelected;
}
