/*
 * Builds a settings row: a FrameLayout holding a horizontal LinearLayout with a left label and a
 * right label, plus a bottom divider view layered over them. Init reads the XML attributes and
 * pushes them through the same chainable setters that callers use later, then attaches the
 * children. The divider's layout params are created before any attribute is applied, so
 * setLineSize and setLineMargin can edit them. addView then reuses those params when the divider
 * is attached. Every setter returns this, so calls can be chained.
 */
package me.charity.core.frame

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import app.route.ext.parseColorString
import me.charity.core.R
import kotlin.jvm.JvmOverloads

class SettingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
      : FrameLayout(context, attrs, defStyleAttr) {

   /**
    * All four views are assigned at the top of init, before any setter that touches them runs.
    */
   lateinit var mainLayout: LinearLayout
   lateinit var leftView: AppCompatTextView
   lateinit var rightView: AppCompatTextView
   lateinit var lineView: View

   init {
      val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingBar)
      mainLayout = LinearLayout(context)
      leftView = AppCompatTextView(context)
      rightView = AppCompatTextView(context)
      lineView = View(context)
      // The divider defaults to 1px high and is pinned to the bottom by FrameLayout gravity. The
      // params are set now so later size and margin setters have something to modify.
      lineView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM)
      leftView.gravity = GravityCompat.START or Gravity.CENTER_VERTICAL
      // 1 为居左，其余居右
      when(array.getInt(R.styleable.SettingBar_bar_rightGravity, 2)) {
         1 -> {
            rightView.gravity = Gravity.START or (Gravity.CENTER_VERTICAL)
         }
         else -> {
            rightView.gravity = Gravity.END or (Gravity.CENTER_VERTICAL)
         }
      }
      leftView.setSingleLine(true)
      // The left label is always a single line, while the right one can wrap when
      // bar_rightSingleLine is false.
      rightView.setSingleLine(array.getBoolean(R.styleable.SettingBar_bar_rightSingleLine, true))
      //防止右内容过长
      leftView.ellipsize = TextUtils.TruncateAt.END
      rightView.ellipsize = TextUtils.TruncateAt.END
      //设置行间距
      leftView.setLineSpacing(
         TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics),
         leftView.lineSpacingMultiplier
      )
      rightView.setLineSpacing(
         TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics),
         rightView.lineSpacingMultiplier
      )
      leftView.setPaddingRelative(0, 0, 0, 0)
      // bar_rightMarginStart becomes start padding inside the right view, so it sets the gap
      // between the two labels. It defaults to 0.
      rightView.setPaddingRelative(array.getDimensionPixelSize(R.styleable.SettingBar_bar_rightMarginStart, 0), 0, 0, 0)
      // 设置图标与文字的间距
      leftView.compoundDrawablePadding =
         TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
      rightView.compoundDrawablePadding =
         TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
      // The hasValue guards keep text, hints and typefaces that are absent from XML at the view
      // defaults instead of overwriting them.
      if (array.hasValue(R.styleable.SettingBar_bar_leftText)) {
         setLeftText(array.getString(R.styleable.SettingBar_bar_leftText))
      }
      if (array.hasValue(R.styleable.SettingBar_bar_rightText)) {
         setRightText(array.getString(R.styleable.SettingBar_bar_rightText))
      }
      if (array.hasValue(R.styleable.SettingBar_bar_leftHint)) {
         setLeftHint(array.getString(R.styleable.SettingBar_bar_leftHint))
      }
      if (array.hasValue(R.styleable.SettingBar_bar_rightHint)) {
         setRightHint(array.getString(R.styleable.SettingBar_bar_rightHint))
      }
      if (array.hasValue(R.styleable.SettingBar_bar_leftTextStyle)) {
         // The style enum is mapped to a default typeface such as bold or italic.
         setLeftTypeface(Typeface.defaultFromStyle(array.getInt(R.styleable.SettingBar_bar_leftTextStyle, Typeface.NORMAL)))
      }
      if (array.hasValue(R.styleable.SettingBar_bar_rightTextStyle)) {
         setRightTypeface(Typeface.defaultFromStyle(array.getInt(R.styleable.SettingBar_bar_rightTextStyle, Typeface.NORMAL)))
      }

      // getDrawable returns null for an unset icon attribute, and null clears that icon slot.
      setLeftIcons(
         array.getDrawable(R.styleable.SettingBar_bar_leftStartIcon),
         array.getDrawable(R.styleable.SettingBar_bar_leftEndIcon)
      )
      setRightIcons(
         array.getDrawable(R.styleable.SettingBar_bar_rightStartIcon),
         array.getDrawable(R.styleable.SettingBar_bar_rightEndIcon)
      )
      // When the attribute is missing, the default color comes from parseColorString applied to an
      // ARGB hex string.
      setLeftTextColor(
         array.getColor(
            R.styleable.SettingBar_bar_leftColor,
            parseColorString("#CC000000")
         )
      ) // 80%黑色
      setRightTextColor(
         array.getColor(
            R.styleable.SettingBar_bar_rightColor,
            parseColorString("#99000000")
         )
      ) // 60%黑色
      // The default of 15sp is converted to pixels and truncated, so a scaled density of 2.0 gives
      // 30px. The text size is then applied in px so it is not scaled a second time.
      setLeftTextSize(
         TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(
            R.styleable.SettingBar_bar_leftSize, TypedValue.applyDimension(
               TypedValue.COMPLEX_UNIT_SP,
               15f,
               resources.displayMetrics
            ).toInt()
         ).toFloat()
      )
      setRightTextSize(
         TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(
            R.styleable.SettingBar_bar_rightSize, TypedValue.applyDimension(
               TypedValue.COMPLEX_UNIT_SP,
               14f,
               resources.displayMetrics
            ).toInt()
         ).toFloat()
      )

      // 分割线背景
      if (array.hasValue(R.styleable.SettingBar_bar_lineColor)) {
         // Read as a drawable, so the attribute accepts either a color or a drawable reference.
         // Without it the line gets a light gray ColorDrawable.
         setLineDrawable(array.getDrawable(R.styleable.SettingBar_bar_lineColor))
      } else {
         setLineDrawable(ColorDrawable(0xFFECECEC.toInt()))
      }

      // 是否显示下划线
      if (array.hasValue(R.styleable.SettingBar_bar_lineVisible)) {
         // When the attribute is absent, visibility is left unchanged and the line shows.
         setLineVisible(array.getBoolean(R.styleable.SettingBar_bar_lineVisible, true))
      }
      // 分割线厚度
      if (array.hasValue(R.styleable.SettingBar_bar_lineSize)) {
         // Overrides the 1px default height set above.
         setLineSize(array.getDimensionPixelSize(R.styleable.SettingBar_bar_lineSize, 0))
      }
      // 分割线左右边距
      if (array.hasValue(R.styleable.SettingBar_bar_lineMargin)) {
         setLineMargin(array.getDimensionPixelSize(R.styleable.SettingBar_bar_lineMargin, 0))
      }

      array.recycle()

      // The left label wraps its content. The right label, width 0 with weight 1, gets whatever
      // width remains after the left one is measured, so a long left label shrinks the right one.
      var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.gravity = Gravity.CENTER_VERTICAL
      mainLayout.addView(leftView, params)

      params = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
      params.gravity = Gravity.CENTER_VERTICAL
      params.weight = 1f
      mainLayout.addView(rightView, params)

      // Indexes 0 and 1 make the divider draw after mainLayout, so it sits on top of the row's
      // bottom edge.
      addView(mainLayout, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
      // Passes the divider's current params, which already include any size or margin changes from
      // the attributes.
      addView(lineView, 1, lineView.layoutParams)
   }

   fun setRightTypeface(typeface: Typeface?): SettingBar {
      rightView.typeface = typeface
      return this
   }

   /**
    * Resources.getString throws NotFoundException for an id that does not resolve.
    */
   fun setRightHintRes(@StringRes id: Int): SettingBar = setRightHint(resources.getString(id))

   fun setRightText(text: CharSequence?): SettingBar {
      rightView.text = text
      return this
   }

   /**
    * GONE rather than INVISIBLE, so the divider is also left out of layout.
    */
   fun setLineVisible(visible: Boolean): SettingBar {
      lineView.visibility = if (visible) View.VISIBLE else View.GONE
      return this
   }

   fun setLeftIcons(leftDrawable: Drawable?, rightDrawable: Drawable?): SettingBar {
      // The slots are absolute left and right, not start and end. Top and bottom are always
      // cleared, and each drawable is sized to its intrinsic bounds.
      leftView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
      return this
   }

   fun setLeftIconRes(@DrawableRes leftIconId: Int, @DrawableRes rightIconId: Int): SettingBar {
      // Both ids must resolve to drawables. To drop an icon, call setLeftIcons with null instead.
      setLeftIcons(ContextCompat.getDrawable(context, leftIconId), ContextCompat.getDrawable(context, rightIconId))
      return this
   }

   fun getLeftText(): CharSequence? = leftView.text

   fun setLeftTextColor(@ColorInt color: Int): SettingBar {
      leftView.setTextColor(color)
      return this
   }

   fun setLineDrawable(drawable: Drawable?): SettingBar {
      // Set as a background, so the drawable is stretched over the divider's full size. null
      // removes it.
      lineView.background = drawable
      return this
   }

   fun setLeftTypeface(typeface: Typeface?): SettingBar {
      leftView.typeface = typeface
      return this
   }

   fun setRightHint(hint: CharSequence?): SettingBar {
      rightView.hint = hint
      return this
   }

   fun setLeftHint(hint: CharSequence?): SettingBar {
      leftView.hint = hint
      return this
   }

   fun setLineSize(size: Int): SettingBar {
      // Changing the height only matters once the params are reassigned, which is what requests a
      // new layout.
      val layoutParams = lineView.layoutParams ?: this.generateDefaultLayoutParams()
      layoutParams?.height = size
      lineView.layoutParams = layoutParams
      return this
   }

   fun setRightIconRes(@DrawableRes leftIconId: Int, @DrawableRes rightIconId: Int): SettingBar {
      setRightIcons(ContextCompat.getDrawable(context, leftIconId), ContextCompat.getDrawable(context, rightIconId))
      return this
   }

   fun setRightTextRes(@StringRes id: Int): SettingBar {
      setRightText(resources.getString(id))
      return this
   }

   fun getRightText(): CharSequence? = rightView.text

   fun setRightIcons(leftDrawable: Drawable?, rightDrawable: Drawable?): SettingBar {
      rightView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, rightDrawable, null)
      return this
   }

   fun setRightTextSize(unit: Int, size: Float): SettingBar {
      rightView.setTextSize(unit, size)
      return this
   }

   fun setLineMargin(margin: Int): SettingBar {
      // LayoutParams here is FrameLayout's, which carries margins. Both sides get the same
      // absolute left and right margin, not start and end.
      val layoutParams = lineView.layoutParams as LayoutParams? ?: this.generateDefaultLayoutParams()
      layoutParams?.leftMargin = margin
      layoutParams?.rightMargin = margin
      lineView.layoutParams = layoutParams
      return this
   }

   fun setLeftHintRes(@StringRes id: Int): SettingBar = setLeftHint(resources.getString(id))

   fun setRightTextColor(@ColorInt color: Int): SettingBar {
      rightView.setTextColor(color)
      return this
   }

   /**
    * Replaces any drawable set earlier with a solid color.
    */
   fun setLineColor(@ColorInt color: Int): SettingBar = setLineDrawable(ColorDrawable(color))

   fun setLeftText(text: CharSequence?): SettingBar {
      leftView.text = text
      return this
   }

   fun setLeftTextRes(@StringRes id: Int): SettingBar = setLeftText(resources.getString(id))

   /**
    * unit is a TypedValue unit such as COMPLEX_UNIT_SP or COMPLEX_UNIT_PX, and size is interpreted
    * in that unit.
    */
   fun setLeftTextSize(unit: Int, size: Float): SettingBar {
      leftView.setTextSize(unit, size)
      return this
   }

}
