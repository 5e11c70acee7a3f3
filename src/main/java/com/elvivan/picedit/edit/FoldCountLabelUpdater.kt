/*
 * Refreshes the title label whenever a fold list arrives, adding the fold count in parentheses
 * when the list is not empty, so three folds show the title followed by "(3)". A null list leaves
 * the label unchanged.
 */
package com.elvivan.picedit.edit

import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.picedit.databinding.ActivitySingleEditBinding

internal class FoldCountLabelUpdater(private val binding: ActivitySingleEditBinding,
                                     private val activity: PicEditSingleActivity) : Function1<List<RealmFoldBean>?, Unit> {

    private fun onFoldsLoaded(list: List<RealmFoldBean>?) {
        if (list == null) return
        when {
            list.isEmpty() -> {
                binding.titleText.text = PicEditSingleActivity.getTitleText(activity)
            }
            list.isNotEmpty() -> {
                binding.titleText.text = "${PicEditSingleActivity.getTitleText(activity)}(${list.size})"
            }
        }
    }

    override fun invoke(p1: List<RealmFoldBean>?) {
        onFoldsLoaded(p1)
    }
}
