/*
 * Builds a compound widget in code: a ConstraintLayout holding one text view and one image view,
 * both configured from XML attributes in init. The text is pinned to the parent. The image is
 * constrained to the text's edges and placed above, below, left or right of it by imageGravity,
 * with imageMargin as the gap. After construction only the text can be read or changed.
 */
package com.elvivan.module.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elvivan.module.common.R

/** 一个左（右）文本，右（左）图片的view */
class ImgTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textView = AppCompatTextView(context)
    private val imageView = ImageFilterView(context)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImgTextView)

        // View ids default to NO_ID, which constraint fields treat as unset, so this must come
        // before the constraints below refer to textView.id.
        textView.id = R.id.img_textView
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // 设置文本内容
        if (a.hasValue(R.styleable.ImgTextView_hl_text)) {
            textView.text = a.getString(R.styleable.ImgTextView_hl_text)
        }
        // 设置文本颜色
        if (a.hasValue(R.styleable.ImgTextView_hl_textColor)) {
            // Each attribute is applied only when present, so the fallback values passed to the
            // getters are never used; without the attribute the text view keeps its own default.
            textView.setTextColor(
                a.getColor(
                    R.styleable.ImgTextView_hl_textColor,
                    Color.parseColor("#333333")
                )
            )
        }
        // 设置文本大小
        if (a.hasValue(R.styleable.ImgTextView_hl_textSize)) {
            val dimensionPixelSize = a.getDimensionPixelSize(
                R.styleable.ImgTextView_hl_textSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14f, this.resources.displayMetrics
                ).toInt()
            )
            // getDimensionPixelSize already converts sp or dp to pixels, so the size is applied in
            // PX units to avoid scaling it twice.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize.toFloat())
        }
        // 设置文本风格
        if (a.hasValue(R.styleable.ImgTextView_hl_textStyle)) {
            val style = a.getInt(R.styleable.ImgTextView_hl_textStyle, Typeface.NORMAL)
            // Every style forces the sans-serif family; a value other than the four Typeface
            // constants leaves the typeface untouched.
            when (style) {
                Typeface.NORMAL -> textView.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

                Typeface.BOLD -> textView.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)

                Typeface.ITALIC -> textView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)

                Typeface.BOLD_ITALIC -> textView.setTypeface(
                    Typeface.SANS_SERIF, Typeface.BOLD_ITALIC
                )
            }
        }
        // 设置图片资源
        if (a.hasValue(R.styleable.ImgTextView_hl_src)) {
            imageView.setImageDrawable(a.getDrawable(R.styleable.ImgTextView_hl_src))
        }

        val imgParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 设置图片宽度
        if (a.hasValue(R.styleable.ImgTextView_hl_imageWidth)) {
            // Dimensions are truncated to whole pixels, and an absent width or height stays
            // wrap_content.
            imgParams.width = a.getDimension(R.styleable.ImgTextView_hl_imageWidth, 0F).toInt()
        }
        // 设置图片高度
        if (a.hasValue(R.styleable.ImgTextView_hl_imageHeight)) {
            imgParams.height = a.getDimension(R.styleable.ImgTextView_hl_imageHeight, 0F).toInt()
        }
        // 设置图片圆角
        if (a.hasValue(R.styleable.ImgTextView_hl_cornerRadius)) {
            imageView.round =
                a.getDimension(R.styleable.ImgTextView_hl_cornerRadius, 0F)
        }

        val textParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // 设置图片和文本位置关系。
        val gravity = a.getInt(R.styleable.ImgTextView_hl_imageGravity, 0)
        // 设置图片跟文本间隔
        val margin = a.getDimension(R.styleable.ImgTextView_hl_imageMargin, 0F)
        // A missing gravity defaults to 0, image above; values outside 0 to 3 add no constraints,
        // so both children sit at the top-left corner.
        when (gravity) {
            // Tying both image sides to the text's sides centers it horizontally over the text,
            // and its bottom rests on the text's top with margin between them; the text is
            // centered along the parent's bottom edge.
            0 -> {
                // 图片在上边
                imgParams.leftToLeft = textView.id
                imgParams.rightToRight = textView.id
                imgParams.bottomToTop = textView.id
                imgParams.bottomMargin = margin.toInt()
                textParams.leftToLeft = LayoutParams.PARENT_ID
                textParams.rightToRight = LayoutParams.PARENT_ID
                textParams.bottomToBottom = LayoutParams.PARENT_ID
            }

            1 -> {
                // 图片在下边
                imgParams.leftToLeft = textView.id
                imgParams.rightToRight = textView.id
                imgParams.topToBottom = textView.id
                imgParams.topMargin = margin.toInt()
                textParams.leftToLeft = LayoutParams.PARENT_ID
                textParams.rightToRight = LayoutParams.PARENT_ID
                textParams.topToTop = LayoutParams.PARENT_ID

            }

            // Left and right placements center the image vertically on the text; here the text
            // hugs the parent's right edge and the image sits to its left.
            2 -> {
                // 位置在左侧
                imgParams.topToTop = textView.id
                imgParams.bottomToBottom = textView.id
                imgParams.rightToLeft = textView.id
                imgParams.rightMargin = margin.toInt()
                textParams.topToTop = LayoutParams.PARENT_ID
                textParams.bottomToBottom = LayoutParams.PARENT_ID
                textParams.rightToRight = LayoutParams.PARENT_ID

            }
            3 -> {
                // 位置在右侧
                imgParams.topToTop = textView.id
                imgParams.bottomToBottom = textView.id
                imgParams.leftToRight = textView.id
                imgParams.leftMargin = margin.toInt()
                textParams.topToTop = LayoutParams.PARENT_ID
                textParams.bottomToBottom = LayoutParams.PARENT_ID
                textParams.leftToLeft = LayoutParams.PARENT_ID
            }
        }
        this.addView(textView, textParams)
        this.addView(imageView, imgParams)
    }

    /**
     * Returns the current text as a plain String, dropping any spans.
     */
    fun getText(): String = textView.text.toString()

    fun setText(text: String) {
        textView.text = text
    }
}
