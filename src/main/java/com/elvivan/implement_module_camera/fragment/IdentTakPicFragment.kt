/*
 * Fragment page that shows one IdentBean's detail picture through Glide, with a caption built from
 * its fields.
 */
package com.elvivan.implement_module_camera.fragment

import com.elvivan.implement_module_camera.databinding.FragmentIdentTakepicBinding
import com.elvivan.implement_module_identification.bean.IdentBean
import com.smart.adapter.SmartFragmentImpl
import me.charity.core.base.fragment.BaseBindingFragment
import com.bumptech.glide.Glide

/**
 * Page that shows one IdentBean, which must be given through setBean before the view is ready.
 */
class IdentTakPicFragment : BaseBindingFragment<FragmentIdentTakepicBinding>(), SmartFragmentImpl<IdentBean> {
    /**
     * onViewReady throws UninitializedPropertyAccessException if setBean has not run first.
     */
    private lateinit var bean: IdentBean

    override fun onFirstResume() {
        super.onFirstResume()
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.let {
            Glide.with(it.img).load(bean.detail_pic).into(it.img)
            // Every comma in print_xy becomes x. For example, a_name "Cup" with print_xy "50,30"
            // gives "Cup / 50x30mm".
            it.txtDes.text = "${bean.a_name} / ${bean.print_xy.replace(",", "x")}mm"
        }
    }

    override fun setBean(bean: IdentBean) {
        this.bean = bean
    }

}
