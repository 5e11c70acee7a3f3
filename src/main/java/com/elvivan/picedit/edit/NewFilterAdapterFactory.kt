/*
 * Builds a new, empty filter adapter each time it is invoked, with no shared instance.
 */
package com.elvivan.picedit.edit

import com.elvivan.picedit.edit.adapter.PicEditNewFilterAdapter

internal object NewFilterAdapterFactory : Function0<PicEditNewFilterAdapter> {
    override fun invoke(): PicEditNewFilterAdapter {
        return PicEditNewFilterAdapter()
    }
}
