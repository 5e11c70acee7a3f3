/*
 * Builds a new, empty function adapter each time it is invoked.
 */
package com.elvivan.picedit.edit

import com.elvivan.picedit.edit.adapter.PicEditFunctionAdapter

internal object FunctionAdapterFactory : Function0<PicEditFunctionAdapter> {
    override fun invoke(): PicEditFunctionAdapter {
        return PicEditFunctionAdapter()
    }
}
