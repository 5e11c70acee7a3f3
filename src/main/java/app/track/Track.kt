/*
 * Records user events from activities and fragments in a JSON list held by TrackStorage, and
 * uploads them. Each record call parses the stored list, appends a TrackBean with screen name,
 * origin tag and event, and writes the whole list back. Once more than 50 events are stored,
 * postAllNode is called. The origin string and fragment visibility are kept as view tags.
 * postAllNode sends the cached JSON as one form field, and on success ClearTagConsumer removes
 * only the events that were sent.
 */
package app.track

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import app.http.ApiClient
import track.TrackStorage
import track.clearSentTracks
import app.network.ChannelConfig
import app.network.ResponseParser
import app.settings.AppSettings
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.AppUtils
import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.TrackBean
import io.reactivex.rxjava3.functions.Consumer
import kotlin.jvm.JvmName
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 记录事件
 */
fun Activity.trackActivityEvent(event_type: String, event_name: String): Activity {
    // A missing or empty stored string starts a fresh list; otherwise the whole cache is parsed,
    // so each call reads and rewrites all stored events.
    val list = TrackStorage.TrackJson?.takeIf { it.isNotEmpty() }?.let {
        GsonUtils.fromJson<MutableList<TrackBean>>(TrackStorage.TrackJson,
            object : TypeToken<MutableList<TrackBean>>() {}.type)!!
    } ?: mutableListOf()
    // Activity events carry an empty string as the fragment name.
    list.add(TrackBean(this.activityName,this.activityTrackFrom,"",event_type, event_name))
    val json = GsonUtils.toJson(list)
    TrackStorage.TrackJson = json
    // At 51 stored events the upload starts; events stay stored until a response clears them, so
    // each further call posts again while the count is over 50.
    if (list.size > 50) {
        postAllNode()
    }
    return this
}

val Activity.activityName: String
    get() = this::class.java.simpleName

/**
 * Null when no origin tag was set on the decor view.
 */
val Activity.activityTrackFrom
    get() =  this.window.decorView.getViewTrackFrom()
fun View.getViewTrackFrom() = getTag(R.id.tag_mTrack_from) as? String

fun Activity.setActivityTrackFrom(from:String?){
    this.window.decorView.setViewTrackFrom(from)
}
fun View.setViewTrackFrom(from:String?){
    setTag(R.id.tag_mTrack_from,from)
}

/**
 * 显示隐藏
 */
fun Fragment.setFragmentVisible(visible:Boolean){
    // Stored as the string "true" or "false"; does nothing while the fragment has no view.
    view?.setTag(R.id.tag_fragment_visible, visible.toString())
}

/**
 * False both when there is no view and when the tag was never set.
 */
fun Fragment.isFragmentVisible() = (view?.getTag(R.id.tag_fragment_visible) as? String) == "true"


val Fragment.hostActivityName
    get() = activity?.activityName
val Fragment.fragmentName: String
    get() = this::class.java.simpleName

/**
 * Fragments reuse the host activity's origin tag; null when not attached to an activity.
 */
val Fragment.fragmentTrackFrom
    get() =  activity?.activityTrackFrom

fun Fragment.setFragmentTrack(from:String?){

}
fun Fragment.recordFragmentEvent(event: String?){

}

fun Activity.checkActivityValue(value: String){

}
fun Fragment.checkFragmentValue(value: String){

}
fun Fragment.trackFragmentEvent(event_type: String, event_name: String):Fragment {
    val list = TrackStorage.TrackJson?.takeIf { it.isNotEmpty() }?.let {
        GsonUtils.fromJson<MutableList<TrackBean>>(TrackStorage.TrackJson,
            object : TypeToken<MutableList<TrackBean>>() {}.type)!!
    }?: mutableListOf()
    // Host name and origin are null when the fragment is detached.
    list.add(TrackBean(this.hostActivityName,this.fragmentTrackFrom,this.fragmentName,event_type, event_name))
    val json = GsonUtils.toJson(list)
    TrackStorage.TrackJson = json
    if (list.size > 50) {
        postAllNode()
    }
    return this
}

/**
 * 上报全部缓存事件，成功后清空缓存
 */
@OptIn(ExperimentalStdlibApi::class)
@JvmName("postAllNode")
fun postAllNode() {
    // The exact string sent is passed to ClearTagConsumer; the error callback is empty, so failed
    // uploads leave the cache for the next attempt.
    TrackStorage.TrackJson?.takeIf { it.isNotEmpty() }?.let {
        ApiClient.postForm(System.getProperty("app.tracking.url", "https://tracking.example") + "/api/event/insertEventJson")
            .add("userid",AppSettings.getTimeValue().toString())
            .add("channel", ChannelConfig.getChannel())
            .add("userchannel", AppSettings.getLanguageTag())
            .add("versioncode", AppUtils.getAppVersionCode().toString())
            .add("registertime", AppSettings.getUserNickname())
            .add("membertype", if(AppSettings.isVip) "1" else if(AppSettings.isVibrateEnabled()) "2" else if(AppSettings.isAutoPlay()) "3" else  "0")
            .add("data", it)
            .asParser(ResponseParser<String>(typeOf<String>().javaType))
            .subscribe(ClearTagConsumer(it), { })
    }
}
fun Activity.reportActivity(){
    postAllNode()
}
fun Fragment.reportFragment(){
    postAllNode()
}
private class ClearTagConsumer(private val sent: String) : Consumer<Any> {
    override fun accept(t: Any) {
        // The parsed response is cast to String, but only the request's own snapshot decides what
        // gets cleared.
        clearTrackFrom(t as String)
    }

    private fun clearTrackFrom(t: String){
        // Only the events this request carried leave the cache; events recorded since stay.
        clearSentTracks(sent)
    }
}
