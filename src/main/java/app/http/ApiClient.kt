package app.http

import rxhttp.wrapper.param.RxHttp

/**
 * The app's requests to its server (the base URL is HttpClientConfig.tag): gets, form posts and
 * file downloads, sent with RxHttp over OkHttp.
 */
object ApiClient {
    @JvmStatic fun get(url: String) = RxHttp.get(url)
    @JvmStatic fun getRaw(url: String) = RxHttp.get(url)
    @JvmStatic fun post(url: String) = RxHttp.postForm(url)
    @JvmStatic fun postForm(url: String) = RxHttp.postForm(url)
    @JvmStatic fun createForm(url: String) = RxHttp.postForm(url)
    @JvmStatic fun request(url: String) = RxHttp.postForm(url)

    /** A file at an absolute URL, to be saved with asDownload. */
    @JvmStatic fun download(url: String) = RxHttp.get(url)
    @JvmStatic fun createDownload(url: String) = RxHttp.get(url)
    @JvmStatic fun downloadImage(url: String) = RxHttp.get(url)
    @JvmStatic fun downloadRequest(url: String) = RxHttp.get(url)
}
