/*
 * Groups the view and presenter contracts of one MVP pair.
 */
package com.elvivan.picedit.patch_work

import mvp.MvpPresenter
import mvp.MvpView

class PatchResultTypes {

    interface  PatchResultTag : MvpView

    interface PatchResultCallback : MvpPresenter<PatchResultTag>
}
