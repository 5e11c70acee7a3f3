/*
 * Handles a choice in the count-object picker by storing it on the fragment, telling the
 * presenter, hiding the guide, then branching on AppConfig membership state.
 */
package com.elvivan.implement_module_camera.fragment

import android.view.View
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.widget.dialog.SelectCountObjXpopup
import app.helper.AppConfig
import com.lxj.xpopup.XPopup

class CountObjSelectCallback(
    private val fragment: CameraFragment,
    val xpopup: SelectCountObjXpopup
) : SelectCountObjXpopup.ItemSelectListener {
    override fun onItemSelected(bean: CountNumItemBean?) {
        fragment.countNumBean = bean
        // A null selection still clears countNumBean but skips everything else.
        if (bean != null) {
            CameraFragment.getFragmentPresenter(fragment)?.onCountItemChanged(bean)
            CameraFragment.getBindingOf(fragment).consGuide.visibility = View.GONE
            // For a non-member, the first pick of an id starts the timer for it and appends the id
            // to the saved string. For example, "3,7" becomes "3,7,9" for id 9, so later picks of
            // 9 skip this branch.
            if (!AppConfig.isVip() && !AppConfig.getSelectedIds().contains(bean.id.toString())) {
                CameraFragment.getCountDownTimerOf(fragment).setItemId(bean.id)
                CameraFragment.getFragmentPresenter(fragment)?.onResultSaved()
                AppConfig.saveSelectedIds(AppConfig.getSelectedIds() + "," + bean.id)
            } else if (AppConfig.isVip() && AppConfig.isVipValid()) {
                XPopup.Builder(xpopup.context)
                    .setPopupCallback(MemberGuidePopupListener(fragment))
                    .asCustom(CameraFragment.getFragmentMemberGuide(fragment))
                    .show()
            }
        }
    }
}
