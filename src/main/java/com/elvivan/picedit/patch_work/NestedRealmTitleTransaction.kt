/*
 * Takes a title and drops everything from its first "(". It then counts stored entries with that
 * title inside a Realm transaction and appends the count. The final title goes through the
 * activity's title callback, a word export of kind 6 and the bean save. Each step runs inside the
 * previous step's callback, so the save happens only after the export calls back.
 */
package com.elvivan.picedit.patch_work

import app.analytics.WordExporter
import app.realm.store.RealmHelper
import store.findWords
import com.elvivan.module.common.bean.PicEditCropBean
import kotlin.jvm.internal.Ref

class NestedRealmTitleTransaction(
    private val activity: LicenseResultActivity,
    private val arraylist: List<PicEditCropBean>,
    private val clickType: Int,
) :
    (String) -> Unit {
    override fun invoke(title: String) {
        // Strip a trailing "(n)" count before looking up existing titles
        val index = title.indexOf("(")
        // The title is kept in a mutable reference so the nested lambdas can read the updated
        // value.
        val titleRef = Ref.ObjectRef<String>()
        // "Report(2)" has its "(" at index 6, so the base is "Report". A title without "(" is used
        // as is.
        val rename = if (index != -1) title.substring(0, index) else title
        titleRef.element = rename

        activity.showLoading(
            "",
            false
        )

        val realm = RealmHelper.getInstance().realm

        realm.executeTransaction {
            findWords(
                2,
                "title",
                titleRef.element,
                it
            ) { foldBeans ->
                if (!foldBeans.isNullOrEmpty()) {
                    // If the lookup returns three beans, "Report" becomes "Report(3)". No matches
                    // leave the base title.
                    titleRef.element = titleRef.element + "(" + foldBeans.size + ")"
                }
                activity.dispatchTitleCallback(
                    activity.getCurrentResultPath(),
                    titleRef.element
                ) { pathList ->
                    WordExporter.exportFile(pathList, titleRef.element, 6) {
                        // The list and click type captured at construction are saved last.
                        activity.dispatchBeansSave(
                            arraylist,
                            clickType,
                        )
                    }
                }
            }
        }
    }
}
