package com.elvivan.implement_module_identification.ui.result.pop

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.ClothesCategoryBean
import com.elvivan.implement_module_identification.databinding.XpopLayoutClothesBinding
import com.elvivan.implement_module_identification.ui.result.adapter.ClothesCategoryAdapter
import com.elvivan.implement_module_identification.ui.result.fragment.ClothesListFragment
import com.lxj.xpopup.core.BottomPopupView
import com.smart.adapter.SmartViewPager2Adapter
import app.settings.AppSettings
import com.google.gson.reflect.TypeToken
import com.blankj.utilcode.util.GsonUtils

class ClothesXpop(context: Context) : BottomPopupView(context) {
    private var binding: XpopLayoutClothesBinding? = null

    private var listener: ClothesListContract? = null

    /**
     * A category click selects the same index in the pager, so both adapters must get the same
     * list in the same order.
     */
    private val mAdapter: ClothesCategoryAdapter by lazy {
        ClothesCategoryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                setSelectedPosition(position)
                binding!!.clothesPager.setCurrentItem(position)
            }
        }
    }

    /**
     * Reads binding on first access, so it must not be touched before liIIIillII1IIi1l binds the
     * view. The cast throws unless the popup was built with a FragmentActivity.
     */
    private val mSmartAdapter: SmartViewPager2Adapter<ClothesCategoryBean> by lazy {
        SmartViewPager2Adapter.IllIIl1II1_2<ClothesCategoryBean>(context as FragmentActivity)
            .il1I111iIll()
            .llIII1iili1l1lli(false)
            .IIii111llllI1(5)
            .IllIIl1II1(1, ClothesListFragment::class.java)
            .lii1li1I1I1liil(binding!!.clothesPager)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_clothes
    }

    override fun liIIIillII1IIi1l() {
        super.liIIIillII1IIi1l()
        binding = XpopLayoutClothesBinding.bind(popupImplView)

        binding?.apply {
            // Category list is parsed from the stored JSON
            val data = GsonUtils.fromJson(AppSettings.payWays2, ClothesCategoryListType().type) as List<ClothesCategoryBean>?

            categoryRecyclerView.adapter = mAdapter
            mAdapter.setList(data)

            clothesPager.adapter = mSmartAdapter
            // Throws if the stored JSON is absent or does not parse to a list. The category
            // adapter above takes the null as is.
            mSmartAdapter.iiillI1ll111ii1(data!!)

            backImage.setOnClickListener {
                listener?.onCancel()
            }
            saveClothesButton.setOnClickListener {
                listener?.onConfirm()
            }
        }
    }

    override fun II111iii1IillIii(runnable: Runnable?) {
        super.II111iii1IillIii(runnable)
    }

    override fun iiIIl11l1iIill() {
        super.iiIIl11l1iIill()
        listener?.onDismiss()
    }

    /** True once the popup has been shown, that is its view was bound. */
    fun haveUsed() = binding != null

    fun setListener(listener: ClothesListContract) {
        this.listener = listener
    }

    interface ClothesListContract {
        fun onDismiss()

        fun onConfirm()

        fun onCancel()
    }

    /**
     * Its type is the parse target in liIIIillII1IIi1l.
     */
    private class ClothesCategoryListType : TypeToken<List<ClothesCategoryBean>>()
}
