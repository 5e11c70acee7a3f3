/*
 * Looks up string, color, dimension, drawable and font resources given a Context, Fragment, View
 * or BaseQuickAdapter, plus parsing a color string. Most Fragment, View and adapter variants pass
 * that owner's context to the matching Context function, and those functions call Resources or
 * ResourcesCompat. Fragment variants use requireContext, which throws IllegalStateException while
 * the fragment is not attached, so call them only between attach and detach.
 */
@file:JvmName("ResourcesKt")

package app.shared.image

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter

public fun getAdapterString(adapter: BaseQuickAdapter<*, *>, @StringRes id: Int): String =
  getContextString(adapter.context, id)

/**
 * Returns a pixel value scaled by the display metrics, so fractions are kept; use the pixel-size
 * variant when an Int is needed.
 */
public fun getContextDimension(context: Context, @DimenRes id: Int): Float =
  context.resources.getDimension(id)

@ColorInt
public fun getFragmentColor(fragment: Fragment, @ColorRes id: Int): Int =
  getContextColor(fragment.requireContext(), id)

/**
 * The theme is null, so theme attributes inside a color state list are not resolved against any
 * theme.
 */
@ColorInt
public fun getContextColor(context: Context, @ColorRes id: Int): Int = ResourcesCompat.getColor(
  context.resources, id, null)

public fun getFragmentDimension(fragment: Fragment, @DimenRes id: Int): Float {
  return getContextDimension(fragment.requireContext(), id)
}

/**
 * Also uses a null theme; the result is nullable because ResourcesCompat.getDrawable declares it
 * so.
 */
public fun getContextDrawable(context: Context, @DrawableRes id: Int): Drawable? =
  ResourcesCompat.getDrawable(context.resources, id, null)

public fun getAdapterDimension(adapter: BaseQuickAdapter<*, *>, @DimenRes id: Int): Float =
  getContextDimension(adapter.context, id)

/**
 * getDimensionPixelSize rounds to the nearest pixel but keeps any nonzero value at least 1, so 0.3
 * px becomes 1.
 */
public fun getContextDimensionPixelSize(context: Context, @DimenRes id: Int): Int =
  context.resources.getDimensionPixelSize(id)

public fun getAdapterDrawable(adapter: BaseQuickAdapter<*, *>, @DrawableRes id: Int): Drawable? =
  getContextDrawable(adapter.context, id)

/**
 * ResourcesCompat.getFont loads the font synchronously on the calling thread.
 */
public fun getContextFont(context: Context, @FontRes id: Int): Typeface? =
  ResourcesCompat.getFont(context, id)

public fun getFragmentFont(fragment: Fragment, @FontRes id: Int): Typeface? =
  getContextFont(fragment.requireContext(), id)

/**
 * Reads fragment.resources directly instead of delegating to getContextString like the other
 * fragment getters.
 */
public fun getFragmentString(fragment: Fragment, @StringRes id: Int): String =
  fragment.resources.getString(id)

public fun getFragmentDrawable(fragment: Fragment, @DrawableRes id: Int): Drawable? =
  getContextDrawable(fragment.requireContext(), id)

public fun getFragmentDimensionPixelSize(fragment: Fragment, @DimenRes id: Int): Int =
  getContextDimensionPixelSize(fragment.requireContext(), id)

@ColorInt
public fun getViewColor(view: View, @ColorRes id: Int): Int =
  getContextColor(view.context, id)

@ColorInt
public fun getAdapterColor(adapter: BaseQuickAdapter<*, *>, @ColorRes id: Int): Int =
  getContextColor(adapter.context, id)

public fun getViewFont(view: View, @FontRes id: Int): Typeface? =
  getContextFont(view.context, id)

public fun getViewDrawable(view: View, @DrawableRes id: Int): Drawable? =
  getContextDrawable(view.context, id)

public fun getContextString(context: Context, @StringRes id: Int): String =
  context.resources.getString(id)

public fun getAdapterFont(adapter: BaseQuickAdapter<*, *>, @FontRes id: Int): Typeface? =
  getContextFont(adapter.context, id)

/**
 * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, where "#80FF0000" gives alpha
 * 0x80, and throws IllegalArgumentException for input it cannot parse.
 */
@ColorInt
public fun parseColorString(colorString: String): Int {
  return Color.parseColor(colorString)
}

public fun getAdapterDimensionPixelSize(adapter: BaseQuickAdapter<*, *>, @DimenRes id: Int): Int =
  getContextDimensionPixelSize(adapter.context, id)

public fun getViewDimensionPixelSize(view: View, @DimenRes id: Int): Int =
  getContextDimensionPixelSize(view.context, id)

/**
 * Reads view.resources directly rather than going through getContextString.
 */
public fun getViewString(view: View, @StringRes id: Int): String =
  view.resources.getString(id)

public fun getViewDimension(view: View, @DimenRes id: Int): Float = getContextDimension(
  view.context, id)
