// Stand-in for the video item of the app's player library (ExoPlayer's media item under another name): one video by its URI.
package media

import android.net.Uri

class VideoItem private constructor(val source: Source) {
    class Source(val uri: Uri)

    companion object {
        @JvmStatic
        fun fromUri(uri: Uri) = VideoItem(Source(uri))
    }
}
