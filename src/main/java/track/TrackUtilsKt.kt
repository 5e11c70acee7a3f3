/*
 * Records track events for activities and fragments into a JSON list cached in TrackStorage, and
 * uploads that list. Each record call reads the whole cached list, appends one TrackBean, writes
 * it back and, past 50 entries, calls postTrackData. On a successful upload, clearSentTracks
 * removes only the uploaded events, so events recorded while the request was pending survive. An
 * activity's track source is a tag on its decor view, and fragments read their names and source
 * from themselves and their host activity.
 */
package track

import android.app.Activity
import android.view.View

import androidx.fragment.app.Fragment

import com.elvivan.module.common.R
import com.elvivan.module.common.bean.TrackBean

import app.util.BeanConverter

import app.http.ApiClient

import com.google.gson.reflect.TypeToken

import app.helper.AppConfig

import app.network.HeaderStore
import app.network.ResponseConverter

import com.blankj.utilcode.util.AppUtils

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

fun Activity.setActivityName(value: String) {
    // 名称取自类名，这里不保存
}

fun Activity.getActivityName(): String {
    return this.javaClass.simpleName
}

/**
 * Stored as a tag on the decor view, where getActivityTrackFrom reads it back.
 */
fun Activity.setActivityTrackFrom(value: String?) {
    this.window.decorView.setViewTrackFrom(value)
}

fun Activity.getActivityTrackFrom(): String? {
    return this.window.decorView.getViewTrackFrom()
}

/**
 * The fragment setters do nothing; the getters below derive values from class names and the host
 * activity.
 */
fun Fragment.setFragmentName(value: String) {
    // 名称取自类名，这里不保存
}

fun Fragment.setFragmentActivityName(value: String?) {
    // 名称取自所在 activity，这里不保存
}

fun Fragment.setFragmentTrackFrom(value: String?) {
    // 来源取自所在 activity，这里不保存
}

fun Fragment.getFragmentClassName(): String {
    return javaClass.simpleName
}

fun Fragment.getFragmentActivityName(): String? {
    // Null while the fragment is not attached to an activity.
    return activity?.javaClass?.simpleName
}

fun Fragment.getFragmentTrackFrom(): String? {
    return activity?.getActivityTrackFrom()
}

/**
 * Reads and rewrites the full cached list on every call, so the 51st entry triggers a flush.
 * Returns the fragment for chaining.
 */
fun Fragment.recordFragmentEvent(event_type: String, event_name: String): Fragment {
    val list: MutableList<TrackBean> = when {
        TrackStorage.TrackJson.isNullOrEmpty() -> arrayListOf()
        else -> {
            BeanConverter.fromJson(
                TrackStorage.TrackJson, object : TypeToken<MutableList<TrackBean>>() {}.type
            )
        }
    }

    list.add(
        TrackBean(
            getFragmentActivityName(),
            getFragmentTrackFrom(),
            getFragmentClassName(),
            event_type,
            event_name
        )
    )

    val json = BeanConverter.toJson(list)
    TrackStorage.TrackJson = json

    if (list.size > 50) {
        flushTrackFragment()
    }

    return this
}

fun Activity.recordActivityEvent(event_type: String, event_name: String): Activity {
    val list: MutableList<TrackBean> = when {
        TrackStorage.TrackJson.isNullOrEmpty() -> arrayListOf()
        else -> {
            BeanConverter.fromJson(
                TrackStorage.TrackJson, object : TypeToken<MutableList<TrackBean>>() {}.type
            )
        }
    }

    // Activity events carry an empty fragment name.
    list.add(
        TrackBean(
            getActivityName(),
            getActivityTrackFrom(),
            "",
            event_type,
            event_name
        )
    )

    val json = BeanConverter.toJson(list)
    TrackStorage.TrackJson = json

    if (list.size > 50) {
        flushTrackActivity()
    }

    return this
}

fun Fragment.setFragmentVisible(value: Boolean) {
    // Saved as the string "true" or "false"; with no view, nothing is stored and isFragmentVisible
    // returns false.
    view?.setTag(R.id.tag_fragment_visible, value.toString())
}

fun Fragment.isFragmentVisible(): Boolean {
    return (view?.getTag(R.id.tag_fragment_visible) as? String) == "true"
}

fun View.setViewTrackFrom(value: String?) {
    setTag(R.id.tag_mTrack_from, value)
}

fun View.getViewTrackFrom(): String? {
    return getTag(R.id.tag_mTrack_from) as? String
}

fun Fragment.flushTrackFragment() {
    postTrackData()
}

fun Activity.flushTrackActivity() {
    postTrackData()
}

@OptIn(ExperimentalStdlibApi::class)
@JvmName(name = "postAllNode")
fun postTrackData() {
    if (TrackStorage.TrackJson.isNullOrEmpty()) {
        return
    }

    // Snapshot of exactly what is uploaded, so only these events are cleared later even if more
    // are recorded before the response.
    val sent = TrackStorage.TrackJson
    // The membertype header is "1", "2" or "3" for the first level check that passes, in that
    // order, else "0".
    val response =
        ApiClient.post("https://track.example/api/event/insertEventJson")
            .addHeader("userid", AppConfig.getUserId().toString())
            .addHeader("channel", HeaderStore.packageChannel)
            .addHeader("userchannel", AppConfig.getUserChannel())
            .addHeader("versioncode", AppUtils.getAppVersionCode().toString())
            .addHeader("registertime", AppConfig.getRegisterTime())
            .addHeader(
                "membertype",
                if (AppConfig.isMemberLevel1()) "1" else
                    if (AppConfig.isMemberLevel2()) "2" else
                        if (AppConfig.isMemberLevel3()) "3" else "0"
            )
            .add("data", sent)

    // 上报成功后清空本地缓存的轨迹
    response.toObservable(ResponseConverter<String>(typeOf<String>().javaType)).subscribe({
        // Upload errors are ignored, so the cache stays and is resent on the next flush.
        clearSentTracks(sent)
    }, { })
}

/** Removes from the cache the events an upload of [sent] carried; events recorded since stay. */
fun clearSentTracks(sent: String?) {
    val type = object : TypeToken<MutableList<TrackBean>>() {}.type
    val sentList: MutableList<TrackBean> = BeanConverter.fromJson(sent, type)
    val current: MutableList<TrackBean> = when {
        TrackStorage.TrackJson.isNullOrEmpty() -> arrayListOf()
        else -> BeanConverter.fromJson(TrackStorage.TrackJson, type)
    }
    // Largest n where the first n current events equal the last n sent events; n = 0 always
    // matches, so first cannot throw. For example, with sent [A,B] and current [A,B,C], n = 2
    // matches and done = 2.
    val done = (minOf(sentList.size, current.size) downTo 0).first { n -> current.take(n) == sentList.takeLast(n) }
    // Empties the key when every cached event was sent; otherwise keeps the rest, [C] in the
    // example.
    TrackStorage.TrackJson = if (done == current.size) "" else BeanConverter.toJson(current.drop(done))
}
