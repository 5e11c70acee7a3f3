/*
 * Screen with a top image chosen by conversion type and three tabs backed by a ViewPager2. Each
 * page is a ChangePageBean whose fragment type picks the fragment class registered in
 * pagerAdapter. selectTab keeps the tab text selection and the pager position in step, and it is
 * reached from tab clicks, page swipes, onNewIntent and onCreate. A badge counts code-6 bus events
 * that arrive while the first tab is not showing, and it is cleared when that tab is selected. The
 * shared IntentParams.queryFaceTaskCode decides whether back asks for confirmation, and onDestroy
 * resets it to 0.
 */
package com.elvivan.implement_module_function.document_change

import javax.inject.Inject
import com.lxj.xpopup.XPopup as XPopupBuilder
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.navigation.IntentParams
import app.route.ext.setGoneIf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.bean.ChangePageBean
import com.elvivan.implement_module_function.databinding.ActivityDocumentChangeBinding
import com.elvivan.implement_module_function.document_change.finish.ChangeFinishFragment
import com.elvivan.implement_module_function.document_change.fromwx.ChangeFromWxFragment
import com.elvivan.implement_module_function.document_change.other.ChangeOtherAppFragment
import com.elvivan.implement_module_function.document_change.scan.ChangeScanFragment
import com.smart.adapter.SmartViewPager2Adapter
import dagger.hilt.android.AndroidEntryPoint
import aspect.TraceAnnotation
import event.MessageEvent

/**
 * 文档转换
 */
@AndroidEntryPoint
@Route(path = "/common/DocumentChangeActivity")
class DocumentChangeActivity :
    Hilt_DocumentChangeActivity<ActivityDocumentChangeBinding>() {


    /**
     * Read from the "type" extra. It picks the top image in initView and is copied into every page
     * bean.
     */
    @Inject
    @Autowired(name = "type")
    @JvmField
    var mFileChangeType: Int = 0

    //文件来源类型
    @Inject
    @Autowired(name = "file_from_type")
    @JvmField
    var mFileFromType: Int = 0

    //文件路径
    @Inject
    @Autowired(name = "file_path_change")
    @JvmField
    var mFilePath: String? = null

    /**
     * Defaults to "". A non-empty name makes onCreate start on tab index 2 instead of 0.
     */
    @Inject
    @Autowired(name = "file_name_change")
    @JvmField
    var mFileName: String = ""

    /**
     * Built on first use, after mBinding exists. The keys 1 to 4 given to addFragment are matched
     * against each bean's fragment type.
     */
    private val pagerAdapter: SmartViewPager2Adapter<ChangePageBean> by lazy {
        SmartViewPager2Adapter<ChangePageBean>(this, mBinding.viewPager).overScrollNever()
            .setOffscreenPageLimit(5)
            .setPreLoadLimit(4)
            .addFragment(1, ChangeFinishFragment::class.java)
            .addFragment(2, ChangeScanFragment::class.java)
            .addFragment(3, ChangeFromWxFragment::class.java)
            .addFragment(4, ChangeOtherAppFragment::class.java)
    }

    /**
     * Built once and reused for every confirming back press. Confirming finishes the activity.
     */
    private val backPopup: BackChangeXPopup by lazy {
        BackChangeXPopup(this@DocumentChangeActivity).apply {
            setListener {
                finish()
            }
        }




    }

    /**
     * Number of code-6 events received while the pager was not at index 0. It is shown as text in
     * txtRedPoint.
     */
    private var redPointCount = 0
    private lateinit var txtList: List<TextView>

    /**
     * Index order here is 0 finish, 1 wx, 2 other app, matching both txtList and the page order
     * from setupViewPager.
     */
    private fun selectTab(position: Int) {
        txtList.forEachIndexed { index, textView ->
            textView.isSelected = position == index
        }
        mBinding.viewPager.currentItem = position
        // Selecting the first tab resets the count and hides the badge after 800 ms. If an event
        // arrives on another tab within that delay, the count is nonzero when updateRedPoint runs,
        // so the badge stays visible.
        if (position == 0) {
            redPointCount = 0
            mBinding.txtRedPoint.text = redPointCount.toString()
            mBinding.txtRedPoint.postDelayed({
                updateRedPoint()
            }, 800)
        }
    }

    /**
     * The list order fixes the tab mapping: index 0 is fragment type 1 (finish), 1 is type 3 (wx),
     * and 2 is type 4 (other app).
     */
    private fun setupViewPager() {
        val list = ArrayList<ChangePageBean>()
        list.add(
            ChangePageBean(
                mFileChangeType,
                mFileFromType,
                1,
                mFileName
            )
        )
        list.add(
            ChangePageBean(
                mFileChangeType,
                mFileFromType,
                3,
                mFileName
            )
        )
        list.add(
            ChangePageBean(
                mFileChangeType,
                mFileFromType,
                4,
                mFileName
            )
        )
        // Data is added before the adapter is attached, and the callback then keeps the tabs in
        // sync with swipes.
        pagerAdapter.addData(list)
        mBinding.viewPager.adapter = pagerAdapter
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    private fun updateRedPoint() {
        if (redPointCount == 0) {
            mBinding.txtRedPoint.setGoneIf(true)
        } else {
            mBinding.txtRedPoint.setGoneIf(false)
        }
    }


    override fun shouldShowTitleBar() = false

    /**
     * Type 1 shows the PDF image, 2 Word, 3 Excel and 4 PPT. Any other value leaves the layout's
     * image unchanged.
     */
    fun initView() {
        when (mFileChangeType) {
            1 -> {
                mBinding.imageTop.setImageResource(R.mipmap.ic_document_to_pdf)
            }
            2 -> {
                mBinding.imageTop.setImageResource(R.mipmap.ic_document_to_word)
            }
            3 -> {
                mBinding.imageTop.setImageResource(R.mipmap.ic_document_to_excel)
            }
            4 -> {
                mBinding.imageTop.setImageResource(R.mipmap.ic_document_to_ppt)
            }
        }

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun messageEventBusMain(messageEvent: MessageEvent) {
        super.messageEventBusMain(messageEvent)
        // Events are counted only away from the first tab. For example, two events while on tab 2
        // show "2". Events on tab 0 are ignored.
        if (messageEvent.code == 6) {
            if (mBinding.viewPager.currentItem != 0) {
                redPointCount++
                mBinding.txtRedPoint.text = redPointCount.toString()
                mBinding.txtRedPoint.setGoneIf(redPointCount == 0)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing "tabPos" extra or a null intent yields -1 or null, and no tab is selected.
        val pos = intent?.getIntExtra("tabPos", -1)
        if (null != pos && pos != -1) {
            selectTab(pos)
        }
    }

    override fun onBackPressed() {
        // With the shared code at 0, back behaves normally. Otherwise the popup must be confirmed
        // before finishing.
        if (IntentParams.queryFaceTaskCode == 0) {
            super.onBackPressed()
            return
        }
        XPopupBuilder.Builder(this)
            .asCustom(backPopup)
            .show()

    }

    @TraceAnnotation
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.txt_finish -> {
                selectTab(0)
            }
            R.id.txt_wx -> {
                selectTab(1)
            }
            R.id.txt_other_app -> {
                selectTab(2)
            }
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this,false)
            .statusBarDarkFont(true)
            .init();
        // txtList must be assigned before selectTab runs, because it is lateinit. setupViewPager
        // must also run before selectTab so the pager has pages to move to.
        setClickListeners(mBinding.imgBack, mBinding.txtFinish, mBinding.txtWx, mBinding.txtOtherApp)
        txtList = listOf(mBinding.txtFinish, mBinding.txtWx, mBinding.txtOtherApp)
        initView()
        setupViewPager()
        val startPosition = if (mFileName.isNotEmpty()) 2 else 0
        selectTab(startPosition)

    }

    override fun onDestroy() {
        // Resets the shared code so later back presses do not ask for confirmation once this
        // screen is gone.
        IntentParams.queryFaceTaskCode=0
        super.onDestroy()
    }

}
