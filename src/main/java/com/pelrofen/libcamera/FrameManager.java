/*
 * Smooths and grades the detected document quadrilateral drawn over the camera preview. addFrame
 * takes a new 8-value corner array (x,y pairs), moves only corners that shifted by more than 7dp,
 * picks an animation length and returns a status code from edgeStatus. Each draw then calls
 * getFrame, which returns corners interpolated from lastFrame to currentFrame and keeps asking
 * LegacyCameraView to render until the last step. resetFrame puts the target back to the full
 * view, and the next addFrame animates from there. isMatchAttack separately maps a JSON quality
 * report to one of the same status codes.
 */
package com.pelrofen.libcamera;

import android.content.Context;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 控制画框
 */
public class FrameManager {
    /**
     * Status codes from edgeStatus and isMatchAttack: EDGE_TOO_OK (1) is success and negative
     * values are reasons to reject.
     */
    public static final int EDGE_TOO_SMALL = -1;
    public static final int EDGE_LESS_SHAKE = -4;
    public static final int EDGE_LESS_MOVE = -10;
    public static final int EDGE_TOO_UNDEFINE = 0;
    public static final int EDGE_LESS_CORNER = -3;
    public static final int DETECT_EDGE_TOO_HOTSPOT = -5;
    public static final int DETECT_EDGE_TOO_GRAY = -6;
    public static final int DETECT_EDGE_IS_SHADOW = -7;
    public static final int DETECT_EDGE_TOO_BLUR = -8;
    public static final int DETECT_EDGE_TOO_NOT_COMPLETE = -9;
    public static final int EDGE_TOO_OK = 1;

    /**
     * Full-view corners ordered top-left, top-right, bottom-right, bottom-left; the same order is
     * assumed for every corner array here.
     */
    private float[] defaultFrame;
    /**
     * Target corners the animation ends on; getFrame hands this very array out once the animation
     * has finished.
     */
    private float[] currentFrame;
    /**
     * Animation start, frozen by each addFrame at the point the drawn frame had reached.
     */
    private float[] lastFrame;
    private int width;
    private int height;
    /**
     * Set by resetFrame so that the next addFrame starts from the default frame instead of an
     * interpolated position.
     */
    private boolean hasReset = false;
    /**
     * Number of interpolation steps, clamped to 1..12 by addFrame; it is the divisor in calFrame,
     * so it must never be 0.
     */
    private int maxFrame = 12;
    /**
     * Steps already drawn; getFrame advances it until it equals maxFrame.
     */
    private int curFrameIdx = 0;
    /**
     * While true, getFrame does not request renders itself, because makeSureAnim is driving them.
     */
    private boolean makeSureAnim = false; // 为了绘制出一个完整的过渡动画
    private LegacyCameraView legacyCameraView;
    private long lastdrawTime = 0;//上次请求重绘的时间，防止快速请求不必要的重绘

    /**
     * Raw detector corners from the previous and latest addFrame; nowEdge holds a reference to the
     * caller's array, not a copy.
     */
    public int[] lastEdge = new int[8];
    public int[] nowEdge = new int[8];

    /**
     * True when at least 3 of the 4 corners moved less than 20 px on both axes; null input gives
     * false. Example: offsets (5,5), (30,0), (2,2), (1,19) match on three corners, so the result
     * is true.
     */
    public boolean isMatchTwoArray(int[] last_array, int[] now_array) {
        if (last_array == null || now_array == null) {
            return false;
        }
        int tolerant = 20;

        int x_sum = 0;
        if (Math.abs(last_array[6] - now_array[6]) < tolerant && Math.abs(last_array[7] - now_array[7]) < tolerant) {
            x_sum++;
        }
        if (Math.abs(last_array[0] - now_array[0]) < tolerant && Math.abs(last_array[1] - now_array[1]) < tolerant) {
            x_sum++;
        }
        if (Math.abs(last_array[2] - now_array[2]) < tolerant && Math.abs(last_array[3] - now_array[3]) < tolerant) {
            x_sum++;
        }
        if (Math.abs(last_array[4] - now_array[4]) < tolerant && Math.abs(last_array[5] - now_array[5]) < tolerant) {
            x_sum++;
        }

        LogUtils.log("fox last_array", Arrays.toString(last_array) + ",num:" + x_sum);
        LogUtils.log("fox last_array", Arrays.toString(now_array));
        if (x_sum >= 3) {
            return true;
        }
        return false;
    }

    /**
     * Approximates the area as edge 0-1 times edge 1-2, then checks, in order, size, border
     * contact and stability against the previous detection. The angles are only logged.
     */
    private int edgeStatus(float[] current, String focusMode, boolean autoCapture) {
        float xl = Math.abs(current[0] - current[2]);
        float yl = Math.abs(current[1] - current[3]);
        double ab = Math.sqrt(xl * xl + yl * yl);
        double degree = Math.atan(yl / xl) * 180.0 / Math.PI;
        float xr = Math.abs(current[2] - current[4]);
        float yr = Math.abs(current[3] - current[5]);
        double cd = Math.sqrt(xr * xr + yr * yr);
        double r_degree = Math.atan(yr / xr) * 180.0 / Math.PI;

        LogUtils.log("ContentValues", " area " + (ab * cd) + " ? " + (width * height * 0.3) + " angle " + degree + " ," + r_degree);
        // 过小、要小
        if (ab * cd < width * height * 0.2) {
            // lastEdge is updated on every return path, so the next stability check always
            // compares against the immediately preceding detection.
            lastEdge = nowEdge;
            return EDGE_TOO_SMALL;
        }

        // 太靠角
        for (int i = 0; i < 4; i++) {
            if (current[i * 2] <= 0 || current[i * 2 + 1] <= 0 || current[i * 2] >= width - 1 || current[i * 2 + 1] >= height - 1) {
                lastEdge = nowEdge;
                return EDGE_LESS_CORNER;
            }
        }


        // Stability uses the raw detections, not the smoothed currentFrame. lastEdge starts as
        // zeros, so a first detection is compared against all-zero corners.
        boolean is_contains = isMatchTwoArray(lastEdge, nowEdge);//判断这次的四边与上次的四边位置是否相似

        lastEdge = nowEdge;

        if (!is_contains) {
            return EDGE_LESS_MOVE;
        }

        return EDGE_TOO_OK;
    }

    /**
     * Returns EDGE_TOO_OK for null or empty content, no image_property entries, or no listed
     * risks. Otherwise it walks the first entry's risk_type list and keeps the code of the risk
     * whose probability strictly beats the best so far, so on a tie the earlier one wins. Example:
     * ["blurry","light_spot"] with 0.6 and 0.4 gives DETECT_EDGE_TOO_BLUR. Malformed JSON makes
     * Gson throw.
     */
    public static int isMatchAttack(String content) {
        int error_ratio = EDGE_TOO_OK;
        if (content != null && !"".equals(content)) {

            LogUtils.log("attackJson", content);

            QualityInspectionBean qualityInspectionBean = new Gson().fromJson(content, QualityInspectionBean.class);
            List<QualityInspectionBean.ImagePropertyBean> image_propertyBean = qualityInspectionBean.getImage_property();
            if (image_propertyBean.size() > 0) {
                List<String> risktype = image_propertyBean.get(0).getDetect_risk().getRisk_type();
                double ratio = 0;
                for (int i = 0; i < risktype.size(); i++) {
                    if ("light_spot".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getLight_spot().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_HOTSPOT;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getLight_spot().getProb();
                        }

                    }

                    if ("screen_remark".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_GRAY;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb();
                        }

                    }
                    if ("photocopy".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_GRAY;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb();
                        }

                    }
                    if ("color_scan".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_GRAY;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb();
                        }

                    }
                    if ("scan".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getStyle().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_GRAY;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getLight_spot().getProb();
                        }
                    }
                    if ("ps".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getPs().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_IS_SHADOW;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getPs().getProb();
                        }
                    }

                    if ("blurry".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getBlurry().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_BLUR;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getBlurry().getProb();
                        }
                    }
                    if ("integrity".equals(risktype.get(i))) {
                        if (image_propertyBean.get(0).getDetect_risk().getRisk_details().getIntegrity().getProb() - ratio > 0) {
                            error_ratio = DETECT_EDGE_TOO_NOT_COMPLETE;
                            ratio = image_propertyBean.get(0).getDetect_risk().getRisk_details().getIntegrity().getProb();
                        }
                    }

                }
            }


        }
        return error_ratio;
    }

    /**
     * defaultFrame and currentFrame hold equal values in separate arrays, so animating
     * currentFrame never changes the default.
     */
    public FrameManager(int width, int height, LegacyCameraView legacyCameraView) {
        this.width = width;
        this.height = height;
        float[] default_coords = new float[8];
        default_coords[0] = 0;
        default_coords[1] = 0;
        default_coords[2] = width;
        default_coords[3] = 0;
        default_coords[4] = width;
        default_coords[5] = height;
        default_coords[6] = 0;
        default_coords[7] = height;
        defaultFrame = default_coords;
        currentFrame = new float[]{0, 0, width, 0, width, height, 0, height};
        lastFrame = new float[8];
        this.legacyCameraView = legacyCameraView;
    }

    /**
     * Freezes the on-screen position first so the new animation starts where the old one visibly
     * was, with no jump.
     */
    public int addFrame(int[] rect_arrays, String focusType, boolean autoCapture, Context context) {
        if (hasReset) {
            hasReset = false;
            System.arraycopy(currentFrame, 0, lastFrame, 0, 8);
        } else {
            System.arraycopy(calFrame(lastFrame, currentFrame, curFrameIdx, maxFrame), 0, lastFrame, 0, 8);
        }
        float distance = 0;
        nowEdge = rect_arrays;
        // Only corners whose squared move is larger than the square of the 7dp pixel value are
        // replaced, so small jitter is ignored. Example: if 7dp is 21 px, the limit is 441; a move
        // of (15,15) gives 450 and updates the corner, while (10,10) gives 200 and keeps it.
        for (int i = 0; i < 8; i += 2) {
            // The difference is truncated to int before squaring.
            int xd = (int) Math.pow((int) (currentFrame[i] - rect_arrays[i]), 2);
            int yd = (int) Math.pow((int) (currentFrame[i + 1] - rect_arrays[i + 1]), 2);
            int borderOffsetSquared = ScreenUtil.dp2px(context, 7.0F);
            LogUtils.log("test", Arrays.toString(rect_arrays) + ",xD:" + xd + ",yD:" + yd + "，borderOffsetSquared：" + borderOffsetSquared);
            int offsetSquared = xd + yd;
            if (offsetSquared > borderOffsetSquared * borderOffsetSquared) {
                currentFrame[i] = rect_arrays[i];
                currentFrame[i + 1] = rect_arrays[i + 1];

                // distance tracks the largest single-axis change, among the replaced corners,
                // between the animation start and the new target.
                distance = Math.max(distance, Math.abs(lastFrame[i] - currentFrame[i]));
                distance = Math.max(distance, Math.abs(lastFrame[i + 1] - currentFrame[i + 1]));
            }
        }
        curFrameIdx = 0;
        // Example: with height 1920, a distance of 240 gives 6 steps, 600 gives 15, clamped to 12,
        // and 20 gives 0, raised to 1 so that calFrame never divides by zero.
        maxFrame = (int) (distance * 48.0 / height);//过渡动画的帧数
        if (maxFrame > 12) {
            maxFrame = 12;
        }

        if (maxFrame < 1) {
            maxFrame = 1;
        }

        // The status is judged on the smoothed target corners, not on the raw input.
        return edgeStatus(currentFrame, focusType, autoCapture);
    }

    /**
     * Convenience overload that passes autoCapture as false.
     */
    public int addFrame(int[] rect_arrays, String focusMode, Context context) {
        return addFrame(rect_arrays, focusMode, false, context);

    }

    /**
     * Each call uses up one step, so the animation stops itself: once curFrameIdx reaches maxFrame
     * it returns currentFrame and requests no more renders.
     */
    public float[] getFrame() {
        LogUtils.log("ContentValues", " getFrame " + curFrameIdx);
        if (curFrameIdx == maxFrame) {
            return currentFrame;
        }
        curFrameIdx++;
        float[] arr = calFrame(lastFrame, currentFrame, curFrameIdx, maxFrame);

        if (!makeSureAnim) {
            // Render requests are spaced at least 10 ms apart, measured in thread CPU time.
            // Example: 4 ms after the last request, it passes a delay of 6.
            long delTime = SystemClock.currentThreadTimeMillis() - lastdrawTime;
            if (delTime < 10) {
                legacyCameraView.requestRender(10 - delTime);
            } else {
                legacyCameraView.requestRender();
            }
        }
        lastdrawTime = SystemClock.currentThreadTimeMillis();

        return arr;
    }

    /**
     * Blocks the calling thread for about maxFrame × 20 ms (240 ms at 12 steps), issuing one
     * render per step, so every interpolation step gets drawn.
     */
    public void makeSureAnim() {
        makeSureAnim = true;
        for (int i = 0; i < maxFrame; i++) {
            legacyCameraView.requestRender();
            SystemClock.sleep(20);
        }
        makeSureAnim = false;

    }

    /**
     * curFrameIdx is left as it is, so an unfinished animation now heads toward the full view from
     * lastFrame.
     */
    public void resetFrame() {
        System.arraycopy(defaultFrame, 0, currentFrame, 0, 8);
        hasReset = true;
    }

    /**
     * Linear interpolation of each coordinate: start + (end - start) × step / maxStep. Example:
     * start 100, end 300, step 3 of 4 gives 250. It returns a new array, and step == maxStep gives
     * end.
     */
    private float[] calFrame(float[] start, float[] end, int step, int maxStep) {
        float[] arr = new float[8];
        for (int i = 0; i < 4; i++) {
            float xDistance = end[i * 2] - start[i * 2];
            arr[i * 2] = start[i * 2] + xDistance * step / (float) maxStep;
            float yDistance = end[i * 2 + 1] - start[i * 2 + 1];
            arr[i * 2 + 1] = start[i * 2 + 1] + yDistance * step / (float) maxStep;
        }
        return arr;
    }

}
