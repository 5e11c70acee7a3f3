/*
 * Reads the BannerViewPager styleable attributes from a layout's AttributeSet and copies each
 * value, or its default, into a shared BannerSettings object. parse obtains one TypedArray, runs
 * the pager reader and then the indicator reader against it, and recycles it at the end. The two
 * readers touch different settings, so their order does not matter. The settings object comes in
 * through the constructor and is changed in place, so whoever created it sees the parsed values.
 */
package banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhpan.bannerview.R;

import utils.DensityUtils;

public class BannerAttributeParser {

    /**
     * The settings object written by both readers. BannerTransformer passes in the same instance
     * it keeps, so parsed values show up there.
     */
    public final BannerSettings bannerOptions;

    public BannerAttributeParser(BannerSettings bannerOptions) {
        this.bannerOptions = bannerOptions;
    }

    /**
     * The array must not be recycled yet. Dimensions come back as float pixels and the int cast
     * truncates toward zero, so 12.7px becomes 12. When the attribute is absent, reveal width
     * falls back to -1000, the interval to 3000, and both auto play and looping to true.
     */
    public final void readPagerAttributes(TypedArray typedArray) {
        int interval = typedArray.getInteger(R.styleable.BannerViewPager_bvp_interval,
                3000);
        boolean isAutoPlay = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        boolean isCanLoop = typedArray.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        int pageMargin = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
        int roundCorner = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
        int revealWidth = (int) typedArray.getDimension(R.styleable.BannerViewPager_bvp_reveal_width,
                -1000);
        int pageStyle = typedArray.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
        int scrollDuration = typedArray.getInt(R.styleable.BannerViewPager_bvp_scroll_duration,
                0);
        bannerOptions.setInterval(interval);
        bannerOptions.setAutoPlay(isAutoPlay);
        bannerOptions.setCanLoop(isCanLoop);
        bannerOptions.setPageMargin(pageMargin);
        bannerOptions.setRoundCorner(roundCorner);
        bannerOptions.setRevealWidth(revealWidth);
        // The parsed reveal width is also stored as the reveal offset, so the two start out equal.
        bannerOptions.setRevealOffset(revealWidth);
        bannerOptions.setPageStyle(pageStyle);
        bannerOptions.setScrollDuration(scrollDuration);

    }

    /**
     * When attrs is null nothing is read and the settings keep whatever values they already held.
     */
    public void parse(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
            readPagerAttributes(a);
            readIndicatorAttributes(a);
            // Recycling has to come after both readers, because the TypedArray can no longer be
            // read once it is recycled.
            a.recycle();
        }
    }

    /**
     * Indicator colors default to two fixed ARGB values, and the radius defaults to 8dp converted
     * to pixels by DensityUtils before the int cast.
     */
    public final void readIndicatorAttributes(TypedArray typedArray) {
        int checkedColor = typedArray
                .getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color,
                        Color.parseColor("#8C18171C"));
        int normalColor = typedArray
                .getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color,
                        Color.parseColor("#8C6C6D72"));
        int radius = (int) typedArray
                .getDimension(R.styleable.BannerViewPager_bvp_indicator_radius,
                        DensityUtils.dpToPx(8.0F));
        int gravity = typedArray.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity,
                0);
        int style = typedArray
                .getInt(R.styleable.BannerViewPager_bvp_indicator_style,
                        0);
        int slideMode = typedArray
                .getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode,
                        0);
        int visibility = typedArray
                .getInt(R.styleable.BannerViewPager_bvp_indicator_visibility,
                        0);

        // The argument order is normal color first, then checked color.
        bannerOptions.setIndicatorColors(normalColor, checkedColor);
        // One radius value feeds both size dimensions and the radius. Half of it, by integer
        // division, becomes the spacing: a radius of 9 gives a spacing of 4.
        bannerOptions.setIndicatorSize(radius, radius);
        bannerOptions.setIndicatorGravity(gravity);
        bannerOptions.setIndicatorStyle(style);
        bannerOptions.setIndicatorSlideMode(slideMode);
        bannerOptions.setIndicatorVisibility(visibility);
        bannerOptions.setIndicatorRadius(radius);
        bannerOptions.setIndicatorSpacing(radius / 2);
    }
}
