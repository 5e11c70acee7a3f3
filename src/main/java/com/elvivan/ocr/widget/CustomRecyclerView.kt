/*
 * A ScrollView that decides once per gesture whether a touch is a drag, and while dragging
 * auto-scrolls when the finger nears or passes the top or bottom edge. onTouchEvent records the
 * down point, classifies the gesture on the first real move, then starts or stops a self-reposting
 * AutoScrollTask that reads the shared autoScrolling flag and scrollDirection. Downs, drag moves
 * and ups are also passed with the current scrollY to the TouchListener set through setListener.
 */
package com.elvivan.ocr.widget

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

import com.blankj.utilcode.util.LogUtils

import java.lang.ref.WeakReference

import kotlin.math.abs

class CustomRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    ScrollView(context, attrs) {
    /**
     * The down position and time are the baseline that the first move is compared against.
     */
    private var downX = 0f
    private var downY = 0f
    /**
     * Stays true from a down until the first real move, so the drag decision is made only once per
     * gesture.
     */
    private var isTouching = false
    private var downTime: Long = 0L
    /**
     * 0 scrolls down by 30 pixels per step; any other value scrolls up by 30.
     */
    private var scrollDirection = 0;
    private var autoScrolling = false;
    private var lastEvent: MotionEvent? = null;

    fun startAutoScroll() {
        // Without this guard, repeated calls during a drag would post a second task chain and
        // double the scroll speed.
        if (autoScrolling) return;
        autoScrolling = true;
        postDelayed(autoScrollTask, 16L) //间隔
    }

    fun stopAutoScroll() {
        autoScrolling = false;
        // Clearing the flag stops a running task from reposting, and removeCallbacks drops the one
        // already queued.
        removeCallbacks(autoScrollTask)
    }

    inner class AutoScrollTask(ctx: CustomRecyclerView) : Runnable {
        private var viewRef: WeakReference<CustomRecyclerView>? = WeakReference(ctx);

        override fun run() {
            viewRef?.get()?.let { view ->
                if (view.autoScrolling) {
                    // Each run moves 30 pixels and reposts itself after about 16 milliseconds
                    // until autoScrolling is cleared.
                    view.smoothScrollBy(0, if (view.scrollDirection == 0) 30 else -30);
                    view.postDelayed(autoScrollTask, 16L) //间隔
                }
            }
        }
    }

    private val autoScrollTask by lazy { AutoScrollTask(this) }
    private var listener: TouchListener? = null
    private var isDragging = false

    interface TouchListener {
        fun onScrollChanged(ev: MotionEvent?, scrollY: Int);
    }

    fun setListener(listener: TouchListener) {
        this.listener = listener
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.dTag(
                        "控件滑动冲突", "ACTION_DOWN", downX, downY
                    )
                    downX = ev.x
                    downY = ev.y
                    isTouching = true
                    downTime = System.currentTimeMillis()
                    listener?.onScrollChanged(ev, scrollY)
                    LogUtils.d("action_down")
                }

                MotionEvent.ACTION_UP -> {
                    stopAutoScroll()
                    if (isDragging) {
                        // The listener sees a copy of the up relabelled as a move, then the real
                        // up, so the last drag position is handled before the drag ends.
                        val cancelEvent = MotionEvent.obtain(ev).apply {
                            action = MotionEvent.ACTION_MOVE
                        }
                        listener?.onScrollChanged(cancelEvent, scrollY)
                        //重置拖动状态
                        isDragging = false;
                        listener?.onScrollChanged(ev, scrollY)
                        //父布局处理
                        return false;
                    } else {
                        listener?.onScrollChanged(ev, scrollY)
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    stopAutoScroll()
                    isDragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    //开始进行判断,我们可以给出个相对的时间差，如200毫秒,如果在这个时间内的都算在点击move内，超过这个时间就都认为是短暂拖动
                    LogUtils.dTag("优化控件之路", "ACTION_MOVE------", downX - ev.x, downY - ev.y)
                    // Any change of position, or a press held for 200 milliseconds, counts as a
                    // real move.
                    if (downX != ev.x || downY != ev.y || System.currentTimeMillis() - downTime >= 200) {
                        //判断是否意图发起了拖动的倾向
                        if (isTouching) {
                            isTouching = false
                            val moveX = abs(downX - ev.x)
                            val moveY = abs(downY - ev.y)
                            LogUtils.dTag("优化控件之路", "@@@@", moveX, moveY)
                            LogUtils.dTag(
                                "优化控件之路", "1111", moveY < moveX,
                                System.currentTimeMillis() - downTime >= 200
                            )
                            // Example: a first move of 20 pixels sideways and 5 down is a drag; 5
                            // sideways and 20 down is not, unless the press lasted 200
                            // milliseconds.
                            isDragging = moveY <= moveX || System.currentTimeMillis() - downTime >= 200
                        }
                    }
                    if (isDragging) {
                        //设定上下72像素的边界区域
                        //靠近底部 向下自动滚动
                        val bottomRectF = RectF(0f, height - 72f, width.toFloat(), height.toFloat())
                        //靠近顶部 向上自动滚动
                        val topRectF = RectF(0f, 0f, width.toFloat(), 72f)
                        lastEvent = ev
                        // With a height of 1000, y of 928 or more scrolls down and y under 72
                        // scrolls up, but inside those bands x must also lie within the width.
                        if (bottomRectF.contains(ev.x, ev.y)) {
                            scrollDirection = 0;
                            startAutoScroll()
                        } else if (bottomRectF.bottom <= ev.y) {
                            scrollDirection = 0;
                            startAutoScroll()
                        } else if (topRectF.contains(ev.x, ev.y)) {
                            scrollDirection = 1;
                            startAutoScroll()
                        } else if (topRectF.top >= ev.y) {
                            scrollDirection = 1;
                            startAutoScroll()
                        } else {
                            stopAutoScroll()
                        }
                        //通知监听
                        listener?.onScrollChanged(ev, scrollY)
                        // Returning here skips super.onTouchEvent, so the ScrollView does not
                        // scroll with the finger during a drag.
                        return false;
                    }
                }
            }
        }
        // Downs, cancels and non-drag moves or ups get the ScrollView's normal handling.
        return super.onTouchEvent(ev)
    }
}
