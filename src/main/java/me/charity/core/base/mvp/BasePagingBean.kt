package me.charity.core.base.mvp

/**
 * One page of a list the server hands out: the page's items and nothing, which the server sets
 * when no further page follows.
 */
class BasePagingBean<T> {
    var data: MutableList<T>? = null
    var nothing = false

    fun hasNextPage(): Boolean = !nothing
}
