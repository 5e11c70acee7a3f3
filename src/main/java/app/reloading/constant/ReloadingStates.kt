/*
 * Defines integer codes for the none, active and done reloading states.
 */
package app.reloading.constant

/**
 * 重载状态
 */
class ReloadingStates {
    companion object{
        const val stateNone = 0
        const val stateActive = 1
        const val stateDone = 3
    }
}
