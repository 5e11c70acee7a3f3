/*
 * Shows a home screen of templates, split between a banner header and a scrolling list. onCreate
 * sizes a status-bar spacer, attaches the adapter and a scroll listener, then asks the presenter
 * to load templates. The presenter hands the result back through showTemplateList, which puts the
 * first three beans in fixed header slots and the rest in the adapter. Tapping a header slot or a
 * list row opens the detail route with the tapped bean under the key "bean".
 */
package com.elvivan.implement_module_identification.ui.home

import aspect.TraceAnnotation
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.image.face.RecyclerViewUtils
import app.route.ext.navigateFromActivity
import app.shared.image.setViewInvisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_identification.R
import com.elvivan.implement_module_identification.bean.IdentBean
import com.elvivan.implement_module_identification.databinding.ActivityIdentHomeBinding
import com.elvivan.implement_module_identification.databinding.HeadviewBannerBinding
import imageloader.ImageLoader
import com.gyf.immersionbar.ImmersionBar
import ident.template.IdentTemplatePresenter
import ident.template.TemplateContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/ident/IdentHomeActivity")
class IdentHomeActivity :
    Hilt_IdentHomeActivity<ActivityIdentHomeBinding, TemplateContract.TemplateView, IdentTemplatePresenter>(),
    TemplateContract.TemplateView {


    /**
     * Created on first use, so the click listener is registered once. Row taps use the same route
     * and bundle key as the header slots.
     */
    val adapter by lazy {
        IdentHomeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val bean = getItem(position)
                this@IdentHomeActivity.navigateFromActivity("/ident/IdentDetailActivity", bundleOf("bean" to bean))
            }
        }
    }

    /**
     * Inflated once and reused, so showTemplateList and bindTopItems always work on the same
     * header view.
     */
    val headBinding by lazy {
        HeadviewBannerBinding.inflate(layoutInflater)
    }

    /**
     * Fills the slots by index: 0 is the big slot and 1 and 2 are the small ones. Beans past index
     * 2 are ignored. A slot with no bean is left untouched, so with two beans the second small
     * slot keeps its layout visibility.
     */
    fun bindTopItems(topItems: List<IdentBean>) {
        topItems.forEachIndexed { index, bean ->
            when (index) {
                0 -> {
                    headBinding.layerBig.visibility = View.VISIBLE
                    ImageLoader.with(headBinding.imgBig).load(bean.image).into(headBinding.imgBig)
                    headBinding.txtTitleBig.text = bean.name
                    // For example, print_xy "35,45" and pic_xy "390,567" give "35x45mm |
                    // 390*567px".
                    headBinding.txtSizeBig.text =
                        "${bean.print_xy.replace(",", "x")}mm" + " | " + "${bean.pic_xy.replace(",", "*")}px"

                    // The listener captures this slot's bean, so a later call to showTemplateList
                    // replaces it with the new bean.
                    headBinding.layerBig.setOnClickListener {
                        this@IdentHomeActivity.navigateFromActivity("/ident/IdentDetailActivity", bundleOf("bean" to bean))
                    }
                }

                1 -> {
                    headBinding.layerSmall1.visibility = View.VISIBLE
                    ImageLoader.with(headBinding.imgSmallSon).load(bean.image).into(headBinding.imgSmallSon)
                    headBinding.txtTitleSmall1.text = bean.name
                    headBinding.txtSizeSmall1.text =
                        "${bean.print_xy.replace(",", "x")}mm" + " | " + "${bean.pic_xy.replace(",", "*")}px"
                    headBinding.layerSmall1.setOnClickListener {
                        this@IdentHomeActivity.navigateFromActivity("/ident/IdentDetailActivity", bundleOf("bean" to bean))
                    }
                }

                2 -> {
                    headBinding.layerSmall2.visibility = View.VISIBLE
                    ImageLoader.with(headBinding.imgSmallSon2).load(bean.image).into(headBinding.imgSmallSon2)
                    headBinding.txtTitleSmall2.text = bean.name
                    headBinding.txtSizeSmall2.text =
                        "${bean.print_xy.replace(",", "x")}mm" + " | " + "${bean.pic_xy.replace(",", "*")}px"

                    headBinding.layerSmall2.setOnClickListener {
                        this@IdentHomeActivity.navigateFromActivity("/ident/IdentDetailActivity", bundleOf("bean" to bean))
                    }
                }
            }
        }
    }

    fun setupRecyclerView() {
        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The gap is recomputed on every scroll event. The top layer gets true once the
                // gap exceeds 350 and false again at 350 or below.
                val offset = RecyclerViewUtils.getScrollGap(mBinding.recyclerView)
                mBinding.layerTop.setViewInvisible(offset > 350)
            }
        })
    }

    /**
     * Sets the header before filling the list, so the banner appears above the rows.
     */
    override fun showTemplateList(list: List<IdentBean>) {
        adapter.setHeaderView(headBinding.root)

        val topItems = mutableListOf<IdentBean>()
        val bottomItems = mutableListOf<IdentBean>()

        // 前3个放到头部，其余的放到列表
        val filteredBeans = list.filterIndexed { index, bean ->
            if (index <= 2) {
                topItems.add(bean)
            } else {
                bottomItems.add(bean)
            }
        }

        bindTopItems(topItems)
        adapter.setList(bottomItems)
    }

    /**
     * The spacer takes the status bar height from ImmersionBar because this screen shows no title
     * bar.
     */
    fun adjustBannerHeight() {
        val layoutParams = mBinding.viewStatus.layoutParams
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.viewStatus.layoutParams = layoutParams
    }

    override fun shouldShowTitleBar(): Boolean {
        return false
    }

    @TraceAnnotation
    override fun onClick(v: View) {
        // Only the back button is registered, so this is the one id handled.
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the back button so its taps reach onClick.
        setClickListeners(mBinding.imgBack)

        adjustBannerHeight()

        setupRecyclerView()

        // Loading starts last, after the adapter and scroll listener are attached, and the result
        // comes back through showTemplateList.
        presenter.loadTemplates()
    }
}
