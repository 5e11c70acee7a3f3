package app.adapter

import com.lxj.easyadapter.ViewHolder

/**
 * One item type in a multi-type list; the adapter picks the first binder whose isForViewType
 * returns true.
 */
interface ItemBinder<T> {
    /**
     * 根据布局文件ID获取布局
     */
    fun getLayoutId(): Int

    /**
     * 是否是这样的数据，根据数据类型判断
     */
    fun isForViewType(item: T, position: Int): Boolean

    /**
     * 将数据填充到item布局中
     */
    fun convert(holder: ViewHolder, item: T, position: Int)

    /**
     * 与上面不同的是，该方法多了一个payloads参数，支持局部刷新
     *
     * @param holder   ViewHolder
     * @param item   数据
     * @param position 列表位置
     * @param payloads  局部刷新的数据
     */
    fun convertWithPayloads(
        holder: ViewHolder, item: T, position: Int,
        payloads: List<Any>
    ) {
        // Default ignores payloads and rebinds the whole item, so partial refresh only happens if
        // a binder overrides this.
        convert(holder, item, position)
    }

}
