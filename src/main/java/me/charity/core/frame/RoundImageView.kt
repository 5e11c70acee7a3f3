/*
 * Reads shape and corner-radius attributes from XML once, while the view is being constructed, and
 * turns them into a Material ShapeAppearanceModel that clips the image. A rectangle goes through
 * applyCorners, which uses cornerRadiusType to pick which corners to round and which radius fields
 * to read. A circle gets a relative corner size instead. Nothing reads the public fields after
 * init except applyCorners. Changing them later only takes effect if a caller builds a new model
 * with applyCorners and assigns shapeAppearanceModel again.
 */
package me.charity.core.frame

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import me.charity.core.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
      : ShapeableImageView(context, attrs, defStyle) {

   /**
    * Holds SHAPE_RECTANGLE or SHAPE_CIRCLE. For any other value the when in init does nothing, so
    * the built model keeps the builder's default square corners.
    */
   @JvmField var shape: Int //默认为矩形
   /**
    * Picks which radius field group applyCorners reads. A value outside CORNER_ALL..CORNER_EACH
    * matches no branch and leaves every corner square.
    */
   @JvmField var cornerRadiusType: Int //默认全部圆角
   /**
    * Radii are in pixels, because getDimension converts dp or sp attributes using the display
    * metrics. This one is used only by CORNER_ALL.
    */
   @JvmField var cornerRadius: Float = 0f
   @JvmField var leftCornerRadius: Float = 0f
   @JvmField var topCornerRadius: Float = 0f
   @JvmField var rightCornerRadius: Float = 0f
   @JvmField var bottomCornerRadius: Float = 0f
   /**
    * The four per-corner radii are read only for CORNER_EACH, where 0 means "leave this corner
    * alone".
    */
   @JvmField var topLeftCornerRadius: Float = 0f
   @JvmField var topRightCornerRadius: Float = 0f
   @JvmField var bottomLeftCornerRadius: Float = 0f
   @JvmField var bottomRightCornerRadius: Float = 0f

   companion object {
      const val SHAPE_RECTANGLE = 0
      const val SHAPE_CIRCLE = 1
      const val CORNER_ALL = 0
      const val CORNER_LEFT = 1
      const val CORNER_TOP = 2
      const val CORNER_RIGHT = 3
      const val CORNER_BOTTOM = 4
      const val CORNER_EACH = 5
   }

   init {
      val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
      shape = array.getInt(R.styleable.RoundImageView_image_shape, SHAPE_RECTANGLE)
      cornerRadiusType = array.getInt(R.styleable.RoundImageView_corner_radius_type, CORNER_ALL)
      // Each read passes the field's current value, 0f, as its default, so an unset attribute
      // leaves that radius at 0.
      cornerRadius =
         array.getDimension(R.styleable.RoundImageView_cornerRadius, cornerRadius)
      leftCornerRadius =
         array.getDimension(R.styleable.RoundImageView_leftCornerRadius, leftCornerRadius)
      topCornerRadius =
         array.getDimension(R.styleable.RoundImageView_topCornerRadius, topCornerRadius)
      rightCornerRadius =
         array.getDimension(R.styleable.RoundImageView_rightCornerRadius, rightCornerRadius)
      bottomCornerRadius =
         array.getDimension(R.styleable.RoundImageView_bottomCornerRadius, bottomCornerRadius)
      topLeftCornerRadius =
         array.getDimension(R.styleable.RoundImageView_topLeftCornerRadius, topLeftCornerRadius)
      topRightCornerRadius =
         array.getDimension(R.styleable.RoundImageView_topRightCornerRadius, topRightCornerRadius)
      bottomLeftCornerRadius =
         array.getDimension(R.styleable.RoundImageView_bottomLeftCornerRadius, bottomLeftCornerRadius)
      bottomRightCornerRadius = array.getDimension(
         R.styleable.RoundImageView_bottomRightCornerRadius, bottomRightCornerRadius
      )
      // Must come after the last read, because a recycled TypedArray cannot be queried again.
      array.recycle()

      val shapeBuilder = ShapeAppearanceModel.builder()
      when(shape) {
         SHAPE_RECTANGLE -> {
            applyCorners(shapeBuilder)
         }
         SHAPE_CIRCLE -> {
            // The size is half of the shortest edge. A square 80px view gets radius 40 and becomes
            // a full circle; a 100x60 view gets radius 30 and becomes a pill shape.
            shapeBuilder.setAllCornerSizes(RelativeCornerSize(0.5f))
         }
      }
      // Assigning the model is what makes the view clip and draw with the new outline.
      shapeAppearanceModel = shapeBuilder.build()
   }

   /**
    * Mutates the given builder in place and only touches the corners that the current
    * cornerRadiusType names. Any other corner keeps whatever the builder already had, which for a
    * fresh builder is square.
    */
   fun applyCorners(builder: ShapeAppearanceModel.Builder) {
      when(cornerRadiusType) {
         CORNER_ALL -> {
            builder.setAllCorners(CornerFamily.ROUNDED, cornerRadius)
         }
         CORNER_LEFT -> {
            // The rounded treatment and the size are set separately. The treatment alone would
            // round with the builder's existing size, which is 0 on a fresh builder.
            builder.setTopLeftCorner(RoundedCornerTreatment())
            builder.setBottomLeftCorner(RoundedCornerTreatment())
            builder.setTopLeftCornerSize(leftCornerRadius)
            builder.setBottomLeftCornerSize(leftCornerRadius)

         }
         CORNER_TOP -> {
            builder.setTopLeftCorner(RoundedCornerTreatment())
            builder.setTopRightCorner(RoundedCornerTreatment())
            builder.setTopLeftCornerSize(topCornerRadius)
            builder.setTopRightCornerSize(topCornerRadius)
         }
         CORNER_RIGHT -> {
            builder.setTopRightCorner(RoundedCornerTreatment())
            builder.setBottomRightCorner(RoundedCornerTreatment())
            builder.setTopRightCornerSize(rightCornerRadius)
            builder.setBottomRightCornerSize(rightCornerRadius)
         }
         CORNER_BOTTOM -> {
            builder.setBottomLeftCorner(RoundedCornerTreatment())
            builder.setBottomRightCorner(RoundedCornerTreatment())
            builder.setBottomLeftCornerSize(bottomCornerRadius)
            builder.setBottomRightCornerSize(bottomCornerRadius)
         }
         CORNER_EACH -> {
            // A zero radius skips that corner entirely. For example, topLeft 12px with the other
            // three at 0 rounds only the top-left corner.
            if (topLeftCornerRadius != 0f) {
               builder.setTopLeftCorner(RoundedCornerTreatment())
               builder.setTopLeftCornerSize(topLeftCornerRadius)
            }
            if (topRightCornerRadius != 0f) {
               builder.setTopRightCorner(RoundedCornerTreatment())
               builder.setTopRightCornerSize(topRightCornerRadius)
            }
            if (bottomLeftCornerRadius != 0f) {
               builder.setBottomLeftCorner(RoundedCornerTreatment())
               builder.setBottomLeftCornerSize(bottomLeftCornerRadius)
            }
            if (bottomRightCornerRadius != 0f) {
               builder.setBottomRightCorner(RoundedCornerTreatment())
               builder.setBottomRightCornerSize(bottomRightCornerRadius)
            }
         }
      }
   }


}
