/*
 * Forwards an AspectJ around-advice call for a click handler in the text-recognition edit
 * activity. The state array holds the activity, the View and the JoinPoint, in that order.
 */
package app.ocr

import android.view.View
import com.elvivan.picedit.editocr.edit.OcrEditNewActivity
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * 识字编辑页的 AspectJ 环绕闭包，转调织入后的原方法体。
 */
class OcrEditClosure(data: Array<Any?>) : AroundClosure(data) {
    override fun run(args: Array<Any?>): Any? {
        val aroundState = getState()
        OcrEditNewActivity.handleClickAspect(
            aroundState[0] as OcrEditNewActivity,
            aroundState[1] as View,
            aroundState[2] as JoinPoint,
        )
        return null
    }
}
