package parcel.support

import android.os.Parcelable

// Reads the static CREATOR field of the reified Parcelable type.
@Throws(IllegalAccessException::class, NoSuchFieldException::class)
inline fun <reified T : Parcelable> createParcelableCreator(): Parcelable.Creator<T> {
    // getDeclaredField ignores inherited fields, so T itself must declare CREATOR, or
    // NoSuchFieldException is thrown.
    val field = T::class.java.getDeclaredField("CREATOR")
    // The null receiver reads the static field. A value of the wrong type becomes null, and
    // requireNotNull then throws IllegalArgumentException.
    val cast = field[null] as? Parcelable.Creator<T>?
    requireNotNull(cast) { "Could not access CREATOR field in class " + T::class.simpleName }

    return cast
}
