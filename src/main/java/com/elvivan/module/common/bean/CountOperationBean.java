/*
 * Parcelable holder for a rectangle and a score string, letting the pair pass through Android
 * Parcels. writeToParcel writes score then rectF, readFromParcel reads them back in that same
 * order, and CREATOR rebuilds instances through the Parcel constructor.
 */
package com.elvivan.module.common.bean;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

public class CountOperationBean implements Parcelable {
    public static final Creator<CountOperationBean> CREATOR = new Creator<CountOperationBean>() {
        @Override
        public CountOperationBean createFromParcel(Parcel in) {
            return new CountOperationBean(in);
        }

        @Override
        public CountOperationBean[] newArray(int size) {
            return new CountOperationBean[size];
        }
    };
    private RectF rectF;
    /**
     * Defaults to an empty string, but reading a parcel where null was written sets it to null.
     */
    private String score = "";

    public CountOperationBean() {
    }

    public CountOperationBean(Parcel in) {
        readFromParcel(in);
    }

    public RectF getRectF() {
        return rectF;
    }

    public void setRectF(RectF rectF) {
        this.rectF = rectF;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.score);
        // writeParcelable records the class name, so readParcelable can recreate it; a null rectF
        // reads back as null.
        dest.writeParcelable(this.rectF, flags);
    }

    /**
     * Must mirror writeToParcel's order exactly; swapping the two reads would misread the parcel
     * data.
     */
    public void readFromParcel(Parcel source) {
        this.score = source.readString();
        // RectF's class loader lets readParcelable find its CREATOR.
        this.rectF = source.readParcelable(RectF.class.getClassLoader());
    }
}
