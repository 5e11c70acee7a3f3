/*
 * Callback that sets a fold bean's title to the base title followed by the list size in
 * parentheses.
 */
package com.elvivan.picedit.patch_work

import com.elvivan.module.common.bean.RealmFoldBean
import kotlin.jvm.internal.Ref

class FoldTitleUpdater(
    private val foldBean: RealmFoldBean?,
    private val titleRef: Ref.ObjectRef<String>,
) :
    (List<RealmFoldBean>?) -> Unit {
    override fun invoke(foldBeans: List<RealmFoldBean>?) {
        // A null bean or a null or empty list leaves everything unchanged.
        if (!foldBeans.isNullOrEmpty()) foldBean?.title =
            titleRef.element + "(" + foldBeans.size + ")"
    }
}
