/*
 * Describes one selectable filter: type code, display name, selection flag, and contrast,
 * brightness and exposure values, carried through a Parcel. The type either maps through
 * getModeType to a mode passed to ScannerSDK.enhanceImage, or selects a chain of imagefilter steps
 * in getBitmapWithFilter. The static progress helpers convert the adjustment values to and from a
 * 0-100 slider range. PicEditCropBean reads isChangeFilter to decide whether to rebuild its
 * filtered image and clears it afterwards.
 */
package com.elvivan.module.common.bean;

import imagefilter.LevelFilter;
import imagefilter.SharpenFilter;
import imagefilter.ParseUtil;
import imagefilter.GrayscaleFilter;
import imagefilter.TrackingAspect;
import imagefilter.ClosureProceedingJoinPoint;
import imagefilter.SepiaFilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;
import com.pelrofen.scanner.ScannerSDK;

/*照片滤镜效果*/
public class PicEditFilterBean implements Parcelable {

    /**
     * Reads through the Parcel constructor, which follows writeToParcel order.
     */
    public static final Parcelable.Creator<PicEditFilterBean> CREATOR = new Parcelable.Creator<PicEditFilterBean>() {
        @Override
        public PicEditFilterBean createFromParcel(Parcel source) {
            return new PicEditFilterBean(source);
        }

        @Override
        public PicEditFilterBean[] newArray(int size) {
            return new PicEditFilterBean[size];
        }
    };
    public String name;
    public boolean isSelected;
    /**
     * PicEditCropBean routes 0, 2, 4 and 6 to the SDK and 1, 3 and 5 to GPUImage, and treats 7
     * with an HD path as HD mode.
     */
    public int type;
    public float contrast = 0.0f;//对比度
    public float brightness = 0.0f;//亮度
    public float exposure = 0.0f;//曝光度
    /**
     * True marks the saved filter result stale; PicEditCropBean.getFilterBitmap clears it after
     * rebuilding.
     */
    public boolean isChangeFilter;


    public PicEditFilterBean() {
    }

    /**
     * 用sdk对位图做对应类型的色彩增强
     */
    public static Bitmap getBitmapWithType(Context context, Bitmap bitmap, ScannerSDK sdk, int handle,int type) {

        // Context is not used; the type is mapped to an SDK mode and the same bitmap reference is
        // returned.
        LogUtils.dTag("当前滤镜初始化","当前选择的滤镜问题",type);
        sdk.enhanceImage(handle, bitmap, getModeType(type));
        return bitmap;
    }
    public  Bitmap getBitmap(Context context, Bitmap bitmap, ScannerSDK sdk, int handle) {
        // Uses this bean's own type.
        return  getBitmapWithType(context,bitmap,sdk,handle,type);
    }

    /**
     * 获取对应效果位图
     */
    public static Bitmap getBitmapWithFilter(Context context, Bitmap bitmap, int filterType, float contrast, float brightness, float exposure) {
        ParseUtil grayscaleFilter = new ParseUtil(bitmap);
        /**
         * 获取曝光度
         * 2、获取亮度
         * 3、获取对比度
         */
        ClosureProceedingJoinPoint brightnessFilter = new ClosureProceedingJoinPoint();
        brightnessFilter.contrast = contrast;
        brightnessFilter.brightness = brightness;
        TrackingAspect exposureFilter = new TrackingAspect();
        exposureFilter.exposure = exposure;
        // Every type except 4 gets contrast and brightness first, then exposure; type 4 runs the
        // level filter first and the same two steps after it, so they are applied once either way.
        if (filterType != 4) {
            grayscaleFilter = exposureFilter.apply(brightnessFilter.apply(grayscaleFilter));
        }
        // Types 1, 5 and 6 add grayscale, sharpen or sepia after the adjustments; other types keep
        // only the adjustments.
        switch (filterType) {
            case 1:
                grayscaleFilter = new GrayscaleFilter().apply(grayscaleFilter);
                break;
            case 4:
                LevelFilter mosaicFilter = new LevelFilter(1);
                grayscaleFilter = exposureFilter.apply(brightnessFilter.apply(mosaicFilter.apply(grayscaleFilter)));
                break;
            case 5:
                grayscaleFilter = new SharpenFilter().apply(grayscaleFilter);
                break;
            case 6:
                grayscaleFilter = new SepiaFilter().apply(grayscaleFilter);
                break;
            default:
                break;
        }
        grayscaleFilter.recycle();
        // 获取滤镜处理后的Bitmap
        return grayscaleFilter.getOutputBitmap();
    }

    /**
     * exposure -10到10转0到100
     */
    public static int getExposureProgress(float exposure) {
        // Maps -10..10 onto 0..100 with 50 as neutral, truncating toward zero: 5 gives 75, and
        // -3.3 gives -16.5, cast to -16, then 34.
        return (int) (exposure / 10.0f * 50) + 50;
    }

    /**
     * exposure 0-100转-10到10
     */
    public static float getProgressToExposure(int exposure) {
        // Inverse of getExposureProgress: 75 gives 5.0 and 34 gives -3.2, so a round trip can lose
        // the fraction.
        return (exposure - 50) * 10.0f / 50.0f;
    }

    /**
     * brightness -1-1转0到100
     */
    public static int getBrightnessPorgress(float brightness) {
        // Maps -1..1 onto 0..100, e.g. -0.5 gives 25.
        return (int) (brightness / 1.0f * 50) + 50;
    }

    /**
     * brightness 0-100转-1到1
     */
    public static float getProgressToBrigthness(int brightness) {
        // Inverse mapping: 25 gives -0.5 and 100 gives 1.0.
        return (brightness - 50) / 50.0f;
    }

    /**
     * contrast -1-1转0到100
     */
    public static int getContrastProgress(float contrast) {
        // Same mapping as brightness, e.g. 0.2 gives 60.
        return (int) (contrast / 1.0f * 50) + 50;
    }

    /**
     * contrast0-100转-1到1
     */
    public static float getProgressToContrast(int contrast) {
        // Inverse mapping: 60 gives 0.2.
        return (contrast - 50) / 50.0f;
    }

    /**
     * 滤镜转滤镜效果的类型
     */
    public static int getModeType(int filterType) {

        // Type 1 maps to 17, 2 to 15, 4 to 10 and 6 to 16; any other type, including 0, 3 and 5,
        // yields -1, which getBitmapWithType passes to the SDK unchanged.
        switch (filterType) {
            case 1:
                return 17;
            case 2:
                return 15;
            case 4:
                return 10;
            case 6:
                return 16;
            default:
                return -1;
        }


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor field for field.
        dest.writeString(this.name);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.type);
        dest.writeFloat(this.contrast);
        dest.writeFloat(this.brightness);
        dest.writeFloat(this.exposure);
        dest.writeByte(this.isChangeFilter ? (byte) 1 : (byte) 0);
    }

    public PicEditFilterBean(Parcel in) {
        this.name = in.readString();
        this.isSelected = in.readByte() != 0;
        this.type = in.readInt();
        this.contrast = in.readFloat();
        this.brightness = in.readFloat();
        this.exposure = in.readFloat();
        this.isChangeFilter = in.readByte() != 0;
    }
}
