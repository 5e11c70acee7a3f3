package app.track

import app.storage.MmkvKvStore
import app.storage.mmkvString

/** The tracked events not yet reported, as the JSON list Track.kt appends to and uploads; "" once sent. */
object TrackStorageManager : MmkvKvStore("TrackStorageManager") {
    var trackJson by mmkvString()
}
