/*
 * Pairs an AI paint view and presenter: generatePaint takes a prompt string, and showPaintResult
 * accepts a result bean that may be null.
 */
package app.contract

import mvp.MvpPresenter
import mvp.MvpView
import com.elvivan.module.common.bean.AIPaintTaskResultBean

class AiPaintContract {

    interface AiPaintView : MvpView {
        fun showPaintResult(bean: AIPaintTaskResultBean?)
    }

    interface AiPaintPresenter : MvpPresenter<AiPaintView> {
        fun generatePaint(prompt: String)
    }
}
