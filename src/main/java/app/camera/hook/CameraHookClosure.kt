/*
 * Runs the intercepted NormalCamera call inside around advice. Slot 0 of state holds the camera
 * and slot 1 holds the join point, and both go to NormalCamera.initCamera. It always returns null.
 */
package app.camera.hook

import com.elvivan.implement_module_camera.camera.NormalCamera

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

/**
 * AspectJ 环绕通知的闭包：执行 NormalCamera 被拦截的原方法
 */
class CameraHookClosure(args: Array<Any?>?) : AroundClosure(args) {

    override fun run(args: Array<Any?>?): Any? {
        val state = this.state
        // The casts depend on that slot order; with any other order they throw a
        // ClassCastException.
        val normalCamera = state[0] as NormalCamera
        val joinPoint = state[1] as JoinPoint
        NormalCamera.initCamera(normalCamera, joinPoint)
        return null
    }
}
