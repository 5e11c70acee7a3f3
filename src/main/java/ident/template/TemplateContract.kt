/*
 * Pairs the template view, which receives the loaded list, with the presenter that loads it.
 */
package ident.template

import com.elvivan.implement_module_identification.bean.IdentBean
import mvp.base.MvpPresenter
import mvp.MvpView

class TemplateContract {
    interface TemplateView : MvpView {
        fun showTemplateList(list: List<IdentBean>)
    }

    interface TemplatePresenter : MvpPresenter<TemplateView> {
        fun loadTemplates()
    }
}
