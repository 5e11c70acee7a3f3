package app.aspect.camera

import com.elvivan.implement_module_camera.base.BaseCameraFragment
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure
import org.aspectj.runtime.internal.Conversions

/**
 * AspectJ around-advice closure: state holds the fragment, an int argument and the join point,
 * and running it invokes the woven method body.
 */
class CameraFragmentAroundClosure(args: Array<Any?>) : AroundClosure(args) {
    override fun run(args: Array<Any?>): Any? {
        val state = this.state
        // The state order must match how the closure was built: fragment, then boxed int, then
        // join point.
        BaseCameraFragment.openGallery2(state[0] as BaseCameraFragment, Conversions.intValue(state[1]), state[2] as JoinPoint)
        // openGallery2 returns nothing, so the closure reports null.
        return null
    }
}
