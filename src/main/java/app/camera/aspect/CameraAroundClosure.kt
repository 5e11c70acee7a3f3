package app.camera.aspect

import com.elvivan.implement_module_camera.camera.NormalCamera

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

// Around-advice closure: state holds the camera and its join point for the woven body.
class CameraAroundClosure(os: Array<Any?>) : AroundClosure(os) {

    override fun run(os: Array<Any?>): Any? {
        val state = this.state
        // state[0] is the camera and state[1] is its join point; both casts are nullable.
        NormalCamera.runAroundBody(state[0] as NormalCamera?, state[1] as JoinPoint?)
        // The woven body returns nothing, so the closure always yields null.
        return null
    }
}
