/*
 * Keeps several fragments in one container and shows one at a time. Construction adds every
 * fragment hidden, each in its own committed transaction, then selects index 0. setCurrentItem
 * commits one show or hide transaction per fragment and records the index that currentFragment
 * reads.
 */
package app.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentSwitcher(
    val mFragmentManager: FragmentManager,
    val mContainerViewId: Int,
    val mFragments: List<Fragment>
) {

    /**
     * 获取当前展示的fragment
     */
    val currentFragment: Fragment
        get() = mFragments[currentIndex]

    /**
     * 获取当前选中tab位置
     */
    var currentIndex = 0
        /**
         * Only setCurrentItem sets this, and it does no bounds check: an index outside mFragments
         * hides every fragment and makes currentFragment throw.
         */
        private set

    init {
        initFragments()
    }

    /**
     * 选中的fragment
     */
    fun setCurrentItem(index: Int) {
        for ((i, fragment) in mFragments.withIndex()) {
            val transaction = mFragmentManager.beginTransaction()
            if (i == index) {
                transaction.show(fragment)
            } else {
                transaction.hide(fragment)
            }
            transaction.commit()
        }
        currentIndex = index
    }

    /**
     * 初始化
     */
    fun initFragments() {
        for (fragment in mFragments) {
            mFragmentManager
                .beginTransaction()
                .add(mContainerViewId, fragment)
                .hide(fragment)
                .commit()
        }
        setCurrentItem(0)
    }
}
