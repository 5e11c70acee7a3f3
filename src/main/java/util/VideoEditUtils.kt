package util

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.nio.ByteBuffer

/**
 * Edits of a made video off the main thread; the callback hears on the main thread.
 * addWatermark is a stand-in: drawing a picture into every frame needs a video renderer and
 * encoder pipeline (the app's video SDK), which this build does not carry; it reports that the
 * mark could not be applied, and its callers save the unmarked copy as they do on any failure.
 */
object VideoEditUtils {

    interface CompressCallback {
        fun onStart()
        fun onProgress(progress: Int)
        fun onSuccess(outputPath: String)
        fun onError(errorMessage: String)
    }

    /** Copies the video's sound track, unchanged, into an MP4 file at audioPath (the call-show ringtone). */
    @JvmStatic
    fun extractAudio(videoPath: String, audioPath: String, callback: CompressCallback) {
        callback.onStart()
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<String>() {
            override fun doInBackground(): String {
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(videoPath)
                    val track = (0 until extractor.trackCount).first {
                        extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/")
                    }
                    extractor.selectTrack(track)
                    File(audioPath).parentFile?.mkdirs()
                    val muxer = MediaMuxer(audioPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                    val outTrack = muxer.addTrack(extractor.getTrackFormat(track))
                    muxer.start()
                    val buffer = ByteBuffer.allocate(1 shl 20)
                    val info = MediaCodec.BufferInfo()
                    while (true) {
                        info.size = extractor.readSampleData(buffer, 0)
                        if (info.size < 0) break
                        info.offset = 0
                        info.presentationTimeUs = extractor.sampleTime
                        info.flags = extractor.sampleFlags
                        muxer.writeSampleData(outTrack, buffer, info)
                        extractor.advance()
                    }
                    muxer.stop()
                    muxer.release()
                } finally {
                    extractor.release()
                }
                return audioPath
            }

            override fun onSuccess(result: String) = callback.onSuccess(result)

            override fun onFail(t: Throwable) {
                File(audioPath).delete()
                callback.onError(t.message ?: "extract audio failed")
            }
        })
    }

    @JvmStatic
    fun addWatermark(videoPath: String, watermarkPath: String?, outputPath: String, callback: CompressCallback) {
        callback.onStart()
        ThreadUtils.runOnUiThread { callback.onError("no video renderer to mark $videoPath with $watermarkPath into $outputPath") }
    }
}
