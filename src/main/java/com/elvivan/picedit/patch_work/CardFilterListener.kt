/*
 * Forwards a filter popup selection index to the activity's type change and ignores checked and
 * cleared events.
 */
package com.elvivan.picedit.patch_work

import com.elvivan.picedit.edit.dialog.CardFilterXpopup

class CardFilterListener(private val activity: LicenseResultActivity) : CardFilterXpopup.Listener {
    override fun onSelected(i: Int) {
        activity.applyTypeChange(i)
    }

    override fun onChecked(b: Boolean) {
    }

    override fun onCleared() {
    }
}
