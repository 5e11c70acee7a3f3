/*
 * Asks the presenter to load the discount popup when invoked.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class RefreshVipAction(private val activity: VIPCenterActivity) : Function0<Unit> {
  override fun invoke() {
    activity.presenter.loadDiscountPopup()
  }
}
