/*
 * Closes the VIP center by calling finishFromOutside with false.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class HideDialogAction(private val activity: VIPCenterActivity) : Function0<Unit> {
  override fun invoke() {
    activity.finishFromOutside(false)
  }
}
