/*
 * Value holder for one edit step: a rectangle position, an add or remove state, and an isOld flag.
 */
package com.elvivan.autocount.bean;

import android.graphics.RectF;

import androidx.annotation.Keep;

@Keep
public class ImageStepInfoBean
{
    public static final int IMAGE_STEP_STATE_REMOVE = 0;
    public static final int IMAGE_STEP_STATE_ADD = 1;
    public RectF postion;
    public int state;
    public boolean isOld;
}
