/*
 * Sets and clears a linear gradient shader on the text paint of an AppCompatTextView, running top
 * to bottom over measuredHeight or left to right over measuredWidth. The direct setters read the
 * measured size at call time, while the ColorRes and ColorInt variants post the same work so it
 * runs later on the view's queue. The Res setters treat their arguments as color resource ids and
 * resolve them through getViewColor. Each setter invalidates so the new shader is drawn.
 */
package app.shared.image

import android.graphics.LinearGradient
import android.graphics.Shader
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatTextView

public fun AppCompatTextView.setVerticalGradient(startColor: Int, endColor: Int): Unit {
  // If the view has not been measured, measuredHeight is 0 and the gradient collapses to a single
  // line; CLAMP then paints the end colors past both ends.
  this.paint.shader = LinearGradient(0f, 0f, 0f, this.measuredHeight.toFloat(), startColor,
      endColor, Shader.TileMode.CLAMP)
  this.invalidate()
}

/**
 * Both arguments are color resource ids, not color values.
 */
public fun AppCompatTextView.setLinearGradientRes(startColor: Int, endColor: Int): Unit {
  this.paint.shader = LinearGradient(0f, 0f, this.measuredWidth.toFloat(), 0f,
      getViewColor(this, startColor), getViewColor(this, endColor), Shader.TileMode.CLAMP)
  this.invalidate()
}

public fun AppCompatTextView.clearGradient(): Unit {
  // A null shader makes the text draw in its plain paint color again.
  this.paint.shader = null
  this.invalidate()
}

public fun AppCompatTextView.setVerticalGradientRes(startColor: Int, endColor: Int): Unit {
  this.paint.shader = LinearGradient(0f, 0f, 0f, this.measuredHeight.toFloat(),
      getViewColor(this, startColor), getViewColor(this, endColor), Shader.TileMode.CLAMP)
  this.invalidate()
}

public fun AppCompatTextView.setVerticalGradientColorRes(@ColorRes startColor: Int, @ColorRes endColor: Int): Unit {
  // post defers the call until the view's queued work runs, by which time the view has usually
  // been measured.
  post { setVerticalGradientRes(startColor, endColor) }
}

public fun AppCompatTextView.setVerticalGradientColorInt(
  @ColorInt startColor: Int,
  @ColorInt endColor: Int
): Unit {
  post { setVerticalGradient(startColor, endColor) }
}

public fun AppCompatTextView.setLinearGradientColorRes(@ColorRes startColor: Int, @ColorRes endColor: Int): Unit {
  post { setLinearGradientRes(startColor, endColor) }
}

public fun AppCompatTextView.setLinearGradient(startColor: Int, endColor: Int): Unit {
  this.paint.shader = LinearGradient(0f, 0f, this.measuredWidth.toFloat(), 0f, startColor, endColor,
      Shader.TileMode.CLAMP)
  this.invalidate()
}

public fun AppCompatTextView.setLinearGradientColorInt(@ColorInt startColor: Int, @ColorInt endColor: Int): Unit {
  post { setLinearGradient(startColor, endColor) }
}
