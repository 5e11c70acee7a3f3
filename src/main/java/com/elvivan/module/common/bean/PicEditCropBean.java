/*
 * Holds one captured page through the edit flow: source image path, four crop corners, rotation,
 * the chosen filter, and the file paths produced from them. It travels between screens as a
 * Parcelable. setCropPoints clamps incoming corner coordinates to the source bitmap and stores
 * them as Points. getCropBitmap turns sourcePath, cropPoints and degree into a cropped, rotated
 * bitmap saved to cropFilePath, and getFilterBitmap applies picEditFilterBean to that result and
 * saves it to filterPath. The isCropChange and picEditFilterBean.isChangeFilter flags mark those
 * cached results stale, and filter type 7 with a gaoqingPath bypasses both by using the HD file
 * directly.
 */
package com.elvivan.module.common.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.pelrofen.scanner.ScannerSDK;

import app.settings.BitmapLoader;
import app.settings.FileStorage;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

import java.io.File;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import base.BaseBean;

import me.pqpo.smartcropperlib.SmartCropper;
import me.pqpo.smartcropperlib.utils.CropUtils;

/*裁切后的照片信息*/
public class PicEditCropBean extends BaseBean implements Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<PicEditCropBean> CREATOR = new Parcelable.Creator<PicEditCropBean>() {
        @Override
        public PicEditCropBean createFromParcel(Parcel source) {
            return new PicEditCropBean(source);
        }

        @Override
        public PicEditCropBean[] newArray(int size) {
            return new PicEditCropBean[size];
        }
    };
    public boolean isBending;
    public boolean isDeHanderWirte=false;
    public String sourcePath;//原始的截屏图路径
    public String id;
    public String filterPath;//增强后图片路径
    public String recognizeText = "";//截屏后识别出来的汉字
    public String recognizeParagraph = "";//自由文字识别出来的汉字
    public String newRecognizeText = "";
    /**
     * Corner order matters: checkPoint treats 0-1 and 3-2 as one pair of opposite edges and 0-3
     * and 1-2 as the other; getCropBitmap only crops when all four are non-null.
     */
    public Point[] cropPoints;//裁剪的坐标
    /**
     * Flattened x0,y0..x3,y3 copy of cropPoints, refreshed only by getPointArray.
     */
    public float[] cropPointsEx;//裁剪的坐标
    public boolean isAllPart;//是否有用截屏全部=法则
    public Bitmap sourceBitmap;//原始的位图
    public Bitmap cropBitmap;//裁切后的位图
    public Bitmap filterBitmap;//增强后的位图
    public PicEditFilterBean picEditFilterBean = new PicEditFilterBean();//图片效果实体
    /**
     * Rotation in degrees; any multiple of 360, including 0, skips rotation in getCropBitmap and
     * getRealBitmap.
     */
    public int degree;//角度
    public float scale = 1.0f;//缩放
    /**
     * When true, the next getCropBitmap or getCropFilePath call rebuilds the crop instead of
     * reusing cropBitmap; getCropBitmap clears it.
     */
    public boolean isCropChange;//截图是否修改了
    /**
     * Created lazily with a timestamped name on the first crop and reused afterwards, so later
     * crops overwrite the same file.
     */
    private String cropFilePath;//修改的剪切照片地址



    public String gaoqingPath;//高清照片

    public String sourceFilterPath;//原照片滤镜路径
    public String sourceTwo;//反面照片
    public String sourceTwoFilterPath;//反面照片滤镜路径
    public String gaoqingTwoPath;//反面高清照片
    /**
     * Not written to the Parcel, so it reads as 0 on a restored instance.
     */
    public int  isNeedClear;//最后返回的界面，是否需要清除之前的视图

    public PicEditCropBean() {
    }

    /**
     * 点是否可用
     * @param resultPoints 点
     * @return 可以用
     */
    private boolean checkPoint(Point[] resultPoints) {
        Point point1 = resultPoints[0];
        Point point2 = resultPoints[1];
        Point point3 = resultPoints[2];
        Point point4 = resultPoints[3];
        // Width and height are averages of opposite edge lengths, truncated to int, e.g. four
        // identical corners give 0 and fail, as does any average below one pixel.
        int width = (int) ((CropUtils.getPointsDistance(point1, point2) + CropUtils.getPointsDistance(point4, point3)) / 2);
        int height = (int) ((CropUtils.getPointsDistance(point1, point4) + CropUtils.getPointsDistance(point2, point3)) / 2);
        return width > 0 && height > 0;
    }

    /**
     * 检查四个点是否能使用
     *
     * @return true false
     */
    public boolean checkPoints() {
        // Only checks count and nulls; a collapsed quad still passes here, since area is tested by
        // checkPoint inside setCropPoints.
        if (cropPoints == null || cropPoints.length != 4) {
            return false;
        }
        for (int i = 0; i < cropPoints.length; i++) {
            if (cropPoints[i] == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取当前滤镜的照片
     */
    public Bitmap getCardFilterBitmap(Context context, ScannerSDK sdk, int handle,int side) {
        Bitmap source;
        String hdPath=gaoqingPath;
        String originPath=sourcePath;
        // Side 1 keeps the front paths; any other side value switches to the back image and its HD
        // copy.
        if(side==1){

        }else{
            hdPath=gaoqingTwoPath;
            originPath=sourceTwo;
        }
        // Type 7 with an HD file returns the decoded HD image unfiltered; nothing in this method
        // is cached on the bean or saved to disk.
        if (getFilterType() == 7 && !TextUtils.isEmpty(hdPath)) {
            return BitmapFactory.decodeFile(hdPath);
        }

        // Prefers the HD file as filter input, falling back to the original capture when no HD
        // path is set.
        if (!TextUtils.isEmpty(hdPath)) {
            source=BitmapFactory.decodeFile(hdPath);
        } else {
            source=BitmapFactory.decodeFile(originPath);
        }

        // Types 0, 2, 4 and 6 go through the scanner SDK via getModeType; 1, 3 and 5 through
        // GPUImage; any other type reaches GPUImage with no filter set here.
        if(picEditFilterBean.type==0||picEditFilterBean.type==2||picEditFilterBean.type==4||picEditFilterBean.type==6){
            Bitmap bitmap = source;
            bitmap =  picEditFilterBean.getBitmap(context,bitmap, sdk, handle);

            return bitmap;
        }else {
            GPUImage gpuImage = new GPUImage(context);
            if (picEditFilterBean.type == 1) {
                gpuImage.setFilter(new GPUImageContrastFilter(2.3f));
            } else if (picEditFilterBean.type == 3) {
                gpuImage.setFilter(new GPUImageSaturationFilter());
            } else if (picEditFilterBean.type == 5) {
                gpuImage.setFilter(new GPUImageSharpenFilter());
            }
            gpuImage.setImage(source);
            // 获取滤镜处理后的Bitmap
            Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied();
            return newBitmap;

        }
    }

    /**
     * 返回剪切后的位图
     */
    public Bitmap getCropBitmap(Context context) {
        // Cache hit: a crop was already built and nothing was marked changed since.
        if (cropBitmap != null && !isCropChange) {
            return cropBitmap;
        }
        // Cleared before rebuilding so the bitmap built below becomes the current cached crop.
        isCropChange = false;
        Bitmap bitmap = BitmapLoader.loadBitmap(context, sourcePath);
        // Without four non-null corners the whole source image is kept uncropped and only rotated.
        if (checkPoints()) {
            bitmap = SmartCropper.crop(bitmap, cropPoints);
        }
        if (degree % 360 != 0) {
            bitmap = BitmapLoader.rotateBitmap(bitmap, degree);
        }
        // One path per bean, so repeated rebuilds overwrite the previous crop file.
        if (TextUtils.isEmpty(cropFilePath)) {
            cropFilePath = FileStorage.getPictureDir() + "picture-crop-" + System.currentTimeMillis() + ".jpg";
        }
        BitmapLoader.saveBitmap(bitmap, cropFilePath);
        cropBitmap = bitmap;
        return bitmap;
    }

    /**
     * 获取图片的剪裁地址
     */
    public String getCropFilePath(Context context) {
        // HD mode returns the HD path directly and does not create a crop file.
        if (getFilterType() == 7 && !TextUtils.isEmpty(gaoqingPath)) {
            return gaoqingPath;
        }
        // Builds the crop on first use or after isCropChange was set; cropFilePath is assigned
        // inside getCropBitmap as a side effect.
        if (TextUtils.isEmpty(cropFilePath) || isCropChange) {
            getCropBitmap(context);
        }

        return cropFilePath;
    }

    /**
     * 返回增强后的位图
     */
    public Bitmap getFilterBitmap(Context context, ScannerSDK sdk, int handle) {
        //如果是高清模式，那么，直接就是返回拉取高清的照片
        if (getFilterType() == 7 && !TextUtils.isEmpty(gaoqingPath)) {
            return BitmapFactory.decodeFile(gaoqingPath);
        }
        /**
         * 滤镜是源图片增强
         * 所以，增强的切入点有：
         * 1.没有设置滤镜
         * 2.滤镜有改变
         */
        LogUtils.dTag("当前滤镜照片的获取", "1111");
        // Filter unchanged and a saved result exists: returns the in-memory bitmap, decoding
        // filterPath once when no bitmap is held, for example after restoring from a Parcel.
        if (!picEditFilterBean.isChangeFilter && !TextUtils.isEmpty(filterPath)) {
            if (filterBitmap == null) {
                filterBitmap = BitmapFactory.decodeFile(filterPath);
            }
            return filterBitmap;
        }
        //滤镜有改变
        LogUtils.dTag("当前滤镜照片的获取", "2222", picEditFilterBean.type);
        // Reset before processing so the next call reuses this result; the crop below is itself
        // rebuilt first if isCropChange is set.
        picEditFilterBean.isChangeFilter = false;
        Bitmap source = getCropBitmap(context);
        //色彩增强使用sdk方式
        if(picEditFilterBean.type==0||picEditFilterBean.type==2||picEditFilterBean.type==4||picEditFilterBean.type==6){
            // SDK branch for types 0, 2, 4 and 6: the bitmap from Bitmap.createBitmap(source) goes
            // to the SDK, and the result is saved to filterPath and cached.
            Bitmap bitmap = Bitmap.createBitmap(source);
           bitmap =  picEditFilterBean.getBitmap(context,bitmap, sdk, handle);
            if (TextUtils.isEmpty(filterPath)) {
                filterPath = FileStorage.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg";
            }
            BitmapLoader.saveBitmap(bitmap, filterPath);
            filterBitmap = bitmap;
            return bitmap;
        }else{
        // Types 1, 3 and 5 pick a GPUImage filter; other types, such as 7 without an HD path,
        // render through GPUImage with no filter set here.
        GPUImage gpuImage = new GPUImage(context);
        if (picEditFilterBean.type == 1) {
            gpuImage.setFilter(new GPUImageContrastFilter(2.3f));
        } else if (picEditFilterBean.type == 3) {
            gpuImage.setFilter(new GPUImageSaturationFilter());
        } else if (picEditFilterBean.type == 5) {
            gpuImage.setFilter(new GPUImageSharpenFilter());
        }
        gpuImage.setImage(source);
        // The path is created once and reused, so each filter change overwrites the same file.
        if (TextUtils.isEmpty(filterPath)) {
            filterPath = FileStorage.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg";
        }
        // 获取滤镜处理后的Bitmap
        Bitmap newBitmap = gpuImage.getBitmapWithFilterApplied();
        BitmapLoader.saveBitmap(newBitmap,filterPath);
        filterBitmap=newBitmap;
        return newBitmap;
        }
    }

    /**
     * 获取滤镜模式的类型
     */
    public int getFilterType() {
        // A null filter bean counts as type 0, the same as an explicit 0.
        if (picEditFilterBean == null) {
            return 0;
        }
        if (picEditFilterBean.type == 0) {
            return 0;
        }
        return picEditFilterBean.type;
    }

    /**
     * 处理高清照片
     */
    public Bitmap getGaoqingFilterBitmap(int degree) {
        // Returns null when there is no HD image, leaving filterPath untouched.
        if (TextUtils.isEmpty(gaoqingPath)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(gaoqingPath);
        // Applies the degree parameter, not the field, and overwrites gaoqingPath in place, so
        // each call rotates the stored file again: two calls with 90 leave it turned 180.
        bitmap = BitmapLoader.rotateBitmap(bitmap, degree);
        BitmapLoader.saveBitmap(bitmap, new File(gaoqingPath));

        // In HD mode the rotated image also becomes the filter result file, creating filterPath if
        // it is empty.
        if (getFilterType() == 7) {
            if (TextUtils.isEmpty(filterPath)) {
                filterPath = FileStorage.getPictureDir() + "picture-filter-" + System.currentTimeMillis() + ".jpg";
            }
            BitmapLoader.saveBitmap(bitmap, new File(filterPath));
        }
        return bitmap;
    }

    /**
     * 获取点的数组
     */
    public float[] getPointArray() {
        // Needs four non-null cropPoints; corners (10,20),(90,20),(90,70),(10,70) give
        // [10,20,90,20,90,70,10,70].
        float[] array = new float[8];
        for (int i = 0; i < 4; i++) {
            Point point = cropPoints[i];
            array[i * 2] = point.x;
            array[i * 2 + 1] = point.y;
            LogUtils.d("getPointArray:" + i + ":" + point.toString());
        }
        // Stores the flattened copy so it is also written to the Parcel.
        cropPointsEx = array;
        return array;
    }

    /**
     * 如果照片被旋转过，以此方法很方便重新获取cropFile文件
     */
    public Bitmap getRealBitmap(Context context) {
        // Source plus rotation only, with no crop, so corners can be edited again on the rotated
        // image.
        Bitmap bitmap = BitmapLoader.loadBitmap(context, sourcePath);
        if (degree % 360 != 0) {
            bitmap = BitmapLoader.rotateBitmap(bitmap, degree);
        }
        return bitmap;
    }

    /**
     * 亮度
     */
    public Bitmap lightBitmap(Context context, Bitmap bitmap) {
        // Renders the bitmap through GPUImageBeautyFilter and returns the bitmap GPUImage produces
        // rather than the input.
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
        gpuImage.setFilter(new GPUImageBeautyFilter());
        return gpuImage.getBitmapWithFilterApplied();
    }

    /**
     * 亮度
     */
    public Bitmap lightBitmapOther(ScannerSDK sdk, int handle, Bitmap bitmap) {
        // Uses SDK mode 15, the value getModeType gives for type 2, and returns the same bitmap
        // reference it was given.
        sdk.enhanceImage(handle, bitmap, 15);
        return bitmap;
    }

    /**
     * 判断点是否超出图片长宽
     *
     * @param cropPoints 所有点
     */
    public void setCropPoints(float[] cropPoints) {
        Point[] resultPoints = new Point[4];
        // Loads the source lazily through the application context when no bitmap is held, so
        // sourcePath must be set.
        if (sourceBitmap == null) {
            sourceBitmap = BitmapLoader.loadBitmap(Utils.getApp(), sourcePath);
        }
        int[] imageSize = new int[]{sourceBitmap.getWidth(), sourceBitmap.getHeight()};
        // The parameter shadows the field: these are the incoming floats, clamped into 0..width
        // and 0..height; null input becomes the full-image rectangle.
        cropPoints = PicEditCropBean.getScanBoundF(imageSize, cropPoints);
        for (int i = 0; i < 4; i++) {
            // Float coordinates are truncated toward zero, e.g. 12.9 becomes 12.
            resultPoints[i] = new Point((int) cropPoints[i * 2], (int) cropPoints[i * 2 + 1]);
        }
        // If the averaged width or height truncates to 0, the corners become the full image:
        // (0,0),(w,0),(w,h),(0,h).
        if (!checkPoint(resultPoints)) {
            resultPoints[0] = new Point(0, 0);
            resultPoints[1] = new Point(imageSize[0], 0);
            resultPoints[2] = new Point(imageSize[0], imageSize[1]);
            resultPoints[3] = new Point(0, imageSize[1]);
        }
        this.cropPoints = resultPoints;
    }

    @Override
    public int getFragmentType() {
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor read for read; bitmaps and isNeedClear are
        // not written, so a restored bean rebuilds bitmaps from the saved paths.
        dest.writeString(this.sourcePath);
        dest.writeString(this.id);
        dest.writeString(this.filterPath);
        dest.writeString(this.recognizeText);
        dest.writeString(this.recognizeParagraph);
        dest.writeString(this.newRecognizeText);
        dest.writeTypedArray(this.cropPoints, flags);
        dest.writeFloatArray(this.cropPointsEx);
        dest.writeByte(this.isAllPart ? (byte) 1 : (byte) 0);
        dest.writeInt(this.degree);
        dest.writeFloat(this.scale);
        dest.writeByte(this.isCropChange ? (byte) 1 : (byte) 0);
        dest.writeParcelable(picEditFilterBean, flags);
        dest.writeByte(this.isDeHanderWirte ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBending ? (byte) 1 : (byte) 0);
        dest.writeString(this.cropFilePath);
        dest.writeString(this.gaoqingPath);

        dest.writeString(this.sourceFilterPath);
        dest.writeString(this.sourceTwo);
        dest.writeString(this.sourceTwoFilterPath);
        dest.writeString(this.gaoqingTwoPath);

    }

    /**
     * Reads in the exact order of writeToParcel; a new field must go at the same position in both.
     */
    public PicEditCropBean(Parcel in) {
        this.sourcePath = in.readString();
        this.id = in.readString();
        this.filterPath = in.readString();
        this.recognizeText = in.readString();
        this.recognizeParagraph = in.readString();
        this.newRecognizeText = in.readString();
        this.cropPoints = in.createTypedArray(Point.CREATOR);
        this.cropPointsEx = in.createFloatArray();
        this.isAllPart = in.readByte() != 0;
        this.degree = in.readInt();
        this.scale = in.readFloat();
        this.isCropChange = in.readByte() != 0;
        this.picEditFilterBean = in.readParcelable(PicEditFilterBean.class.getClassLoader());
        this.isDeHanderWirte = in.readByte() != 0;
        this.isBending = in.readByte() != 0;
        this.cropFilePath = in.readString();
        this.gaoqingPath = in.readString();

        this.sourceFilterPath = in.readString();
        this.sourceTwo = in.readString();
        this.sourceTwoFilterPath = in.readString();
        this.gaoqingTwoPath = in.readString();
    }

    /**
     * Returns null for a null bound; otherwise a new 8-float array, leaving the caller's array
     * unmodified. Expects imageBound as {width, height} and at least 8 values in points.
     */
    public static float[] getScanBoundF(int[] imageBound, float[] points) {
        if (imageBound == null) {
            return null;
        }
        float[] result;
        if (points == null) {
            result = new float[8];
            result[0] = 0.0f;
            result[1] = 0.0f;
            result[2] = imageBound[0];
            result[3] = 0.0f;
            result[4] = imageBound[0];
            result[5] = imageBound[1];
            result[6] = 0.0f;
            result[7] = imageBound[1];
        } else {
            result = new float[8];
            for (int i = 0; i < 8; i++) {
                result[i] = points[i];
            }
            for (int i = 0; i < 4; i++) {
                // Each coordinate is clamped on its own: in a 100x50 image, (-5,60) becomes (0,50)
                // and (120,-3) becomes (100,0).
                if (result[i * 2] < 0.0f) {
                    result[i * 2] = 0.0f;
                }
                if (result[i * 2 + 1] < 0.0f) {
                    result[i * 2 + 1] = 0.0f;
                }
                if (result[i * 2] > imageBound[0]) {
                    result[i * 2] = imageBound[0];
                }
                if (result[i * 2 + 1] > imageBound[1]) {
                    result[i * 2 + 1] = imageBound[1];
                }
            }
        }
        return result;
    }

    /**
     * 点转数组
     */
    public static float[] pointArray(Point[] points) {
        // Same x,y layout as getPointArray, but static and without storing the result; needs at
        // least four non-null points.
        float[] pointFloat = new float[8];
        for (int i = 0; i < 4; i++) {
            Point point = points[i];
            pointFloat[i * 2] = point.x;
            pointFloat[i * 2 + 1] = point.y;
        }
        return pointFloat;
    }
}
