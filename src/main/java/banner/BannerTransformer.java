/*
 * Builds the ViewPager2 page transformer chain for a banner. One CompositePageTransformer holds an
 * optional margin transformer, an optional scale transformer and any transformers the caller adds.
 * init should run before the margin or scale effect is enabled, because those read the page margin
 * and reveal width when they are built. Each enable or set method first removes its previous
 * transformer from the chain, so repeated calls replace it instead of stacking copies.
 */
package banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.bannerview.transform.OverlapPageTransformer;
import com.zhpan.bannerview.transform.ScaleInTransformer;

public class BannerTransformer {

    public final BannerAttributeParser attrsParser;
    public final CompositePageTransformer compositeTransformer;
    /**
     * Not final. getBannerOptions recreates it if it is null, though the parser still holds the
     * first instance.
     */
    public BannerSettings bannerOptions;
    public MarginPageTransformer marginTransformer;
    public ViewPager2.PageTransformer pageTransformer;

    public BannerTransformer() {
        bannerOptions = new BannerSettings();
        attrsParser = new BannerAttributeParser(bannerOptions);
        compositeTransformer = new CompositePageTransformer();
    }

    /**
     * The margin is read when this is called; a later setPageMargin has no effect until this runs
     * again.
     */
    public void enableMarginTransformer() {
        removeMarginTransformer();
        marginTransformer = new MarginPageTransformer(bannerOptions.getPageMargin());
        compositeTransformer.addTransformer(marginTransformer);
    }


    public void addPageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        compositeTransformer.addTransformer(transformer);
    }


    /** 获取属性配置参数相关类。 */
    public BannerSettings getBannerOptions() {
        if (bannerOptions == null) {
            bannerOptions = new BannerSettings();
        }
        return bannerOptions;
    }


    /**
     * 设置缩放页面效果。
     *
     */
    public void setScaleEffect(boolean overlap, float scale) {
        // Removing first keeps at most one scale transformer in the composite.
        removeScaleTransformer();
        if (overlap) {
            // The overlap variant uses the reveal width from the settings at this moment, for
            // example the width parsed by init.
            pageTransformer = new OverlapPageTransformer(bannerOptions.getRevealWidth(),
                    scale,
                    0.0F,
                    1.0F,
                    0.0F);
        } else {
            pageTransformer = new ScaleInTransformer(scale);
        }
        compositeTransformer.addTransformer(pageTransformer);
    }

    /** 解析属性配置 */
    public void init(Context context, AttributeSet attrs) {
        attrsParser.parse(context, attrs);
    }

    /**
     * 获取 CompositePageTransformer
     */
    public CompositePageTransformer getCompositeTransformer() {
        return compositeTransformer;
    }

    public void setPageMargin(final int margin) {
        bannerOptions.setPageMargin(margin);
    }

    public void removePageTransformer(@NonNull ViewPager2.PageTransformer transformer) {
        compositeTransformer.removeTransformer(transformer);
    }

    public void removeMarginTransformer() {
        // The field still points to the removed transformer afterwards; it is replaced only by the
        // next enable call.
        if (marginTransformer != null) {
            compositeTransformer.removeTransformer(marginTransformer);
        }
    }


    public void removeScaleTransformer() {
        if (pageTransformer != null) {
            compositeTransformer.removeTransformer(pageTransformer);
        }
    }
}
