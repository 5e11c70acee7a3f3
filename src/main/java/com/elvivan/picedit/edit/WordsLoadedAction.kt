/*
 * Takes the loaded word list, updates the action title, and then always calls PushSdk.pushWords
 * with the page key, current tag and document type. The lambda passed to pushWords opens
 * MainActivity on the document result view with tab index 1.
 */
package com.elvivan.picedit.edit

import androidx.core.os.bundleOf
import app.analytics.PushSdk
import app.common.util.navigateActivity
import com.elvivan.module.common.bean.RealmWordBean

/**
 * 词条列表回调：列表非空时在标题后附上数量，再把跳转到文档结果页的操作交给 PushSdk.pushWords。
 */
internal class WordsLoadedAction(
    private val activity: PicEditSingleActivity,
) : (List<RealmWordBean>?) -> Unit {
    override fun invoke(p1: List<RealmWordBean>?) {
        handleWords(p1)
    }

    private fun navigateToDocumentResult(activity: PicEditSingleActivity) {
        activity.navigateActivity(
            "/app/entrance/MainActivity",
            bundleOf(
                "jumpType" to "main_jump_document_result",
                "tabPos" to 1
            )
        )
    }

    private fun handleWords(wordBean: List<RealmWordBean>?) {
        // A null or empty list leaves the title unchanged but still goes on to pushWords. For
        // example, three words with tag "A" give the title "A(3)".
        if (wordBean != null && wordBean.isNotEmpty()) {
            activity.setActionTitle(activity.getCurrentTag() + "(" + wordBean?.size + ")")
        }
        PushSdk.pushWords(activity.getPageKey(), activity.getCurrentTag(), activity.getDocumentType()) {
            navigateToDocumentResult(activity)
        }
    }

}
