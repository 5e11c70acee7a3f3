/*
 * Callback that puts a count of matching fold beans into the title of a fold bean held in a shared
 * reference.
 */
package com.elvivan.picedit.patch_work

import com.elvivan.module.common.bean.RealmFoldBean
import kotlin.jvm.internal.Ref

class FoldBeanTitleUpdater(
    private val foldBean: Ref.ObjectRef<RealmFoldBean?>,
    private val titleRef: Ref.ObjectRef<String>,
) : (List<RealmFoldBean>?) -> Unit {
    override fun invoke(foldBeans: List<RealmFoldBean>?) {
        // A null or empty list leaves the title unchanged. With base "Scan" and three beans, the
        // title becomes "Scan(3)".
        if (!foldBeans.isNullOrEmpty()) foldBean.element?.title =
            titleRef.element + "(" + foldBeans.size + ")"
    }
}
