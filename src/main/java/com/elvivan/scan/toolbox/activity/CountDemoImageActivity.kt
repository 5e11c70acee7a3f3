/*
 * Lets the user pick one counting sample from a three-column grid, optionally view it full-size in
 * a banner overlay, then download that sample's image and save it as a new record before moving to
 * the auto-count screen. The routed sample list feeds both the grid and the banner, so a grid
 * position is also a banner page index, and currentPosition carries the selection between them.
 * Completing runs the download, then a Realm write, then navigation, and each step starts from the
 * previous step's success callback.
 */
package com.elvivan.scan.toolbox.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.analytics2.AnalyticsEvents
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.tracker.Tracker
import com.dylanc.tracker.PageTrackNode
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.elvivan.module.common.bean.CountNumItemBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.module.common.bean.CustomTrackNode
import com.elvivan.module.common.bean.RealmFileBean
import com.elvivan.module.common.bean.RealmFoldBean
import com.elvivan.scan.databinding.ActivityCountDemoImageBinding
import com.elvivan.scan.toolbox.adapter.CountImageAdapter
import com.elvivan.scan.toolbox.adapter.CountImageBannerAdapter
import com.luck.picture.lib.utils.DateUtils
import com.zhpan.bannerview.BannerViewPager
import app.route.ext.getColorFromContext
import app.route.ext.getDimenPixelSize
import app.http.ApiClient
import javax.inject.Inject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.realm.Realm
import java.io.File
import java.util.UUID
import me.charity.core.frame.decoration.GridSpaceItemDecoration
import app.common.util.navigateActivityAndFinish
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.settings.FileStorage

@Route(path = "/scan/CountDemoImageActivity")
@Keep
class CountDemoImageActivity : Hilt_CountDemoImageActivity<ActivityCountDemoImageBinding>() {
    /**
     * Injected by Hilt, and it must be set before initView binds it to the grid.
     */
    @Inject
    lateinit var countImageAdapter: CountImageAdapter

    /**
     * Filled from the "data" launch extra by the generated injector, it backs both the grid and
     * the banner and may be null.
     */
    @JvmField
    @Autowired(name = "data")
    var numSampleBeans: ArrayList<CountNumSampleBean>? = null
    /**
     * Index of the last tapped grid item, reused as the banner page for preview and as the sample
     * to download on completion, and it starts at 0.
     */
    private var currentPosition = 0
    lateinit var homeBanner: BannerViewPager<CountNumSampleBean>

    /**
     * Filled from the "countNumBean" extra, and saveFoldWithImage needs it non-null because its
     * title becomes the saved record's content.
     */
    @JvmField
    @Autowired(name = "countNumBean")
    var countNumBean: CountNumItemBean? = null

    /**
     * Returns the opposite of the base class answer, so the title bar shows exactly when the base
     * would hide it.
     */
    override fun shouldShowTitleBar(): Boolean {
        return !super.shouldShowTitleBar()
    }

    /**
     * Title-bar back goes through onBackPressed, so it also closes an open preview before leaving.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        super.onLeftClick(titleBar)
        onBackPressed()
    }

    /**
     * Turns an array of objects, each holding a location with left, top, width and height, into an
     * array of left, top, right and bottom boxes. For example, left 10, top 20, width 30 and
     * height 40 give right 40 and bottom 60. A JSONException stops the loop, and the boxes
     * converted so far are returned, so malformed input yields a shorter array or "[]".
     */
    private fun parseLocationJson(locationsJson: String): String {
        val jsonArray = JSONArray()
        try {
            val inputArray = JSONArray(locationsJson)
            for (i in 0..<inputArray.length()) {
                val newObject = JSONObject()
                val originalObject = inputArray[i] as JSONObject

                // 获取原始location对象
                val location = originalObject.getJSONObject("location")

                // 转换坐标
                val left = location.getString("left").toFloat()
                val top = location.getString("top").toFloat()
                val width = location.getString("width").toFloat()
                val height = location.getString("height").toFloat()

                // 计算右下角坐标
                val right = left + width
                val bottom = top + height

                // 创建新的location对象
                newObject.put("left", left)
                newObject.put("top", top)
                newObject.put("right", right)
                newObject.put("bottom", bottom)

                jsonArray.put(newObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonArray.toString()
    }

    override fun onRightClick(v: TitleBar?) {
        super.onRightClick(v)
    }

    fun initView() {
        binding.titleBar.setOnTitleBarListener(this)
        val clicks = arrayOf<View>(binding.tvPreview, binding.tvComplete)
        setClickListeners(*clicks)
        binding.recyclerView.adapter = countImageAdapter
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                this@CountDemoImageActivity,
                me.charity.core.R.dimen.dp_2,
                false
            )
        )
        countImageAdapter.setList(this.numSampleBeans)
        // A tap selects a single sample: both buttons become usable, the index is kept for preview
        // and completion, and the complete label shows one of one.
        countImageAdapter.setOnItemChildClickListener { adapter, view, position ->
            binding.tvPreview.isEnabled = true
            binding.tvComplete.isEnabled = true
            currentPosition = position
            countImageAdapter.updateSelection(position)
            binding.tvComplete.text = "完成1/1"
        }

        // Looping is off, so page indices match list positions and setCurrentItem(currentPosition)
        // lands on the tapped sample, while tapping a page closes the preview overlay.
        homeBanner = binding.root.findViewById<View>(com.elvivan.scan.R.id.home_banner) as BannerViewPager<CountNumSampleBean>
        homeBanner.setCanLoop(false).setAutoPlay(true).setRoundCorner(0).setOrientation(0)
            .setUserInputEnabled(true).setIndicatorStyle(4).setIndicatorSlideMode(0)
            .setIndicatorSliderColor(
                getColorFromContext(com.elvivan.module.common.R.color.white),
                getColorFromContext(com.elvivan.module.res.R.color.c_3799FF)
            )
            .setIndicatorSliderWidth(
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_7
                ),
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_7
                )
            )
            .setIndicatorHeight(
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_7
                )
            )
            .setIndicatorSliderGap(
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_4
                )
            )
            .setIndicatorMargin(
                0,
                0,
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_20
                ),
                getDimenPixelSize(
                    me.charity.core.R.dimen.dp_9
                )
            )
            .setIndicatorGravity(0)
            .setPageMargin(0)
            .setAdapter(CountImageBannerAdapter())
            .setLifecycleRegistry(lifecycle)
            .setOnPageClickListener { view, position ->
                binding.consPreview.setVisibility(View.GONE)
            }.createOrRefreshData(this.numSampleBeans)
    }

    /**
     * Saves the image under the download picture directory with the name FileStorage.getFileName
     * gives for it, doing the transfer on the IO scheduler and handling the result on the main
     * thread. Success passes the saved path on, while failure only hides loading and shows a
     * toast.
     */
    fun downloadSampleImage(bean: CountNumSampleBean) {
        showLoading("")
        val path: String = FileStorage.getDownloadPictureDir() + File.separator + FileStorage.getFileName(bean!!.image)
        ApiClient.downloadRequest(bean!!.image)
            .saveTo(path!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ s ->
                hideLoading()
                saveFoldWithImage(s!!, bean)
            }) { throwable ->
                hideLoading()
                ToastUtils.showShort("场景图片下载异常，请稍后再试")
            }
    }

    /**
     * Builds one non-folder record with folderType 2, covered by the downloaded file and holding a
     * single image entry with the converted count boxes, and gives both objects random UUIDs and
     * the same timestamped title. Only the async write's success callback navigates, passing the
     * new id with isFromModel true and finishing this screen, so a failed write does not navigate.
     */
    fun saveFoldWithImage(path: String, bean: CountNumSampleBean) {
        val realm = Realm.getDefaultInstance()
        val foldBean = RealmFoldBean()
        foldBean.id = UUID.randomUUID().toString()
        foldBean.title = "文档助手DOC-" + DateUtils.getYearDataFormat(System.currentTimeMillis())
        foldBean.isFolder = false //不是文件夹
        foldBean.folderType = 2
        foldBean.coverImage = (path)
        foldBean.contentStr = (countNumBean!!.title)

        //新增一条图片
        val fileBean = RealmFileBean()
        fileBean.id = UUID.randomUUID().toString()
        fileBean.title = "文档助手DOC-" + DateUtils.getYearDataFormat(System.currentTimeMillis())
        fileBean.image = (path)
        // The stored boxes are the right/bottom form from parseLocationJson, not the raw
        // width/height input.
        fileBean.countPoints = parseLocationJson(bean.image_result_param)
        foldBean.images.add(fileBean)

        realm.executeTransactionAsync({ r -> r.copyToRealmOrUpdate(foldBean) },
            Realm.Transaction.OnSuccess({
                val bundle = Bundle()
                bundle.putString("foldId", foldBean.id)
                bundle.putBoolean("isFromModel", true)
                navigateActivityAndFinish(
                    "/autocount/AutoCountActivity",
                    bundle, true
                )
            })
        )
    }


    /**
     * An open preview overlay is closed and the press consumed, so only a second press leaves the
     * screen.
     */
    override fun onBackPressed() {
        if (binding.consPreview.getVisibility() == View.VISIBLE) {
            binding.consPreview.setVisibility(View.GONE)
            return
        }
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        if (v.id == com.elvivan.scan.R.id.tv_preview) {
            binding.consPreview.setVisibility(View.VISIBLE)
            // The banner scroll is posted 50 ms later on the main looper, so it runs after the
            // overlay has been made visible rather than inside this click handler.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.homeBanner.setCurrentItem(currentPosition)
            }, 50)
        } else if (v.id == com.elvivan.scan.R.id.tv_complete) {
            // Uses currentPosition, which is still 0 if no item was tapped, and a null list or
            // null entry does nothing.
            if (this.numSampleBeans == null) return
            val numSampleBean = this.numSampleBeans!!.get(currentPosition)
            if (numSampleBean == null) return
            downloadSampleImage(numSampleBean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.setTitleBar(this, binding.titleBar)
        ImmersionBar.with(this, false)
            .apply { statusBarDarkFont(true) }
            .init()
        Tracker.setTrackNode(
            this, PageTrackNode(
                this, AnalyticsEvents.pageParams,
                "page_name" to "count_demo_image"
            )
        )
        Tracker.putThreadTrackNode(this, CustomTrackNode())
        initView()
    }
}
