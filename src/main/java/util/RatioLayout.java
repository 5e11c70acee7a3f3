/*
 * Sizes a FrameLayout so that its width-to-height ratio stays at picRatio. When the side chosen by
 * relative has an exact size, onMeasure derives the other side from the ratio and measures every
 * child at exactly the area left inside the padding. Both values come from XML attributes in the
 * constructor, defaulting to 1 and width-based, and the setters can change them later. Any other
 * case falls back to ordinary FrameLayout measuring.
 */
package util;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pelrofen.imageprocessdemo.R;

/**
 * 
 * 保持一定比例FrameLayout
 * 
 */
public class RatioLayout extends FrameLayout{
    public static final String  TAG         = RatioLayout.class.getSimpleName();
    /**
     * 宽度比例
     */
    public static final int   RELATIVE_WIDTH = 0;
    /**
     * 高度比例
     */
    public static final int   RELATIVE_HEIGHT = 1;
    
    /**
     * Width divided by height, so a value of 1.5 with a 300-pixel width gives 200 pixels of
     * height.
     */
    public float   picRatio;             
    /**
     * Selects which side is the fixed input; any value other than the two constants always takes
     * the fallback branch in onMeasure.
     */
    public int    relative      = RELATIVE_WIDTH;  // 默认以width为基准

    public RatioLayout(Context context)
    {
        this(context, null);
    }

    public RatioLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // 获得自定义的属性
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RatioLayout);
        // A missing attribute gives a ratio of 1, which makes the layout square.
        picRatio = a.getFloat(R.styleable.RatioLayout_picRatio, 1);
        relative = a.getInt(R.styleable.RatioLayout_relative, RELATIVE_WIDTH);
        a.recycle();
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        
        if(widthMode == MeasureSpec.EXACTLY && relative == RELATIVE_WIDTH){
        	 int width = MeasureSpec.getSize(widthMeasureSpec);
             // Adding 0.5 before the int cast rounds to the nearest pixel: 300 / 1.6 = 187.5
             // becomes 188.
             int height = (int) (width / picRatio + 0.5f);
             setMeasuredDimension(width, height);
             // Children are forced to the padded inner area so they fill the computed box instead
             // of sizing themselves.
             int childWidthSize = width - getPaddingLeft() - getPaddingRight();
             int childHeightSize = height - getPaddingTop() - getPaddingBottom();
             widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                     MeasureSpec.EXACTLY);
             heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize,
                     MeasureSpec.EXACTLY);
             measureChildren(widthMeasureSpec, heightMeasureSpec);
        }else if (heightMode == MeasureSpec.EXACTLY && relative == RELATIVE_HEIGHT){
        	// 获取容器的总高度
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // 容器总高度值 * 宽高比例
            int width = (int) (height * picRatio + 0.5f);
            // Here the ratio multiplies instead: a height of 200 with picRatio 1.5 gives a width
            // of 300.
            setMeasuredDimension(width, height);
            
            // 给容器内的子模块指定规格
            int childWidthSize = width - getPaddingLeft() - getPaddingRight();
            int childHeightSize = height - getPaddingTop() - getPaddingBottom();
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,
                    MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize,
                    MeasureSpec.EXACTLY);
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }else{
        	// Used when the base side is not EXACTLY, for example with wrap_content, so the ratio
        	// is ignored.
        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
    /**
     * 设置要保持的比例
     * @Title: setPicRatio 
     * @param ratio 
     * @return void
     */
    public void setPicRatio(float ratio){
    	// The value is only read in onMeasure, so it takes effect on the next measure pass.
    	picRatio = ratio;
    }
    
    /**
     * 设置相对宽度还是高度
     * @Title: setRelative 
     * @param relative 
     * @return void
     */
    public void setRelative(int relative){
    	this.relative = relative;
    }
}
