/*
 * Shows one category's clothes: setBean supplies the category, and its id is requested from the
 * presenter on first resume. The returned list is shown with a header after a fixed delay. Item
 * clicks select that item and post event 701 with it; header clicks post 702. Events 701, 702 and
 * 703 reset the adapter selection to -2, with 701 handled only while the fragment is not resumed.
 */
package com.elvivan.implement_module_identification.ui.result.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elvivan.implement_module_identification.bean.ClothesBean
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean
import com.elvivan.implement_module_identification.databinding.FragmentClothesListBinding
import com.elvivan.implement_module_identification.databinding.HeadviewClothesListBinding
import com.elvivan.implement_module_identification.ui.result.adapter.ClothesListAdapter
import com.smart.adapter.SmartFragmentImpl
import dagger.hilt.android.AndroidEntryPoint
import event.MessageEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClothesListFragment :
    Hilt_ClothesListFragment<FragmentClothesListBinding, ClothesListContract.View2, ClothesListPresenter>(),
    ClothesListContract.View2,
    SmartFragmentImpl<ClothesCategoryBean> {

    /**
     * Must be set through setBean before onFirstResume reads its id; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBean: ClothesCategoryBean

    private val clothesAdapter: ClothesListAdapter by lazy {
        ClothesListAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                setSelectedPosition(position)
                postEventBus(MessageEvent(701, item))
            }
        }
    }

    //头部操作
    private val headBinding by lazy {
        HeadviewClothesListBinding.inflate(layoutInflater)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // The category id is sent as the request's type; the adapter is attached right after, and
        // data only reaches it after the delay in showClothesList.
        presenter.requestClothesList(mBean.id)
        binding.recyclerView.setAdapter(clothesAdapter)
    }

    override val isEventBusEnabled = true

    override fun setBean(bean: ClothesCategoryBean) {
        mBean = bean
    }

    override fun showClothesList(list: List<ClothesBean>) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The coroutine runs in lifecycleScope, so if the fragment is destroyed during this
            // wait the list is never shown.
            delay(1500)
            binding.lottieLoading.visibility = View.GONE
            binding.lottieLoading.cancelAnimation()
            clothesAdapter.addHeaderView(
                headBinding.root,
                -1,
                0
            )
            clothesAdapter.setList(list)
            headBinding.root.setOnClickListener {
                postEventBus(MessageEvent(702))
            }
        }

    }

    override fun showLoading() {
        binding.lottieLoading.visibility = View.VISIBLE
        binding.lottieLoading.playAnimation()
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            701 -> {//试衣中
                // A 701 that arrives while this fragment is not resumed clears its selection, so
                // only a resumed fragment keeps its selected item.
                if (!isResumed) {
                    clothesAdapter.setSelectedPosition(-2)
                }
            }
            702 -> {//取消试穿
                clothesAdapter.setSelectedPosition(-2)
            }
            703 -> {
                clothesAdapter.setSelectedPosition(-2)
            }
        }
    }

}
