/*
 * Fetches statistics lists for the camera view. Each load method calls one endpoint, parses the
 * response into a list of beans, binds the subscription to the view's lifecycle, and passes either
 * the data or a parsed error message to the view. The loading indicator is hidden on both success
 * and error. loadFirstExperience uses no indicator, and on failure it hands the view null instead
 * of an error.
 */
package app.statistics.presenter

import rxhttp.wrapper.param.asResponseList
import app.network.ThrowableParser
import com.elvivan.export_module_camera.bean.FirstExperienceBean
import com.elvivan.module.common.bean.CountNumBean
import com.elvivan.module.common.bean.CountNumDemoBean
import com.elvivan.module.common.bean.CountNumSampleBean
import com.elvivan.module.common.bean.IdentifyBean
import camera.contract.CameraContract
import app.http.ApiClient
import javax.inject.Inject
import mvp.BasePresenter
import lifecycle.LifecycleProvider
import app.rx.RxUtils

class StatisticsPresenter @Inject
constructor() : BasePresenter<CameraContract.CameraView>(), CameraContract.CameraPresenter {

	override fun loadFirstExperience() {
		// This is a GET request, unlike the other loads. On any error the view receives null
		// rather than an error message.
		RxUtils.bindLifecycle(ApiClient.get("/index/Statisticalquantity/get_textin_list").asResponseList(FirstExperienceBean::class.java), view.lifecycleProvider)
				.subscribe({ t: List<FirstExperienceBean> -> view.showFirstExperience(t) },
						{ view.showFirstExperience(null) })
	}

	override fun loadIdentifyList(showLoading: Boolean) {
		if (showLoading) {
			// hideLoading still runs when this is false, so the view may get a hide without a
			// matching show.
			view.showLoading("")
		}
		// Here the lifecycle is bound with autoDispose on attachedView() instead of
		// RxUtils.bindLifecycle.
		ApiClient.post("/index/Statisticalquantity/get_identify_list")
				.asResponseList(IdentifyBean::class.java)
				.to(LifecycleProvider.autoDispose(attachedView().lifecycleProvider))
				.subscribe(
						{ data ->
							view.hideLoading()
							// The showLoading flag is forwarded, so the view knows whether this
							// result came from a load that showed the indicator.
							attachedView().showIdentifyList(data, showLoading)
						},
						{ t ->
							view.hideLoading()
							view.showError(ThrowableParser.parse(t))
						}
				)
	}

	override fun loadTemplateCategories(showLoading: Boolean) {
		if (showLoading) {
			view.showLoading("")
		}
		RxUtils.bindLifecycle(ApiClient.post("/index/Statisticalquantity/templateCategorylList").asResponseList(CountNumBean::class.java), view.lifecycleProvider)
				.subscribe(
						{ data ->
							view.hideLoading()
							view.showCategories(data, showLoading)
						},
						{ t ->
							view.hideLoading()
							view.showError(ThrowableParser.parse(t))
						}
				)
	}

	override fun loadTemplateDemos(cid: Int) {
		view.showLoading("")
		// cid is added as a request parameter that selects which category's demos are returned.
		RxUtils.bindLifecycle(
				ApiClient.post("/index/template_demo/list").add("cid", cid).asResponseList(CountNumDemoBean::class.java),
				view.lifecycleProvider
		).subscribe(
				{ data ->
					view.hideLoading()
					view.showTemplateDemos(data)
				},
				{ t ->
					view.hideLoading()
					view.showError(ThrowableParser.parse(t))
				}
		)
	}

	override fun loadTemplateSamples(cid: Int) {
		attachedView().showLoading("")
		// Same flow as loadTemplateDemos, but against the template list endpoint with sample
		// beans.
		RxUtils.bindLifecycle(
				ApiClient.post("/index/Statisticalquantity/templateList")
						.add("cid", cid)
						.asResponseList(CountNumSampleBean::class.java),
				view.lifecycleProvider
		).subscribe(
				{ data ->
					attachedView().hideLoading()
					attachedView().showTemplateSamples(data)
				},
				{ t ->
					attachedView().showError(ThrowableParser.parse(t))
					// Here the error is shown before the indicator is hidden, the reverse of the
					// order used in the other loads.
					attachedView().hideLoading()
				}
		)
	}
}
