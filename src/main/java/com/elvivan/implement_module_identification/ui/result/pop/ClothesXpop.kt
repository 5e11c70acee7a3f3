/*
 * A bottom popup that pairs a category list with a pager holding one ClothesListFragment page per
 * category. The category JSON stored in AppSettings.payWays2 is parsed once in onCreate and given
 * to both adapters, so a tapped list index matches a page index. The back button, save button and
 * dismissal are forwarded to a ClothesListContract. Events are dropped while no listener is set.
 * Both lazy adapters are first touched in onCreate, after binding is assigned.
 */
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
    /**
     * Stays null until onCreate binds the inflated layout; haveUsed reports on this.
     */
    private var binding: XpopLayoutClothesBinding? = null

    /**
     * Optional; each callback uses a safe call, so nothing is reported until setListener is
     * called.
     */
    private var listener: ClothesListContract? = null

    /**
     * The click handler assumes position i in this list is page i in the pager, which holds
     * because onCreate feeds both adapters the same list.
     */
    private val mAdapter: ClothesCategoryAdapter by lazy {
        ClothesCategoryAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                setSelectedPosition(position)
                // Moves the pager to the tapped category, keeping the list selection and the
                // visible page in step.
                binding!!.clothesPager.setCurrentItem(position)
            }
        }
    }

    /**
     * Reads binding on first access, so it must not be touched before onCreate binds the
     * view. The cast throws unless the popup was built with a FragmentActivity.
     */
    private val mSmartAdapter: SmartViewPager2Adapter<ClothesCategoryBean> by lazy {
        SmartViewPager2Adapter.Builder<ClothesCategoryBean>(context as FragmentActivity)
            .overScrollNever()
            .canScroll(false)
            .setOffscreenPageLimit(5)
            .addFragment(1, ClothesListFragment::class.java)
            .build(binding!!.clothesPager)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_layout_clothes
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before the lazy adapters are read below, since both dereference binding.
        binding = XpopLayoutClothesBinding.bind(popupImplView)

        binding?.apply {
            // Category list is parsed from the stored JSON
            val data = GsonUtils.fromJson(AppSettings.payWays2, ClothesCategoryListType().type) as List<ClothesCategoryBean>?

            categoryRecyclerView.adapter = mAdapter
            // setList receives the parsed list as is, which may be null.
            mAdapter.setList(data)

            clothesPager.adapter = mSmartAdapter
            // addData needs a non-null list, so the stored setting must parse to a category list
            // or this line throws.
            mSmartAdapter.addData(data!!)

            backImage.setOnClickListener {
                listener?.onCancel()
            }
            saveClothesButton.setOnClickListener {
                listener?.onConfirm()
            }
        }
    }

    override fun dismissWith(runnable: Runnable?) {
        super.dismissWith(runnable)
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the library's own dismiss handling, so the listener hears of every dismissal,
        // whether it came from back, save or outside the popup.
        listener?.onDismiss()
    }

    /** True once the popup has been shown, that is its view was bound. */
    fun haveUsed() = binding != null

    fun setListener(listener: ClothesListContract) {
        this.listener = listener
    }

    /**
     * The popup only reports events; the caller decides whether onCancel or onConfirm should close
     * it.
     */
    interface ClothesListContract {
        fun onDismiss()

        fun onConfirm()

        fun onCancel()
    }

    /**
     * Its type is the parse target in onCreate.
     */
    private class ClothesCategoryListType : TypeToken<List<ClothesCategoryBean>>()
}
