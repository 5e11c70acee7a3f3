package base

/**
 * Base of the beans that a pager shows, each page in the kind of fragment its type names.
 */
abstract class BaseBean {
    abstract fun getFragmentType(): Int
}
