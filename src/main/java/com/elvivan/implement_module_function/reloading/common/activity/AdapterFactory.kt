/*
 * Builds a new ReloadingPreviewAdapter on every invoke, usable wherever a no-argument function is
 * expected.
 */
package com.elvivan.implement_module_function.reloading.common.activity

import com.elvivan.implement_module_function.reloading.common.adapter.ReloadingPreviewAdapter

object AdapterFactory : Function0<ReloadingPreviewAdapter> {
    override fun invoke(): ReloadingPreviewAdapter {
        return ReloadingPreviewAdapter()
    }
}
