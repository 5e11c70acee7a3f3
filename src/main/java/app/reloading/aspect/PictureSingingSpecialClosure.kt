/*
 * An AspectJ around-closure. It passes the stored PictureSingingFragment, ReloadingSpecialBean and
 * join point to guardSpecialDetailsStart.
 */
package app.reloading.aspect

import com.elvivan.implement_module_function.reloading.face.fragment.PictureSingingFragment
import com.elvivan.module.common.bean.ReloadingSpecialBean
import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.internal.AroundClosure

class PictureSingingSpecialClosure(`object`: Array<out Any?>?) : AroundClosure(`object`) {
    /**
     * The state array is read, not the argument. Indexes 0 to 2 must match these types, or the
     * casts throw.
     */
    override fun run(`object`: Array<out Any?>?): Any? {
        val state = state
        PictureSingingFragment.guardSpecialDetailsStart(
            state[0] as PictureSingingFragment,
            state[1] as ReloadingSpecialBean,
            state[2] as JoinPoint
        )
        return null
    }
}
