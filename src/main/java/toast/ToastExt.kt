package toast

/** Shows this text as a short toast. */
fun String.showToast() = ToastUtils2.showToast(this)
