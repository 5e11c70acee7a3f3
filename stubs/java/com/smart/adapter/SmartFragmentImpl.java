// Stand-in for SmartViewPager2Adapter's fragment interface (com.smart.adapter): a page fragment gets its item before
// it is shown. The adapter calls setBean, which reaches whichever of the code's names for it a fragment overrides.
package com.smart.adapter;

public interface SmartFragmentImpl<T> {
    default void setBean(T bean) {
        setData(bean);
    }

    default void setData(T bean) {
        bindPage(bean);
    }

    default void bindPage(T bean) {
    }
}
