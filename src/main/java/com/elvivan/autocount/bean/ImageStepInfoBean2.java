/*
 * Value holder for one edit step: a CountOperationBean position, an add or remove state, and an
 * isOld flag.
 */
package com.elvivan.autocount.bean;

import androidx.annotation.Keep;

import com.elvivan.module.common.bean.CountOperationBean;

@Keep
public class ImageStepInfoBean2
{
    public static final int IMAGE_STEP_STATE_REMOVE = 0;
    public static final int IMAGE_STEP_STATE_ADD = 1;
    public CountOperationBean postion;
    public int state;
    public boolean isOld;
}
