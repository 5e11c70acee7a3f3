/*
 * Closes the VIP center by calling finishFromOutside with true.
 */
package com.elvivan.implement_module_function.pack_mine.activity

internal class ShowLoginAction(private val activity: VIPCenterActivity) : Function0<Unit> {
  override fun invoke() {
    activity.finishFromOutside(true)
  }
}
