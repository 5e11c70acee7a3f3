/*
 * Writes the title plus the fold count into the referenced fold bean when a non-empty list
 * arrives. The reference's element must already be set before the callback runs, or the `!!`
 * throws.
 */
package com.elvivan.picedit.edit

import com.elvivan.module.common.bean.RealmFoldBean
import kotlin.jvm.internal.Ref

internal class FoldTitleUpdater(private val foldBean: Ref.ObjectRef<RealmFoldBean>, private val activity: PicEditSingleActivity) :
    Function1<List<RealmFoldBean>?, Unit> {

    private fun onFoldsLoaded(list: List<RealmFoldBean>?) {
        if (list != null && list.isNotEmpty()) {
            val bean = foldBean.element!!
            bean.title = "${PicEditSingleActivity.getTitleText(activity)}(${list.size})"
        }
    }

    override fun invoke(p1: List<RealmFoldBean>?) {
        onFoldsLoaded(p1)
    }
}
