/*
 * Lets the user correct a set of detected marks drawn over an image and returns the edited lists
 * to the caller. The point lists and the image path arrive through injected extras, and
 * loadInitialData copies them into working lists. Each tap on the photo view goes through
 * dispatchPhotoTap to handleTap, which removes a mark under the tap or adds a new one and records
 * the step on undoStack. Every edit, undo, redo, revert or display change ends in redrawImage,
 * which reorders the detected marks into rows, numbers all marks and renders them onto a copy of
 * the original bitmap. returnResult packs the three lists back into the result Intent under the
 * same keys they were received with.
 */
package com.elvivan.autocount.count;


import app.helper.AppConfig;
import app.settings.BitmapUtils;
import app.helper.ConvertHelper;
import app.helper.GalleryMediaSaver;
import app.helper.StoragePaths;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;

import aspect.TraceAnnotation;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.dylanc.tracker.Tracker;
import com.elvivan.autocount.R;
import com.elvivan.autocount.bean.ImageStepInfoBean2;
import com.elvivan.autocount.databinding.ActivityCountEditBinding;
import com.elvivan.autocount.dialog.DisplaySettingWindow;
import com.elvivan.module.common.bean.CountOperationBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.widget.dialog.FunctionGuideXPopup;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.lxj.xpopup.core.BasePopupView;

import app.shared.image.ResourcesKt;

import util.ColorResolver;
import app.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;

import com.blankj.utilcode.util.ClipboardUtils;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import injection.countactivity.CountEditBaseActivity;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.XPopup;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
@Route(path = "/autocount/CountEditActivity")
public class CountEditActivity extends CountEditBaseActivity<ActivityCountEditBinding> {

    /**
     * countPoints, newPoints and rectPoints must be non-null when loadInitialData runs, since it
     * passes each to addAll; the working copies below are what gets edited.
     */
    @Autowired(name = "countPoints")
    public ArrayList<CountOperationBean> countPoints;
    @Autowired(name = "newPoints")
    public ArrayList<CountOperationBean> newPoints;
    @Autowired(name = "rectPoints")
    public ArrayList<CountOperationBean> rectPoints;
    /**
     * Not edited here; sortAndGroupPoints reads its first rect as the mark size when there are no
     * detected marks, and returnResult sends it back as rectPoints.
     */
    public ArrayList<CountOperationBean> rectOperations = new ArrayList<>();
    /**
     * Snapshot of the detected marks as received, read only by the revert button to restore
     * dotPoints.
     */
    public ArrayList<CountOperationBean> originalCountPoints = new ArrayList<>();
    @Autowired(name = "filePath")
    public String mFilePath;
    /**
     * MODE_MARKED renders the overlay; any other value makes redrawImage show originalBitmap
     * untouched.
     */
    public int displayMode = MODE_MARKED;//显示模式 1：带标记 其他：原图
    /**
     * Set from the display settings; MODE_PLAIN draws circles without number labels, any other
     * value labels each mark.
     */
    public int labelMode = MODE_MARKED;// 数字 1：数字 2：点
    public ArrayList<CountOperationBean> dotPoints = new ArrayList<>();//识别后的集合点
    public ArrayList<CountOperationBean> addedPoints = new ArrayList<>();//新点集合
    public Bitmap originalBitmap, resultBitmap;

    /**
     * Fill alpha for mark circles, from 0 to 255; the settings slider shows it as a percent, so
     * 128 appears as 50.
     */
    public int overlayAlpha = 128;
    /**
     * Side length, in bitmap pixels, of a mark added by tapping; sortAndGroupPoints overwrites it
     * on every marked redraw.
     */
    public int defaultRectSize = 50;

    /**
     * Each step records a mark (postion), whether it was added (state 1) or removed (state 0), and
     * which list it belongs to (isOld true means dotPoints, false means addedPoints); undo and
     * redo move steps between the two stacks and apply or reverse them.
     */
    public ArrayList<ImageStepInfoBean2> undoStack = new ArrayList<>();
    public ArrayList<ImageStepInfoBean2> redoStack = new ArrayList<>();
    public DisplaySettingWindow displaySettingWindow;

    @Override
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadInitialData();
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving because the edits live only in this activity's lists.
        MessageXPopup popup = new MessageXPopup(this);
        popup.setContents("提示", "退出后，会使当前统计结果丢失，是否确认退出？", "取消", "确定");
        popup.setOnMessageClickListener(new MessageXPopup.MessageClickListener() {
            @Override
            public void onSubmit() {
                // Finishes without calling setResult, so the caller receives no edited points.
                CountEditActivity.this.finish();
            }

            @Override
            public void onCancel() {
                MessageXPopup.MessageClickListener.super.onCancel();
            }
        });
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .asCustom(popup).show();
    }

    public static final int MODE_MARKED = 1;
    public static final int MODE_PLAIN = 2;

    /**
     * Dismisses the guide whatever index was clicked.
     */
    public static void onGuideClick(FunctionGuideXPopup popup, int index) {
        popup.dismiss();
    }

    /**
     * 触碰已有的点则移除，否则新增一个点
     *
     * @param factorX 按原始图片的比例坐标
     * @param factorY 按原始图片的比例坐标
     */
    public final void handleTap(float factorX, float factorY) {

        // The bitmap is loaded lazily here because the tap needs its pixel size to map the
        // fractions.
        if (originalBitmap == null)
            originalBitmap = BitmapUtils.loadBitmap(this, mFilePath);

        //先做了新的操作就需要清空原先redo堆栈
        if (redoStack.size() != 0) {
            redoStack.clear();
            binding.resumeText.setEnabled(false);
        }

        //计算本体坐标
        float bitmapX = factorX * originalBitmap.getWidth();
        // The tap arrives as fractions of the image: for a 2000x1500 bitmap, a tap at (0.5, 0.4)
        // maps to (1000, 600).
        float bitmapY = factorY * originalBitmap.getHeight();

        //判断是否有点中的圆点
        boolean isRemoved = false;
        // Hit test against each mark's stored rect; only the first containing mark in a list is
        // removed, and the removed object itself is kept on the step so undo can put it back.
        for (int i = 0; i < dotPoints.size(); i++) {
            CountOperationBean pointBean = dotPoints.get(i);
            if (pointBean.getRectF().contains(bitmapX, bitmapY)) {
                ImageStepInfoBean2 stepInfoBean = new ImageStepInfoBean2();
                // state 0 records a removal, and isOld true means the mark came from dotPoints.
                stepInfoBean.state = 0;
                stepInfoBean.isOld = true;
                stepInfoBean.postion = pointBean;
                undoStack.add(stepInfoBean);
                dotPoints.remove(i);
                isRemoved = true;
                break;
            }
        }
        // Added marks are checked the same way, recording isOld false so undo returns the mark to
        // addedPoints.
        for (int i = 0; i < addedPoints.size(); i++) {
            CountOperationBean pointBean = addedPoints.get(i);
            if (pointBean.getRectF().contains(bitmapX, bitmapY)) {
                ImageStepInfoBean2 stepInfoBean = new ImageStepInfoBean2();
                stepInfoBean.state = 0;
                stepInfoBean.isOld = false;
                stepInfoBean.postion = pointBean;
                undoStack.add(stepInfoBean);
                addedPoints.remove(i);
                isRemoved = true;
                break;
            }
        }
        // A tap that removed something adds nothing, so tapping a mark toggles it off.
        if (isRemoved) {
            binding.cancelText.setEnabled(true);
            redrawImage();
            return;
        }
        //创建Rect以bitmapX bitmapY为中心点
        RectF rect = new RectF();
        // The new mark is a square of side defaultRectSize centred on the tap: with size 50 at
        // (1000, 600) the rect is left 975, top 575, right 1025, bottom 625.
        rect.left = bitmapX - (defaultRectSize * 1.0f) / 2;
        rect.top = bitmapY - (defaultRectSize * 1.0f) / 2;
        rect.right = bitmapX + (defaultRectSize * 1.0f) / 2;
        rect.bottom = bitmapY + (defaultRectSize * 1.0f) / 2;
        CountOperationBean newPoint = new CountOperationBean();
        newPoint.setRectF(rect);
        newPoint.setScore("0.5");
        addedPoints.add(newPoint);

        ImageStepInfoBean2 stepInfoBean = new ImageStepInfoBean2();
        // state 1 records an addition, so undo removes this same object from addedPoints again.
        stepInfoBean.state = 1;
        stepInfoBean.isOld = false;
        stepInfoBean.postion = newPoint;
        undoStack.add(stepInfoBean);

        binding.cancelText.setEnabled(true);
        redrawImage();

    }

    /**
     * Rebuilds the shown image from originalBitmap on every call instead of drawing incrementally,
     * so removed marks disappear without anything being erased.
     */
    public final void redrawImage() {
        if (originalBitmap == null)
            originalBitmap = BitmapUtils.loadBitmap(this, mFilePath);
        if (displayMode == MODE_MARKED) {
            // createBitmap may return the source itself when the region is the whole image, and
            // copy with mutable true gives a separate ARGB_8888 bitmap the Canvas can draw on
            // without changing originalBitmap.
            Bitmap bitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            //填充点
            Paint dotFillPaint = new Paint();
            dotFillPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black));
            dotFillPaint.setAlpha(overlayAlpha);
            //描边
            Paint dotStrokePaint = new Paint();
            // The stroke scales with image width: f is the dp_2 pixel size divided by 1080, so if
            // dp_2 is 6 px, a 2160-px-wide bitmap gets a 12-px stroke.
            float f = ResourcesKt.getContextDimensionPixelSize(this, me.charity.core.R.dimen.dp_2) * 1.0f / 1080.0f;
            dotStrokePaint.setStrokeWidth(bitmap.getWidth() * f);
            dotStrokePaint.setStyle(Paint.Style.STROKE);
            dotStrokePaint.setColor(ColorResolver.getColor(com.elvivan.module.res.R.color.c_3799FF));
            // 文字
            TextPaint textPaint = new TextPaint();
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.white));
            // Regrouping puts the marks in reading order, row by row, and also recomputes
            // defaultRectSize from the current detected marks.
            sortAndGroupPoints();

            // Detected marks are numbered from 1 in row order.
            drawMarks(canvas, dotPoints, dotFillPaint, dotStrokePaint, textPaint, 0);

            // The paints are reused for added marks, with only the stroke colour changed, and
            // their numbers continue after the detected ones: with 12 detected marks, the first
            // added mark is labelled 13.
            dotFillPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.black));
            dotFillPaint.setAlpha(overlayAlpha);
            dotStrokePaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.c_F24641));
            textPaint.setColor(ColorResolver.getColor(com.elvivan.module.common.R.color.white));
            //添加点 绘制
            drawMarks(canvas, addedPoints, dotFillPaint, dotStrokePaint, textPaint, dotPoints.size());
            // The count is the total of both lists and is refreshed only in marked mode; the plain
            // branch leaves the count text and resultBitmap as they were.
            binding.countResultText.setText(StringUtils.getString(R.string.all_count) + (dotPoints.size() + addedPoints.size()));
            //大图
            binding.cropImage.setImageBitmap(bitmap);
            //保存分享
            resultBitmap = bitmap;
        } else {
            //原图
            binding.cropImage.setImageBitmap(originalBitmap);
        }
    }

    /**
     * 单独操作dotPoints
     */
    public final void sortAndGroupPoints() {
        //先按顶部坐标从上到下排序
        Collections.sort(dotPoints, new Comparator<CountOperationBean>() {
            @Override
            public int compare(CountOperationBean o1, CountOperationBean o2) {
                // The first pass orders marks by top edge only, so the loop below can cut rows in
                // one sweep.
                return Float.compare(o1.getRectF().top, o2.getRectF().top);
            }
        });

        // tempPoints collects finished rows in order, while nextList holds the row being built.
        List<CountOperationBean> tempPoints = new LinkedList<>();
        List<CountOperationBean> nextList = new LinkedList<>();
        Comparator<CountOperationBean> leftToRight = new Comparator<CountOperationBean>() {
            @Override
            public int compare(CountOperationBean o1, CountOperationBean o2) {
                // The float difference is truncated to an int, so lefts less than 1 px apart
                // compare equal: 10.6 and 10.2 give 0 and keep their top-sorted order.
                return (int) (o1.getRectF().left - o2.getRectF().left);
            }
        };

        // avgWidth first holds the summed widths, and after the loop it sets defaultRectSize:
        // widths 40, 44 and 48 give 132 / 3 = 44. With no detected marks, the first rectOperations
        // width is used instead, and with neither list filled the size falls back to 100.
        float avgWidth = 0;

        for (int i = 0; i < dotPoints.size(); i++) {
            CountOperationBean pointBean = dotPoints.get(i);
            avgWidth = avgWidth + pointBean.getRectF().width();
            if (i > 0) {
                // Rows are split by comparing with the last mark added to the current row, not
                // with the row's first mark.
                RectF lastRectF = nextList.get(nextList.size() - 1).getRectF();
                float curHeight = pointBean.getRectF().top;
                float lastHeight = lastRectF.top;
                float diffHeight = Math.abs(curHeight - lastHeight);
                //   分行参考值(点高度一半 或 上个点高度一半)
                boolean isNewRow = diffHeight > pointBean.getRectF().height() / 2
                        || diffHeight > lastRectF.height() / 2;
                // A new row starts when the gap between tops exceeds half of either mark's height:
                // with 40-px marks and the previous top at 100, a top of 115 (gap 15) joins the
                // row, while 130 (gap 30) starts a new one and the finished row is sorted left to
                // right.
                if (isNewRow) {
                    Collections.sort(nextList, leftToRight);

                    tempPoints.addAll(nextList);
                    nextList.clear();
                    nextList.add(pointBean);
                } else {
                    nextList.add(pointBean);
                }
            } else {
                nextList.add(pointBean);
            }
        }

        //更新默认点的大小
        defaultRectSize = (int) (dotPoints.size() == 0 && rectOperations.size() != 0 ? rectOperations.get(0).getRectF().right - rectOperations.get(0).getRectF().left : (dotPoints.size() == 0 && rectOperations.size() == 0) ? 100 : avgWidth / dotPoints.size());

        //加上最后一行
        if (tempPoints.size() != dotPoints.size()) {
            // The last row is still in nextList and is sorted left to right like the others; with
            // no points both sizes are 0 and nothing is added.
            Collections.sort(nextList, leftToRight);
            tempPoints.addAll(nextList);
        }
        // The same list object is refilled, so later adds and removes by handleTap, undo and redo
        // work on the reordered list.
        dotPoints.clear();
        dotPoints.addAll(tempPoints);
    }

    /**
     * Draws each mark as a filled, stroked circle numbered from offsetIndex + 1 unless labelMode
     * is MODE_PLAIN; the number follows list order, so it depends on sorting and on where undo
     * re-inserts marks.
     */
    public final void drawMarks(Canvas canvas, List<CountOperationBean> pointList, Paint dotFillPaint, Paint dotStrokePaint, Paint textPaint, int offsetIndex) {
        int index = offsetIndex;
        // Adds anti-aliasing and bitmap filtering to every draw on this canvas.
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        for (CountOperationBean point : pointList) {
            index++;
            RectF rectF = point.getRectF();
            // squareRect changes the RectF it is given and returns that same object, so the circle
            // is drawn inside the shorter side of whatever rect getRectF hands over.
            rectF = squareRect(rectF);
            // 实心和外边框
            canvas.drawOval(rectF, dotFillPaint);
            canvas.drawOval(rectF, dotStrokePaint);
            //文字
            if (labelMode == MODE_PLAIN) {
                continue;
            }
            //label 文字大小不能超过圈的高度和宽度
            int size = 0;
            // Text size is kept within the circle: after squareRect the sides are equal, so the
            // else branch gives half the side, for example 22 for a 44-px or a 45.6-px circle,
            // since the size is cast to int before halving.
            if (rectF.width() > rectF.height()) {
                //宽度大于高度
                size = (int) rectF.width() / 2;
                //但宽度超过高度的2倍  仍需要缩小一点
                if ((rectF.width() / rectF.height()) > 2) {
                    size = (int) (rectF.height());
                }
            } else {
                //高度大于宽度
                size = (int) rectF.height() / 2;
                if ((rectF.height() / rectF.width()) > 2) {
                    size = (int) (rectF.width());
                }
            }
            textPaint.setTextSize(size);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // Shifts the baseline so that the glyph box, from fontMetrics.top to bottom, is
            // centred on the circle's centre.
            float offsetY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            float baseline = rectF.centerY() + offsetY;
            canvas.drawText(String.valueOf(index), rectF.centerX(), baseline, textPaint);
        }
    }

    /**
     * Trims the longer side equally at both ends so the centre stays put: a 60x40 rect loses 10 on
     * the left and 10 on the right and becomes 40x40.
     */
    public final RectF squareRect(RectF rect) {
        //将长形改为标准的圈
        if (rect.width() > rect.height()) {
            float offsetWidth = (rect.width() - rect.height()) / 2;
            rect.left = rect.left + offsetWidth;
            rect.right = rect.right - offsetWidth;
        } else if (rect.width() < rect.height()) {
            float offsetHeight = (rect.height() - rect.width()) / 2;
            rect.bottom = rect.bottom - offsetHeight;
            rect.top = rect.top + offsetHeight;
        }
        return rect;
    }

    /**
     * Pops the newest step onto redoStack and reverses it: a removal (state 0) re-adds the mark at
     * the end of its list, and an addition removes it; the buttons are enabled to match the stack
     * sizes.
     */
    public final void undo() {
        if (undoStack.size() == 0) {
            binding.cancelText.setEnabled(false);
            return;
        }
        ImageStepInfoBean2 imageInfo = undoStack.remove(undoStack.size() - 1);

        if (imageInfo != null) {
            redoStack.add(imageInfo);
            binding.resumeText.setEnabled(true);
            // A re-added detected mark returns to its row position at the next sort, but a
            // re-added added mark goes to the end of addedPoints and may get a different number.
            if (imageInfo.state == 0) {
                if (imageInfo.isOld) {
                    dotPoints.add(imageInfo.postion);
                } else {
                    addedPoints.add(imageInfo.postion);
                }
            } else {
                if (imageInfo.isOld) {
                    dotPoints.remove(imageInfo.postion);
                } else {
                    addedPoints.remove(imageInfo.postion);
                }
            }
            if (undoStack.size() == 0) {
                binding.cancelText.setEnabled(false);
            }
            redrawImage();
        }
    }

    /**
     * Mirror of undo: pops the newest undone step back onto undoStack and applies it again,
     * removing the mark for state 0 and adding it for state 1.
     */
    public final void redo() {
        if (redoStack.size() == 0) {
            binding.resumeText.setEnabled(false);
            return;
        }
        ImageStepInfoBean2 imageInfo = redoStack.remove(redoStack.size() - 1);

        if (imageInfo != null) {
            undoStack.add(imageInfo);
            binding.cancelText.setEnabled(true);
            if (imageInfo.state == 0) {
                if (imageInfo.isOld) {
                    dotPoints.remove(imageInfo.postion);
                } else {
                    addedPoints.remove(imageInfo.postion);
                }
            } else {
                if (imageInfo.isOld) {
                    dotPoints.add(imageInfo.postion);
                } else {
                    addedPoints.add(imageInfo.postion);
                }
            }
            if (redoStack.size() == 0) {
                binding.resumeText.setEnabled(false);
            }

            redrawImage();
        }
    }

    /**
     * Returns the edited lists under the same keys the activity received them with, then finishes;
     * putParcelableArrayList requires CountOperationBean to be Parcelable.
     */
    public final void returnResult() {
        LogUtils.d(rectOperations.size() + "----");
        Intent intent = new Intent();
        Bundle pointBundle = new Bundle();
        pointBundle.putParcelableArrayList("countPoints", dotPoints);
        pointBundle.putParcelableArrayList("newPoints", addedPoints);
        pointBundle.putParcelableArrayList("rectPoints", rectOperations);
        intent.putExtras(pointBundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the count-result guide only when AppConfig.isGuideEnabled(); back presses and outside
     * touches do not dismiss it, so onGuideClick does, and the guide type is set in onCreated once
     * the popup exists.
     */
    public final void showGuide() {
        if (!AppConfig.isGuideEnabled())
            return;
        FunctionGuideXPopup guidePopup = new FunctionGuideXPopup(this);
        guidePopup.setOnClick(index -> onGuideClick(guidePopup, index));
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000")).isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onCreated(BasePopupView popupView) {
                        super.onCreated(popupView);
                        guidePopup.setPopupType(FunctionGuideXPopup.TYPE_COUNT_RESULT);
                    }
                }).asCustom(guidePopup).show();
    }

    public final void showDisplaySetting() {
        // The settings window and its listener are built once and reused on later calls.
        if (displaySettingWindow == null) {
            displaySettingWindow = new DisplaySettingWindow(this);
            displaySettingWindow.setListener(new DisplaySettingWindow.SettingListener() {
                @Override
                public void onStyleSelected(int styleIndex) {
                    // The style index is stored as the label mode as it is, and redrawImage
                    // compares it with MODE_PLAIN.
                    labelMode = styleIndex;
                    refreshImage(CountEditActivity.this);
                }

                @Override
                public void onProgressChanged2(int progress) {
                    // Converts slider percent to alpha: 50 gives 50 / 100 * 255 = 127.5, truncated
                    // to 127.
                    overlayAlpha = (int) (progress * 1.0f / 100 * 255);
                    refreshImage(CountEditActivity.this);
                }

                @Override
                public void onResume() {
                    // Resets the label mode without redrawing, so the image changes only at the
                    // next redraw.
                    labelMode = MODE_MARKED;
                }
            });
        }
        // Converts alpha back to a percent for the slider: 128 gives 50.2, shown as 50.
        displaySettingWindow.setDisplayProgress((int) (overlayAlpha * 1.0f / 255 * 100));
        new XPopup.Builder(this).shadowBgColor(Color.parseColor("#000000"))
                .asCustom(displaySettingWindow).show();
    }

    public static void refreshImage(CountEditActivity activity) {
        activity.redrawImage();
    }

    public static int setLabelMode(CountEditActivity activity, int mode) {
        return (activity.labelMode = mode);
    }

    public static int setOverlayAlpha(CountEditActivity activity, int alpha) {
        return (activity.overlayAlpha = alpha);
    }

    public final void initView() {
        // Clicks on these views all arrive in onClick, and photo taps go through dispatchPhotoTap
        // to handleTap.
        setClickListeners(binding.finishButton, binding.completeText, binding.cancelText, binding.resumeText, binding.revertText, binding.countResultText);
        binding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                dispatchPhotoTap(CountEditActivity.this, x, y);
            }
        });
    }

    /**
     * Copies the injected lists into the working lists and keeps a snapshot for revert, then shows
     * resultBitmap if one exists or renders the overlay.
     */
    public final void loadInitialData() {
        dotPoints.addAll(countPoints);
        originalCountPoints.addAll(countPoints);
        addedPoints.addAll(newPoints);
        rectOperations.addAll(rectPoints);
        if (resultBitmap != null) {
            binding.cropImage.setImageBitmap(resultBitmap);
        } else {
            redrawImage();
        }
        binding.cropImage.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                dispatchPhotoTap(CountEditActivity.this, x, y);
            }
        });
    }

    //region 监听

    public static void dispatchPhotoTap(CountEditActivity activity, float factorX, float factorY) {
        // The photo view reports taps as fractions of the shown image, which is why handleTap
        // scales them by the bitmap size.
        activity.handleTap(factorX, factorY);
    }


    @TraceAnnotation
    @Override
    public void onClick(View v) {
        // Dispatches by view id: two branches act on the source file, two on the count and the
        // rendered image, and the rest map to settings, back, complete, undo, redo and revert.
        int viewId = v.getId();
        if (viewId == R.id.setting) {
            //显示设置
            showDisplaySetting();
        } else if (viewId == R.id.yuantu_share) {
            //分享时使用原文件名
            String fName = FileUtils.getFileName(mFilePath);
            //复制到document目录下
            String newPath = StoragePaths.getDocumentTempDir() + fName;
            // The source file is copied under its own name into the document temp dir and that
            // copy is shared; a failed copy only shows a toast.
            boolean copyFile = FileUtils.copy(FileUtils.getFileByPath(mFilePath), FileUtils.getFileByPath(newPath));

            if (copyFile) {
                List<String> pathList = new LinkedList<>();
                pathList.add(newPath);
                ConvertHelper.shareFiles(this, pathList);
            } else {
                ToastUtils.showShort("分享失败");
            }
        } else if (viewId == R.id.yuantu_save) {
            //保存到本地
            boolean fName = GalleryMediaSaver.saveImageFileToGallery(this, mFilePath);
            ToastUtils.showShort(fName ? "保存成功" : "保存失败");
        } else if (viewId == R.id.copy_result || viewId == R.id.count_result_text) {
            if (dotPoints != null) {
                // Copies the total of detected and added marks as text.
                ClipboardUtils.copyText(String.valueOf(dotPoints.size() + addedPoints.size()));
                ToastUtils.showShort("复制成功");
            } else {
                ToastUtils.showShort("复制失败");
            }
        } else if (viewId == R.id.share) {
            // Falls back to the image view's drawable when nothing has been rendered yet; that
            // cast expects the view to hold a BitmapDrawable.
            Bitmap bitmap = (resultBitmap != null) ? resultBitmap : ((BitmapDrawable) binding.cropImage.getDrawable()).getBitmap();
            // Names the JPEG after the app name plus the current time in milliseconds.
            String path = StoragePaths.getDownloadPictureDir() + StringUtils.getString(com.elvivan.module.res.R.string.build_app_name) + "_" + System.currentTimeMillis() + ".jpg";
            BitmapUtils.saveBitmap(bitmap, path);
            List<String> pathList = new LinkedList<>();
            pathList.add(path);
            ConvertHelper.shareFiles(this, pathList);
        } else if (viewId == R.id.finish) {
            // Goes through the same confirmation as the back key.
            onBackPressed();
        } else if (viewId == R.id.complite) {
            Tracker.postTrack(this, "count_ensure_click", CustomTrackNode.class);
            returnResult();
        } else if (viewId == R.id.cancel) {
            //后退
            undo();
        } else if (viewId == R.id.resume) {
            //redo
            redo();
        } else if (viewId == R.id.revert) {
            //还原
            dotPoints.clear();
            // Revert drops every edit: detected marks go back to the received snapshot, added
            // marks are emptied rather than restored to newPoints, both stacks and their buttons
            // are cleared, and rectOperations stays as it is.
            addedPoints.clear();
            undoStack.clear();
            redoStack.clear();
            binding.resumeText.setEnabled(false);
            binding.cancelText.setEnabled(false);
            dotPoints.addAll(originalCountPoints);
            redrawImage();
        }
    }

    //endregion
}
