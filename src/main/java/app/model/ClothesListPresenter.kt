package app.model

/**
 * Told when a Realm write has finished.
 */
fun interface ClothesListPresenter {
    fun success()
}
