/*
 * Holds mutable settings for a pager in one place: where its fragments come from (a single class
 * or classes keyed by Int, plus a FragmentManager and Lifecycle), position and limit counters,
 * scrolling and autoplay switches, and indicator appearance. It has no logic of its own, and other
 * code reads and writes its public fields.
 */
package app.pager

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.indicator.IndicatorConfig
import app.indicator.IndicatorGravity
import app.indicator.IndicatorStyle
import app.model2.TransformerType

internal class PagerConfig {

    // ===== Fragment source =====
    var fragmentClass: Class<out Fragment>? = null
    /**
     * Declared as val, so callers add or remove entries in this initially empty map rather than
     * replacing it.
     */
    val fragmentMap: MutableMap<Int, Class<out Fragment>> = mutableMapOf()
    var fragmentManager: FragmentManager? = null
    var lifecycle: Lifecycle? = null

    // ===== Positions and limits =====
    var offscreenLimit: Int = 3
    /**
     * These three default to -1, while pageLimit and currentPage start at 0.
     */
    var startPosition: Int = -1
    var selectedPosition = -1
    var currentIndex = -1
    var pageLimit = 0

    // ===== Basic config =====
    var autoFocus: Boolean = false
    var autoScroll: Boolean = false
    var infinite: Boolean = true
    var autoPlayInterval: Long = 3000L
    var scrollDuration: Long = 600L
    var touchScroll: Boolean = true
    var scrollable: Boolean = true

    // ===== Indicator config =====
    var indicatorConfig: IndicatorConfig? = null
    var indicatorStyle = IndicatorStyle.CIRCLE
    var indicatorGravity = IndicatorGravity.CENTER_HORIZONTAL_BOTTOM
    var indicatorWidth = 0
    var indicatorHeight = 0
    var indicatorViews: List<View>? = null

    // ===== Other config =====
    var showIndicator = false
    var loop = false
    var vertical = false
    var bannerOptions: TransformerType? = null
    var delayTime: Long = 0L
    var currentPage: Int = 0
}
