/*
 * Draws a horizontally scrolling row of tabs bound to a ViewPager2, with a moving indicator,
 * optional dividers and an underline. setTabs or setViewPager stores the pager, registers a
 * page-change callback, and inflates one child view per TabItem inside a LinearLayoutCompat.
 * updateTabViews then applies padding, text colour, size, bold mode, gradient and icon sizes. As
 * the pager scrolls, the callback records the current page and offset, scrollToCurrentTab keeps
 * that tab centred, and onDraw calls updateIndicatorRect to interpolate the indicator between the
 * current and next tab. Tab clicks are sent to the pager and to a TabSelectListener, and per-tab
 * message tips can be shown, hidden and positioned over each tab.
 */
package me.charity.core.frame.tablayout

import tabs.TabItem
import tabs.TabSelectListener
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IntRange
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.route.ext.clearGradient
import app.route.ext.getColorFromView as getViewColor
import app.route.ext.getDimenFloatFromView as getViewDimension
import app.shared.image.loadImage
import app.route.ext.parseColorString
import app.route.ext.setLinearGradientColorInt as postLinearGradient
import app.route.ext.setVerticalGradientColorInt as postVerticalGradient
import app.tabs.BadgeHelper
import me.charity.core.R
import me.charity.core.frame.tablayout.widget.MsgView

open class SlidingTabExLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Set only by setTabs or setViewPager. setCurrentTab and tab clicks read it, so one of those
     * must have run first, or the lateinit access throws.
     */
    private lateinit var mViewPager2: ViewPager2
    /**
     * Gradient colours for the normal-style indicator. They are read only while useIndicatorColors
     * is true, and setIndicatorColors sets both together.
     */
    private lateinit var mIndicatorColors: IntArray
    /**
     * Holds one child per tab, in tab order, so child index i is tab i for every lookup in this
     * class.
     */
    private var tabsContainer: LinearLayoutCompat
    /**
     * When true, a click jumps the pager without animation and scrolls the strip at once, instead
     * of letting the pager callback drive the move.
     */
    private var snapOnTabClick = false
    private var useIndicatorColors = false
    /**
     * Pixel height from an explicit android:layout_height. It stays 0 for match_parent or
     * wrap_content, and setMsgMargins then gives the tip no top margin.
     */
    private var tabHeight = 0
    /**
     * Index of the left page of the pair now on screen. It drives text styling, the indicator and
     * the saved state.
     */
    private var currentTab = 0
    /**
     * Last value passed to scrollTo, so repeated callbacks with the same position skip the call.
     */
    private var lastScrollX = 0
    private var tabCount = 0
    /**
     * Inset from each tab edge to its title text. It is used when indicatorWidthEqualTitle shrinks
     * the normal indicator to the text width.
     */
    private var indicatorOffsetX = 0f
    /**
     * Fraction from 0 to 1 of the way from currentTab toward the next tab, as reported by the
     * pager's onPageScrolled.
     */
    private var positionOffset = 0f
    private var tabSelectListener: TabSelectListener? = null
    private var tabList: MutableList<TabItem> = ArrayList()
    /**
     * Horizontal span actually drawn for the indicator, after the width-to-title or fixed-width
     * adjustment. Its top and bottom are never used.
     */
    private val tabRect = Rect()
    /**
     * Full interpolated span of the tab under the indicator. Only scrollToCurrentTab reads its
     * width, to centre the strip on that span.
     */
    private val indicatorRect = Rect()
    /**
     * Reused every frame for block and normal indicators. Bounds, colour and radius are set just
     * before each draw.
     */
    private val indicatorDrawable = GradientDrawable()
    private val underlinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val trianglePath = Path()
    /**
     * Used only to measure title widths and heights at the selected or unselected text size. It
     * never draws.
     */
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Per-tab flag that the message tip margins were already set, so showMsg positions a tip only
     * once. hideMsg leaves the flag in place.
     */
    private val msgTipShown = SparseBooleanArray()

    // indicator
    private var indicatorStyle = 0
    private var indicatorColor = 0
    /**
     * In pixels. A negative value for the block style means fill the height minus the top and
     * bottom margins, resolved in onDraw.
     */
    private var indicatorHeight = 0f
    /**
     * A negative value means the indicator follows the tab or title span. Zero or more fixes its
     * width in pixels, centred on the tab.
     */
    private var indicatorWidth = 0f
    private var indicatorCornerRadius = 0f
    private var indicatorMarginLeft = 0f
    private var indicatorMarginTop = 0f
    private var indicatorMarginRight = 0f
    private var indicatorMarginBottom = 0f
    /**
     * Gravity.BOTTOM anchors the normal indicator to the bottom edge. Any other value anchors it
     * to the top.
     */
    private var indicatorGravity = 0
    private var indicatorWidthEqualTitle = false
    /**
     * Drawable resource for a normal-style indicator image, where 0 means none. The drawable is
     * cast to BitmapDrawable when drawn.
     */
    private	 var indicatorDrawableResId = 0

    // underline
    private var underlineColor = 0f.toInt()
    private var underlineHeight = 0f
    /**
     * Gravity.BOTTOM draws the underline at the bottom. Any other value puts it along the top.
     */
    private var underlineGravity = 0

    // divider
    private var dividerColor = 0
    /**
     * A width of 0 or less turns divider drawing off.
     */
    private var dividerWidth = 0f
    /**
     * Gap kept at both the top and the bottom of each divider line.
     */
    private var dividerPadding = 0f

    // tab
    private var textSelectColor = 0
    /**
     * Start and end of a gradient for the selected title. The gradient is applied only when both
     * are nonzero, so the transparent defaults leave a plain colour.
     */
    private var textSelectStartColor = 0
    private var textSelectEndColor = 0
    /**
     * GRADIENT_LEFT_RIGHT gives a horizontal gradient. Any other value gives a vertical one.
     */
    private var textGradientOrientation = 0
    private var textUnSelectColor = 0
    private var textSelectSize = 0f
    private var textUnSelectSize = 0f
    /**
     * One of the TEXT_BOLD constants, applied as fake bold on the title paint.
     */
    private var textBold = 0
    /**
     * Upper-cases the title text in place, so switching this off later does not restore the
     * original casing.
     */
    private var textAllCaps = false
    /**
     * A value of zero or less leaves the icon at wrap_content on that axis.
     */
    private var iconWidth = 0f
    private var iconHeight = 0f
    private var iconMargin = 0f
    /**
     * When true and tabWidth is not positive, each new tab gets zero width and weight 1, so tabs
     * share the container width equally.
     */
    private var tabSpaceEqual = false
    /**
     * A positive value gives every new tab this fixed pixel width and overrides tabSpaceEqual.
     */
    private var tabWidth = 0f
    /**
     * Horizontal padding on both sides of each tab.
     */
    private var tabPadding = 0f

    /**
     * Builds the single child container and reads every styled attribute. Several defaults depend
     * on the indicator style, so the style must be read before the other indicator values.
     */
    init {
        // Lets the container stretch to at least this view's width, which the equal-space weights
        // need.
        setFillViewport(true)
        // ViewGroups skip onDraw by default, and the indicator, dividers and underline are all
        // drawn there.
        setWillNotDraw(false)
        // Lets the indicator and message tips draw outside child and padding bounds.
        clipChildren = false
        clipToPadding = false
        tabsContainer = LinearLayoutCompat(context)
        addView(tabsContainer)
        // get styles
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabExLayout)
        // Must come first, because colour, height, width, corner radius and margins all pick
        // style-specific defaults from it.
        this.indicatorStyle = a.getInt(R.styleable.SlidingTabExLayout_tl_indicator_style, STYLE_NORMAL)
        this.indicatorColor = a.getColor(
            R.styleable.SlidingTabExLayout_tl_indicator_color, parseColorString(if (indicatorStyle == STYLE_BLOCK) "#4B6A87" else "#FECE00")
        )
        // Defaults are 4dp for triangle and 2dp for normal. Block uses -1dp, a negative marker
        // that onDraw resolves to the full height.
        this.indicatorHeight = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_indicator_height, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                when (indicatorStyle) {
                    STYLE_TRIANGLE -> 4f
                    STYLE_BLOCK -> -1f
                    else -> 2f
                },
                Resources.getSystem().displayMetrics
            )
        )
        // Triangle defaults to 10dp wide. Other styles default to a negative width, meaning follow
        // the tab span.
        this.indicatorWidth = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_indicator_width, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (indicatorStyle == STYLE_TRIANGLE) 10f else -1f,
                Resources.getSystem().displayMetrics
            )
        )
        // Block default is negative, which onDraw clamps to half the indicator height to give
        // fully rounded ends.
        this.indicatorCornerRadius = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_indicator_corner_radius, if (indicatorStyle == STYLE_BLOCK) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -1f, Resources.getSystem().displayMetrics
            ) else 0f
        )
        this.indicatorMarginLeft = a.getDimension(R.styleable.SlidingTabExLayout_tl_indicator_margin_left, 0f)
        // Block style defaults to 7dp insets above and below, so the block sits inside the strip.
        this.indicatorMarginTop = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_indicator_margin_top, if (indicatorStyle == STYLE_BLOCK) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics
            ) else 0f
        )
        this.indicatorMarginRight = a.getDimension(R.styleable.SlidingTabExLayout_tl_indicator_margin_right, 0f)
        this.indicatorMarginBottom = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_indicator_margin_bottom, if (indicatorStyle == STYLE_BLOCK) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics
            ) else 0f
        )
        this.indicatorGravity = a.getInt(R.styleable.SlidingTabExLayout_tl_indicator_gravity, Gravity.BOTTOM)
        this.indicatorWidthEqualTitle = a.getBoolean(R.styleable.SlidingTabExLayout_tl_indicator_width_equal_title, false)
        this.indicatorDrawableResId = a.getResourceId(R.styleable.SlidingTabExLayout_tl_indicator_src, 0)
        this.underlineColor = a.getColor(R.styleable.SlidingTabExLayout_tl_underline_color, parseColorString("#ffffff"))
        this.underlineHeight = a.getDimension(R.styleable.SlidingTabExLayout_tl_underline_height, 0f)
        this.underlineGravity = a.getInt(R.styleable.SlidingTabExLayout_tl_underline_gravity, Gravity.BOTTOM)
        this.dividerColor = a.getColor(R.styleable.SlidingTabExLayout_tl_divider_color, parseColorString("#ffffff"))
        this.dividerWidth = a.getDimension(R.styleable.SlidingTabExLayout_tl_divider_width, 0f)
        this.dividerPadding = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_divider_padding, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
            )
        )
        this.textSelectColor = a.getColor(R.styleable.SlidingTabExLayout_tl_textSelectColor, parseColorString("#2E2E2E"))
        this.textSelectStartColor = a.getColor(R.styleable.SlidingTabExLayout_tl_textSelectStartColor, Color.TRANSPARENT)
        this.textSelectEndColor = a.getColor(R.styleable.SlidingTabExLayout_tl_textSelectEndColor, Color.TRANSPARENT)
        this.textGradientOrientation = a.getInt(R.styleable.SlidingTabExLayout_tl_textGradientOrientation, GRADIENT_LEFT_RIGHT)
        this.textUnSelectColor = a.getColor(R.styleable.SlidingTabExLayout_tl_textUnSelectColor, parseColorString("#666666"))
        this.textSelectSize = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_textSelectSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics
            )
        )
        this.textUnSelectSize = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_textUnSelectSize, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics
            )
        )
        this.textBold = a.getInt(R.styleable.SlidingTabExLayout_tl_textBold, TEXT_BOLD_NONE)
        this.textAllCaps = a.getBoolean(R.styleable.SlidingTabExLayout_tl_textAllCaps, false)
        this.iconWidth = a.getDimension(R.styleable.SlidingTabExLayout_tl_iconWidth, 0f)
        this.iconHeight = a.getDimension(R.styleable.SlidingTabExLayout_tl_iconHeight, 0f)
        this.iconMargin = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_iconMargin, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2.5f, Resources.getSystem().displayMetrics
            )
        )
        this.tabSpaceEqual = a.getBoolean(R.styleable.SlidingTabExLayout_tl_tab_space_equal, false)
        this.tabWidth = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_tab_width, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, -1f, Resources.getSystem().displayMetrics
            )
        )
        // The default depends on tabSpaceEqual and tabWidth, read just above. It is 0 when tabs
        // are sized by weight or fixed width, and 20dp per side otherwise.
        this.tabPadding = a.getDimension(
            R.styleable.SlidingTabExLayout_tl_tab_padding, if (tabSpaceEqual || tabWidth > 0) 0f else TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
            )
        )
        // Recycling returns the TypedArray, so no attribute may be read from it after this.
        a.recycle()

        // an explicit layout height is kept to place the message tip vertically
        val heightStr = attrs?.getAttributeValue("http://schemas.android.com/apk/res/android", "layout_height")
        // The raw layout_height string is "-1" or "-2" for match_parent and wrap_content. Only
        // other values are resolved to pixels.
        if (!heightStr.equals("-1") && !heightStr.equals("-2")) {
            val heightArr = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height))
            // Defaults to WRAP_CONTENT (-2) when unresolvable. setMsgMargins treats that as no
            // vertical offset because it only uses positive heights.
            this.tabHeight = heightArr.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
            heightArr.recycle()
        }
    }

    // show MsgTipView
    fun showMsg(position: Int, num: Int) {
        // Positions at or past the end clamp to the last tab: with 3 tabs, position 5 becomes 2.
        // Negative positions are not clamped.
        var index = position
        if (index >= tabCount) {
            index = tabCount - 1
        }
        val tipView = tabsContainer.getChildAt(index).findViewById<MsgView>(R.id.rtv_msg_tip)
        // The count is set on every call, but the margins below only on the first call for each
        // tab.
        BadgeHelper.setBadgeCount(tipView, num)
        // margins are only applied the first time
        if (msgTipShown[index]) {
            return
        }
        // Places the tip 4dp right of the title text and 2dp above its vertical centre; see
        // setMsgMargins for the arithmetic.
        setMsgMargins(index, 4f, 2f)
        msgTipShown.put(index, true)
    }

    // show the tip as a dot (no number)
    fun showDot(position: Int) {
        // Clamps the same way as showMsg and passes a count of 0 to BadgeHelper.
        showMsg(if (position >= tabCount) tabCount - 1 else position, 0)
    }

    // set margins for indicator from dimension resources [left, top, right, bottom]
    fun setIndicatorMargins(
        @DimenRes left: Int, @DimenRes top: Int, @DimenRes right: Int, @DimenRes bottom: Int
    ) {
        // Each id is resolved to pixels through the view's resources. A redraw is enough because
        // margins only affect drawing.
        indicatorMarginLeft = getViewDimension(left)
        indicatorMarginTop = getViewDimension(top)
        indicatorMarginRight = getViewDimension(right)
        indicatorMarginBottom = getViewDimension(bottom)
        invalidate()
    }

    /**
     * Discards all tab views and inflates one per entry in tabList. It must run after tabList is
     * filled, and it resets tabCount, which every loop here depends on.
     */
    private fun updateTabs() {
        tabsContainer.removeAllViews()
        tabCount = tabList.size
        for (i in 0 until tabCount) {
            // Inflated without a parent, so addTabView supplies the layout params when adding it.
            val tabView = inflate(context, R.layout.layout_tab_ex, null)
            val tableEntity = tabList[i]
            addTabView(i, tableEntity, tabView)
        }
        // Styles are applied after all children exist, because updateTabViews walks tabCount
        // children by index.
        updateTabViews()
    }

    fun getCurrentTab(): Int {
        return currentTab
    }

    fun getDividerColor(): Int {
        return dividerColor
    }

    fun getDividerPadding(): Float {
        return dividerPadding
    }

    fun getDividerWidth(): Float {
        return dividerWidth
    }

    fun getIndicatorColor(): Int {
        return indicatorColor
    }

    fun getIndicatorCornerRadius(): Float {
        return indicatorCornerRadius
    }

    fun getIndicatorHeight(): Float {
        return indicatorHeight
    }

    fun getIndicatorMarginBottom(): Float {
        return indicatorMarginBottom
    }

    fun getIndicatorMarginLeft(): Float {
        return indicatorMarginLeft
    }

    fun getIndicatorMarginRight(): Float {
        return indicatorMarginRight
    }

    fun getIndicatorMarginTop(): Float {
        return indicatorMarginTop
    }

    fun getIndicatorStyle(): Int {
        return indicatorStyle
    }

    fun getIndicatorWidth(): Float {
        return indicatorWidth
    }

    fun getTabCount(): Int {
        return tabCount
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getTabList(): List<TabItem> {
        return tabList
    }

    fun getTabPadding(): Float {
        return tabPadding
    }

    fun getTabWidth(): Float {
        return tabWidth
    }

    fun getTabsContainer(): LinearLayoutCompat {
        return tabsContainer
    }

    fun getTextBold(): Int {
        return textBold
    }

    fun getTextSelectColor(): Int {
        return textSelectColor
    }

    fun getTextUnSelectColor(): Int {
        return textUnSelectColor
    }

    fun getUnderlineColor(): Int {
        return underlineColor
    }

    fun getUnderlineHeight(): Float {
        return underlineHeight
    }

    /**
     * Restyles every title for a newly selected page: colour and size by selection, plus the
     * gradient. Bold is touched only in TEXT_BOLD_WHEN_SELECT mode, so other modes keep what
     * updateTabViews set.
     */
    private fun updateTabStyles(currentItem: Int) {
        for (i in 0 until tabCount) {
            val tab = tabsContainer.getChildAt(i)
            val isSelected = i == currentItem
            val textView = tab.findViewById<AppCompatTextView>(R.id.tv_tab_title)
            textView.setTextColor(if (isSelected) textSelectColor else textUnSelectColor)
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, if (isSelected) textSelectSize else textUnSelectSize
            )
            if (textBold == TEXT_BOLD_WHEN_SELECT) {
                textView.getPaint().setFakeBoldText(isSelected)
            }
            applyTextStyle(textView, isSelected)
        }
    }

    /**
     * Clamps like showMsg, then hides the tip view. The first-show margin flag stays set, so a
     * later showMsg keeps the earlier margins.
     */
    fun hideMsg(position: Int) {
        val index = if (position >= tabCount) tabCount - 1 else position
        tabsContainer.getChildAt(index).findViewById<MsgView>(R.id.rtv_msg_tip).setVisibility(GONE)
    }

    /**
     * Uses the same clamping as hideMsg.
     */
    fun getMsgView(position: Int): MsgView {
        val index = if (position >= tabCount) tabCount - 1 else position
        return tabsContainer.getChildAt(index).findViewById(R.id.rtv_msg_tip)
    }

    /**
     * Places the tip just right of the title text and a little above its vertical centre, by
     * measuring the title at the size it has now.
     */
    private fun setMsgMargins(position: Int, marginLeft: Float, marginTop: Float) {
        var position = position
        if (position >= tabCount) {
            position = tabCount - 1
        }
        val tabView = tabsContainer.getChildAt(position)
        val tipView = tabView.findViewById<MsgView>(R.id.rtv_msg_tip)
        if (tipView != null) {
            val tv_tab_title = tabView.findViewById<AppCompatTextView>(R.id.tv_tab_title)
            // Measures at the size the title is drawn with, so the offset matches selected or
            // unselected text.
            textPaint.textSize = if (position == currentTab) textSelectSize else textUnSelectSize
            val textWidth = textPaint.measureText(tv_tab_title.text.toString())
            val textHeight = textPaint.descent() - textPaint.ascent()
            val mlp = tipView.layoutParams as ViewGroup.MarginLayoutParams
            // tabWidth is negative when unset, which picks the second branch. With tabWidth 100px,
            // text 40px and marginLeft 4dp at density 2, the first branch gives 50 + 20 + 8 =
            // 78px. The second branch gives 40 + tabPadding + 8.
            val offsetX = if (tabWidth >= 0) (tabWidth / 2
                    + textWidth / 2 + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().displayMetrics
            )) else (textWidth + tabPadding + TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, marginLeft, Resources.getSystem().displayMetrics
            ))
            mlp.leftMargin = offsetX.toInt()
            var offsetY = 0
            if (tabHeight > 0) {
                // With tabHeight 96, text height 30 and marginTop 2dp at density 2, the top margin
                // is 66 / 2 - 4 = 29px, just above the text centre.
                offsetY = (tabHeight - textHeight).toInt() / 2 - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, marginTop, Resources.getSystem().displayMetrics
                ).toInt()
            }
            mlp.topMargin = offsetY
            tipView.layoutParams = mlp
        }
    }

    fun isTextAllCaps(): Boolean {
        return textAllCaps
    }

    /**
     * Scrolls so the current tab's indicator, partway toward the next tab, sits in the middle of
     * the visible width.
     */
    private fun scrollToCurrentTab() {
        if (tabCount <= 0) {
            return
        }
        // Offset into the current tab by the scroll fraction: a width of 100 at positionOffset 0.5
        // gives 50.
        var offset =
            (positionOffset * tabsContainer.getChildAt(currentTab).width).toInt()
        var newScrollX = tabsContainer.getChildAt(currentTab).left + offset
        // keep the current tab centred
        if (currentTab > 0 || offset > 0) {
            // The first tab at rest stays scrolled to its own left edge. Otherwise take current
            // tab 300 to 400, next tab 400 to 520, offset 0.5, view width 400 and no padding: 350
            // - 200 = 150, and the indicator span 350 to 460 adds 55, giving 205.
            newScrollX -= width / 2 - paddingLeft
            // Refreshes indicatorRect so the centring uses the interpolated span for this offset,
            // not the last drawn one.
            updateIndicatorRect()
            newScrollX += (indicatorRect.right - indicatorRect.left) / 2
        }
        // Skips redundant scrollTo calls while the pager reports the same position.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX
            scrollTo(newScrollX, 0)
        }
    }

    /**
     * Binds the strip to a pager and a list of tabs. It throws IllegalStateException if the
     * adapter is missing, the list is empty, or the list size differs from the adapter's item
     * count.
     */
    fun setTabs(
        viewPager2: ViewPager2,
        tabExEntityList: List<TabItem>
    ) {
        if (viewPager2.getAdapter() == null) {
            throw IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        }
        if (tabExEntityList.isEmpty()) {
            throw IllegalStateException("Titles can not be EMPTY !")
        }
        if (tabExEntityList.size != viewPager2.getAdapter()?.itemCount) {
            throw IllegalStateException("Titles length must be the same as the page count !")
        }
        this.mViewPager2 = viewPager2
        tabList.clear()
        tabList.addAll(tabExEntityList)
        // Unregistering first keeps the callback registered only once when this is called again
        // with the same pager.
        this.mViewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        this.mViewPager2.registerOnPageChangeCallback(pageChangeCallback)
        updateTabs()
    }

    /**
     * Sets currentTab before moving the pager. With smoothScroll the strip follows through
     * onPageScrolled; without it the strip is scrolled and redrawn here at once.
     */
    fun setCurrentTab(position: Int, smoothScroll: Boolean) {
        currentTab = position
        mViewPager2.setCurrentItem(position, smoothScroll)
        if (!smoothScroll) {
            scrollToCurrentTab()
            invalidate()
        }
    }

    /**
     * Uses ViewPager2's default animated change, so the strip catches up through the page
     * callbacks.
     */
    fun setCurrentTab(currentTab: Int) {
        this.currentTab = currentTab
        mViewPager2.setCurrentItem(currentTab)
    }

    /**
     * Takes a colour resource id, resolved through the view. Dividers are drawn in onDraw, so only
     * a redraw is needed.
     */
    fun setDividerColor(@ColorRes dividerColor: Int) {
        this.dividerColor = getViewColor(dividerColor)
        invalidate()
    }

    fun setDividerPadding(@DimenRes dividerPadding: Int) {
        this.dividerPadding = getViewDimension(dividerPadding)
        invalidate()
    }

    fun setDividerWidth(@DimenRes dividerWidth: Int) {
        this.dividerWidth = getViewDimension(dividerWidth)
        invalidate()
    }

    /**
     * Icon size changes need updateTabViews, which rewrites the icons' layout params; a redraw
     * alone would not resize them.
     */
    fun setIconHeight(@DimenRes iconHeight: Int) {
        this.iconHeight = getViewDimension(iconHeight)
        updateTabViews()
    }

    fun setIconMargin(@DimenRes iconMargin: Int) {
        this.iconMargin = getViewDimension(iconMargin)
        updateTabViews()
    }

    fun setIconWidth(@DimenRes iconWidth: Int) {
        this.iconWidth = getViewDimension(iconWidth)
        updateTabViews()
    }

    /**
     * Clears the gradient flag, so the indicator returns to this single colour.
     */
    fun setIndicatorColor(@ColorRes indicatorColor: Int) {
        this.indicatorColor = getViewColor(indicatorColor)
        this.useIndicatorColors = false
        invalidate()
    }

    /**
     * Applies only to the normal style with no indicator image, drawn as a bottom-left to
     * top-right linear gradient.
     */
    fun setIndicatorColors(indicatorColors: IntArray) {
        this.mIndicatorColors = indicatorColors
        this.useIndicatorColors = true
        invalidate()
    }

    fun setIndicatorCornerRadius(@DimenRes indicatorCornerRadius: Int) {
        this.indicatorCornerRadius = getViewDimension(indicatorCornerRadius)
        invalidate()
    }

    fun setIndicatorGravity(indicatorGravity: Int) {
        this.indicatorGravity = indicatorGravity
        invalidate()
    }

    fun setIndicatorHeight(@DimenRes indicatorHeight: Int) {
        this.indicatorHeight = getViewDimension(indicatorHeight)
        invalidate()
    }

    /**
     * Takes one of STYLE_NORMAL, STYLE_TRIANGLE or STYLE_BLOCK. The style-dependent defaults from
     * init are not reapplied.
     */
    fun setIndicatorStyle(@IntRange(from = 0, to = 2) indicatorStyle: Int) {
        this.indicatorStyle = indicatorStyle
        invalidate()
    }

    fun setIndicatorWidth(@DimenRes indicatorWidth: Int) {
        this.indicatorWidth = getViewDimension(indicatorWidth)
        invalidate()
    }

    fun setIndicatorWidthEqualTitle(indicatorWidthEqualTitle: Boolean) {
        this.indicatorWidthEqualTitle = indicatorWidthEqualTitle
        invalidate()
    }

    /**
     * Passing null stops select and reselect notifications.
     */
    fun setOnTabSelectListener(listener: TabSelectListener?) {
        tabSelectListener = listener
    }

    /**
     * Calls updateTabViews, which resets the size on every title by selection.
     */
    fun setSelectTextSize(@DimenRes textsize: Int) {
        this.textSelectSize = getViewDimension(textsize)
        updateTabViews()
    }

    fun setSnapOnTabClick(snapOnTabClick: Boolean) {
        this.snapOnTabClick = snapOnTabClick
    }

    /**
     * updateTabViews reapplies this padding to every existing tab.
     */
    fun setTabPadding(@DimenRes tabPadding: Int) {
        this.tabPadding = getViewDimension(tabPadding)
        updateTabViews()
    }

    /**
     * Layout params follow this flag only when addTabView creates tabs. updateTabViews, called
     * here, reapplies padding, text and icons.
     */
    fun setTabSpaceEqual(tabSpaceEqual: Boolean) {
        this.tabSpaceEqual = tabSpaceEqual
        updateTabViews()
    }

    fun setTabWidth(@DimenRes tabWidth: Int) {
        this.tabWidth = getViewDimension(tabWidth)
        updateTabViews()
    }

    /**
     * Upper-casing rewrites the title text, so setting false does not bring back the original
     * casing until the tabs are rebuilt.
     */
    fun setTextAllCaps(textAllCaps: Boolean) {
        this.textAllCaps = textAllCaps
        updateTabViews()
    }

    /**
     * Takes one of TEXT_BOLD_NONE, TEXT_BOLD_WHEN_SELECT or TEXT_BOLD_BOTH.
     */
    fun setTextBold(@IntRange(from = 0, to = 2) textBold: Int) {
        this.textBold = textBold
        updateTabViews()
    }

    fun setTextSelectColor(@ColorRes textSelectColor: Int) {
        this.textSelectColor = getViewColor(textSelectColor)
        updateTabViews()
    }

    fun setTextUnSelectColor(@ColorRes textUnSelectColor: Int) {
        this.textUnSelectColor = getViewColor(textUnSelectColor)
        updateTabViews()
    }

    fun setUnSelectTextSize(@DimenRes textsize: Int) {
        this.textUnSelectSize = getViewDimension(textsize)
        updateTabViews()
    }

    fun setUnderlineColor(@ColorRes underlineColor: Int) {
        this.underlineColor = getViewColor(underlineColor)
        invalidate()
    }

    fun setUnderlineGravity(underlineGravity: Int) {
        this.underlineGravity = underlineGravity
        invalidate()
    }

    fun setUnderlineHeight(@DimenRes underlineHeight: Int) {
        this.underlineHeight = getViewDimension(underlineHeight)
        invalidate()
    }

    /**
     * Rebinds to a pager while keeping the current tabList. It throws if the adapter is null, but
     * unlike setTabs it does not compare counts.
     */
    fun setViewPager(viewPager2: ViewPager2) {
        if (viewPager2.getAdapter() == null) {
            throw IllegalStateException("ViewPager or ViewPager adapter can not be NULL !")
        }
        this.mViewPager2 = viewPager2
        viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        this.mViewPager2.registerOnPageChangeCallback(pageChangeCallback)
        updateTabs()
    }

    /**
     * Registered on the pager by setTabs and setViewPager. It is the only path by which pager
     * swipes move the indicator and restyle the titles.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        // position is the left page of the visible pair, and positionOffset1 runs from 0 to 1
        // toward position + 1, so the indicator slides smoothly between two tabs.
        override fun onPageScrolled(position: Int, positionOffset1: Float, positionOffsetPixels: Int) {
            currentTab = position
            positionOffset = positionOffset1
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            // Title styles change only when a page is selected, not during the drag.
            updateTabStyles(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    /**
     * Colour resource ids for the selected-title gradient. Both must resolve to nonzero colours
     * for applyTextStyle to use them.
     */
    fun setTextGradientColors(@ColorRes start: Int, @ColorRes end: Int) {
        textSelectStartColor = getViewColor(start)
        textSelectEndColor = getViewColor(end)
        updateTabViews()
    }

    fun isTabSpaceEqual(): Boolean {
        return tabSpaceEqual
    }

    /**
     * No clamping is done, so tab must be an existing index.
     */
    fun getTabTextView(tab: Int): AppCompatTextView {
        return tabsContainer.getChildAt(tab).findViewById(R.id.tv_tab_title)
    }

    /**
     * The selected title gets the gradient when both gradient colours are nonzero. Unselected
     * titles always have it cleared, so a tab that loses selection drops its gradient.
     */
    private fun applyTextStyle(textView: AppCompatTextView, isSelected: Boolean) {
        if (isSelected) {
            if (textSelectStartColor != 0 && textSelectEndColor != 0) {
                if (textGradientOrientation == GRADIENT_LEFT_RIGHT) {
                    textView.postLinearGradient(textSelectStartColor, textSelectEndColor)
                } else {
                    textView.postVerticalGradient(textSelectStartColor, textSelectEndColor)
                }
            }
        } else {
            textView.clearGradient()
        }
    }

    /**
     * Computes the indicator for currentTab at positionOffset. indicatorRect gets the interpolated
     * tab span, and tabRect gets the span to draw.
     */
    private fun updateIndicatorRect() {
        val currentTabView = tabsContainer.getChildAt(currentTab)
        var left = currentTabView.left.toFloat()
        var right = currentTabView.right.toFloat()
        // Before the first layout, widths are zero. It asks for another draw and returns, leaving
        // both rects at their old values.
        if (currentTabView.width == 0) {
            invalidate()
            return
        }
        if (indicatorStyle == STYLE_NORMAL) {
            if (indicatorWidthEqualTitle) {
                val tv_tab_title = currentTabView.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                textPaint.textSize = textSelectSize
                // With a 100px tab and a 60px title at the selected size, the inset is 20px on
                // each side.
                indicatorOffsetX = (right - left - textPaint.measureText(
                    tv_tab_title.text.toString()
                )) / 2
            }
        }
        if (currentTab < tabCount - 1) {
            val nextTabView = tabsContainer.getChildAt(currentTab + 1)
            val nextTabLeft = nextTabView.left.toFloat()
            val nextTabRight = nextTabView.right.toFloat()
            // Moves each edge linearly toward the next tab: a left edge of 300 heading to 400 at
            // offset 0.5 gives 350.
            left += positionOffset * (nextTabLeft - left)
            right += positionOffset * (nextTabRight - right)
            if (indicatorStyle == STYLE_NORMAL) {
                if (indicatorWidthEqualTitle) {
                    val nextTab_tv_tab_title = nextTabView.findViewById<AppCompatTextView>(R.id.tv_tab_title)
                    for (i in 0 until tabsContainer.childCount) {
                        textPaint.textSize =
                            if (i == currentTab) textSelectSize else textUnSelectSize
                    }
                    // Moves the inset the same way, from the current title's inset toward the next
                    // title's inset.
                    indicatorOffsetX += positionOffset * ((nextTabRight - nextTabLeft - textPaint.measureText(
                        nextTab_tv_tab_title.text.toString()
                    )) / 2 - indicatorOffsetX)
                }
            }
        }
        tabRect.left = left.toInt()
        tabRect.right = right.toInt()
        if (indicatorStyle == STYLE_NORMAL) {
            if (indicatorWidthEqualTitle) {
                // Narrows the span to the title: left 100, right 200 and inset 20 give 119 to 179.
                tabRect.left = (left + indicatorOffsetX - 1).toInt()
                tabRect.right = (right - indicatorOffsetX - 1).toInt()
            }
        }
        indicatorRect.left = left.toInt()
        indicatorRect.right = right.toInt()
        // A non-negative indicatorWidth replaces the span with a fixed-width one, centred on the
        // tab and moved by half of each tab's width times the offset.
        if (!(indicatorWidth < 0)) {
            var indicatorLeft =
                currentTabView.left + (currentTabView.width - indicatorWidth) / 2
            if (currentTab < tabCount - 1) {
                val nextTab = tabsContainer.getChildAt(currentTab + 1)
                // With tab left 100, width 80 and indicatorWidth 20, the start is 130. At offset
                // 0.5 with a 120px next tab, it moves by 0.5 * (40 + 60) = 50 to 180, so the span
                // is 180 to 200.
                indicatorLeft = indicatorLeft + positionOffset * (currentTabView.width / 2 +
                        nextTab.width / 2)
            }
            tabRect.left = indicatorLeft.toInt()
            tabRect.right = (tabRect.left + indicatorWidth).toInt()
        }
    }

    /**
     * Fills one inflated tab with its title and its optional left and right icons from URLs, wires
     * the click, and adds it at position with params chosen by tabWidth and tabSpaceEqual.
     */
    private fun addTabView(
        position: Int,
        tabEntity: TabItem,
        tabView: View
    ) {
        val tv_tab_title = tabView.findViewById<AppCompatTextView>(R.id.tv_tab_title)
        tv_tab_title.text = tabEntity.getTabTitle()
        val iv_tab_icon_left = tabView.findViewById<AppCompatImageView>(R.id.iv_tab_icon_left)
        // An icon with a null or empty URL is hidden, and updateTabViews sizes only visible icons.
        if (!tabEntity.getTabLeftIconUrl().isNullOrEmpty()) {
            iv_tab_icon_left.loadImage(tabEntity.getTabLeftIconUrl())
            iv_tab_icon_left.visibility = VISIBLE
        } else {
            iv_tab_icon_left.visibility = GONE
        }
        val iv_tab_icon_right = tabView.findViewById<AppCompatImageView>(R.id.iv_tab_icon_right)
        if (!tabEntity.getTabRightIconUrl().isNullOrEmpty()) {
            iv_tab_icon_right.loadImage(tabEntity.getTabRightIconUrl())
            iv_tab_icon_right.visibility = VISIBLE
        } else {
            iv_tab_icon_right.visibility = GONE
        }
        tabView.setOnClickListener { v -> onTabClick(v) }
        // Equal spacing uses zero width with weight 1, so LinearLayoutCompat divides the width
        // evenly. Otherwise each tab wraps its content.
        val lp =  if (tabSpaceEqual) LinearLayoutCompat.LayoutParams(0, LinearLayoutCompat.LayoutParams.MATCH_PARENT, 1.0f)
                else LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.MATCH_PARENT)
        // A positive tabWidth takes precedence over both choices above.
        val lp2 = if (tabWidth > 0f) LinearLayoutCompat.LayoutParams(tabWidth.toInt(), LinearLayoutCompat.LayoutParams.MATCH_PARENT)
                else lp
        tabsContainer.addView(tabView, position, lp2)
    }

    /**
     * Maps the clicked view back to its index. A view not in the container gives -1 and is
     * ignored.
     */
    private fun onTabClick(v: View) {
        val position = tabsContainer.indexOfChild(v)
        if (position != -1) {
            // Clicking the current page reports a reselect without moving the pager.
            if (mViewPager2.getCurrentItem() != position) {
                if (snapOnTabClick) {
                    // An immediate jump, so the strip state is updated here; no scroll animation
                    // will drive it.
                    mViewPager2.setCurrentItem(position, false)
                    currentTab = position
                    scrollToCurrentTab()
                    invalidate()
                } else {
                    mViewPager2.setCurrentItem(position)
                }
                // Called after the pager change is requested, not after it completes.
                tabSelectListener?.onTabSelect(position)
            } else {
                tabSelectListener?.onTabReselect(position)
            }
        }
    }

    /**
     * Reapplies padding, text style and icon sizing to every existing tab from the current fields.
     * Setters call it after changing any of them.
     */
    private fun updateTabViews() {
        for (i in 0 until tabCount) {
            val tabView = tabsContainer.getChildAt(i)
            tabView.setPadding(tabPadding.toInt(), 0f.toInt(), tabPadding.toInt(), 0f.toInt())
            val tv_tab_title = tabView.findViewById<AppCompatTextView>(R.id.tv_tab_title)
            tv_tab_title.setTextColor(if (i == currentTab) textSelectColor else textUnSelectColor)
            tv_tab_title.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, (if (i == currentTab) textSelectSize else textUnSelectSize)
            )
            if (textAllCaps) {
                tv_tab_title.text = tv_tab_title.text.toString().uppercase()
            }
            when (textBold) {
                TEXT_BOLD_NONE -> tv_tab_title.paint.isFakeBoldText = false
                TEXT_BOLD_WHEN_SELECT -> tv_tab_title.paint.isFakeBoldText = currentTab == i
                TEXT_BOLD_BOTH -> tv_tab_title.paint.isFakeBoldText = true
            }
            applyTextStyle(tv_tab_title, i == currentTab)
            val iv_tab_icon_left = tabView.findViewById<AppCompatImageView>(R.id.iv_tab_icon_left)
            // Hidden icons keep their params; only visible ones are sized.
            if (iv_tab_icon_left.visibility == VISIBLE) {
                val iv_tab_icon_left_layoutParams = iv_tab_icon_left.layoutParams as LinearLayoutCompat.LayoutParams
                iv_tab_icon_left_layoutParams.width = if (iconWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else iconWidth.toInt()
                iv_tab_icon_left_layoutParams.height = if (iconHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else iconHeight.toInt()
                // The left icon's margin is on its right and the right icon's margin is on its
                // left, so both face the title.
                iv_tab_icon_left_layoutParams.rightMargin = iconMargin.toInt()
                iv_tab_icon_left.layoutParams = iv_tab_icon_left_layoutParams
            }
            val iv_tab_icon_right = tabView.findViewById<AppCompatImageView>(R.id.iv_tab_icon_right)
            if (iv_tab_icon_right.visibility == VISIBLE) {
                val iv_tab_icon_right_layoutParams = iv_tab_icon_right.layoutParams as LinearLayoutCompat.LayoutParams
                iv_tab_icon_right_layoutParams.width = if (iconWidth <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else iconWidth.toInt()
                iv_tab_icon_right_layoutParams.height = if (iconHeight <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else iconHeight.toInt()
                iv_tab_icon_right_layoutParams.leftMargin = iconMargin.toInt()
                iv_tab_icon_right.layoutParams = iv_tab_icon_right_layoutParams
            }
        }
    }

    /**
     * Draws dividers, then the underline, then the indicator, so the indicator paints over the
     * others. Nothing extra is drawn in edit mode or with no tabs.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isInEditMode || tabCount <= 0) {
            return
        }
        val height = height
        val paddingLeft = paddingLeft
        // draw divider
        if (dividerWidth > 0) {
            dividerPaint.setStrokeWidth(dividerWidth)
            dividerPaint.setColor(dividerColor)
            for (i in 0 until tabCount) {
                val tab = tabsContainer.getChildAt(i)
                // Each divider sits on a tab's right edge, shifted by paddingLeft because tab
                // coordinates are relative to the container.
                canvas.drawLine(
                    (tab.right + paddingLeft).toFloat(),
                    dividerPadding,
                    (tab.right + paddingLeft).toFloat(),
                    height - dividerPadding,
                    dividerPaint
                )
            }
        }
        // draw underline
        if (underlineHeight > 0) {
            underlinePaint.setColor(underlineColor)
            if (underlineGravity == Gravity.BOTTOM) {
                // Spans the container's full width, which can be wider than the visible area.
                canvas.drawRect(
                    paddingLeft.toFloat(),
                    height - underlineHeight,
                    (tabsContainer.width + paddingLeft).toFloat(),
                    height.toFloat(),
                    underlinePaint
                )
            } else {
                canvas.drawRect(
                    paddingLeft.toFloat(),
                    0f,
                    (tabsContainer.width + paddingLeft).toFloat(),
                    underlineHeight,
                    underlinePaint
                )
            }
        }
        // draw indicator line
        updateIndicatorRect()
        // The triangle's apex points up from the bottom edge. tabRect 100 to 200, height 48 and
        // indicatorHeight 8 give points (100,48), (150,40), (200,48), with both halves
        // integer-divided.
        if (indicatorStyle == STYLE_TRIANGLE) {
            if (indicatorHeight > 0) {
                trianglePaint.setColor(indicatorColor)
                trianglePath.reset()
                trianglePath.moveTo(
                    (tabRect.left + paddingLeft).toFloat(),
                    height.toFloat()
                )
                trianglePath.lineTo(
                    (tabRect.left / 2 + paddingLeft + tabRect.right / 2).toFloat(),
                    height - indicatorHeight
                )
                trianglePath.lineTo(
                    (paddingLeft + tabRect.right).toFloat(),
                    height.toFloat()
                )
                trianglePath.close()
                canvas.drawPath(trianglePath, trianglePaint)
            }
        } else if (indicatorStyle == STYLE_BLOCK) {
            if (indicatorHeight < 0) {
                // The negative block default becomes the full height minus the margins and is
                // stored, so later draws and getIndicatorHeight see the resolved value. Height 100
                // with 14px margins gives 72.
                indicatorHeight = height - indicatorMarginTop - indicatorMarginBottom
            }
            if (indicatorHeight > 0) {
                // Negative or too-large radii are clamped to half the height, giving pill-shaped
                // ends: a height of 72 gives 36.
                if (indicatorCornerRadius < 0 || indicatorCornerRadius > indicatorHeight / 2) {
                    indicatorCornerRadius = indicatorHeight / 2
                }
                indicatorDrawable.setColor(indicatorColor)
                indicatorDrawable.setBounds(
                    indicatorMarginLeft.toInt() + paddingLeft + tabRect.left,
                    indicatorMarginTop.toInt(),
                    (paddingLeft + tabRect.right - indicatorMarginRight).toInt(),
                    (indicatorMarginTop + indicatorHeight).toInt()
                )
                indicatorDrawable.setCornerRadius(indicatorCornerRadius)
                indicatorDrawable.draw(canvas)
            }
        } else {
            if (indicatorHeight > 0) {
                if (indicatorDrawableResId != 0) {
                    // The image's bitmap height replaces indicatorHeight. This local variable
                    // shadows the shared GradientDrawable field.
                    val indicatorDrawable = ContextCompat.getDrawable(
                        context,
                        indicatorDrawableResId
                    ) as BitmapDrawable
                    indicatorHeight = indicatorDrawable.bitmap.height.toFloat()
                    val bitmapHeight = indicatorHeight
                    // The image is bottom-aligned above marginBottom, then shifted down by
                    // marginTop. indicatorGravity is not consulted for images.
                    indicatorDrawable.setBounds(
                        indicatorMarginLeft.toInt() + paddingLeft + tabRect.left,
                        height - bitmapHeight.toInt() - indicatorMarginBottom.toInt() + indicatorMarginTop.toInt(),
                        paddingLeft + tabRect.right - indicatorMarginRight.toInt(),
                        height - indicatorMarginBottom.toInt() + indicatorMarginTop.toInt())
                    indicatorDrawable.draw(canvas)
                } else {
                    indicatorDrawable.setColor(indicatorColor)
                    // Gradient colours take over from the single colour when setIndicatorColors
                    // was the last colour setter called.
                    if (useIndicatorColors) {
                        indicatorDrawable.orientation = GradientDrawable.Orientation.BL_TR
                        indicatorDrawable.setColors(mIndicatorColors)
                        indicatorDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                    } else {
                        indicatorDrawable.setColor(indicatorColor)
                    }
                    // Bottom gravity measures up from the bottom margin; any other gravity
                    // measures down from the top margin.
                    if (indicatorGravity == Gravity.BOTTOM) {
                        indicatorDrawable.setBounds(
                            indicatorMarginLeft.toInt() + paddingLeft + tabRect.left,
                            height - indicatorHeight.toInt() - indicatorMarginBottom.toInt(),
                            paddingLeft + tabRect.right - indicatorMarginRight.toInt(),
                            height - indicatorMarginBottom.toInt()
                        )
                    } else {
                        indicatorDrawable.setBounds(
                            indicatorMarginLeft.toInt() + paddingLeft + tabRect.left,
                            indicatorMarginTop.toInt(),
                            paddingLeft + tabRect.right - indicatorMarginRight.toInt(),
                            indicatorHeight.toInt() + indicatorMarginTop.toInt()
                        )
                    }
                    indicatorDrawable.setCornerRadius(indicatorCornerRadius)
                    indicatorDrawable.draw(canvas)
                }
            }
        }
    }

    /**
     * Expects the Bundle built by onSaveInstanceState; any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            currentTab = state.getInt(KEY_CURRENT_TAB)
            // Restyles only when tabs already exist; tab 0 already has the initial style.
            if (currentTab != 0 && tabsContainer.childCount > 0) {
                updateTabStyles(currentTab)
            }
            // The wrapped superclass state is restored after currentTab is read.
            super.onRestoreInstanceState(state.getParcelable(KEY_INSTANCE_STATE))
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Wraps the superclass state together with currentTab under fixed keys that
     * onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable {
        return bundleOf(
            KEY_INSTANCE_STATE to super.onSaveInstanceState(),
            KEY_CURRENT_TAB to currentTab
        )
    }

    companion object {
        /**
         * Values stored in indicatorStyle, from tl_indicator_style or setIndicatorStyle.
         */
        const val STYLE_NORMAL = 0
        const val STYLE_TRIANGLE = 1
        const val STYLE_BLOCK = 2
        private const val KEY_INSTANCE_STATE = "instanceState"
        private const val KEY_CURRENT_TAB = "mCurrentTab"
        /**
         * Values for textBold, matched in updateTabViews and updateTabStyles.
         */
        const val TEXT_BOLD_NONE = 0
        const val TEXT_BOLD_WHEN_SELECT = 1
        const val TEXT_BOLD_BOTH = 2
        /**
         * Values for textGradientOrientation. applyTextStyle checks only GRADIENT_LEFT_RIGHT, so
         * any other value gives a vertical gradient.
         */
        const val GRADIENT_LEFT_RIGHT = 0
        const val GRADIENT_TOP_BOTTOM = 1
    }
}
