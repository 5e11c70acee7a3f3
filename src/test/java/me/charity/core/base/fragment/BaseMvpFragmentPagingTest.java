/*
 * Calls BaseMvpFragment.setPagingData2 directly with a bare refresh layout and list adapter.
 * Before each call, the test sets the fragment's page field by hand to stand for how far load-more
 * has advanced. It checks that the first page fills the adapter and a later page appends. A null
 * page, standing for a failed load, steps page back on later pages but clears the rows on page 1.
 */
package me.charity.core.base.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

import me.charity.core.base.mvp.BasePagingBean;
import mvp.BasePresenter;
import mvp.MvpView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** How a paged list screen keeps its page number and rows as pages arrive or fail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMvpFragmentPagingTest {
    /**
     * last sets the nothing flag; every call in this test passes false, so no page is marked
     * final.
     */
    private static BasePagingBean<String> page(boolean last, String... rows) {
        BasePagingBean<String> bean = new BasePagingBean<>();
        bean.setData(new ArrayList<>(Arrays.asList(rows)));
        bean.setNothing(last);
        return bean;
    }

    @Test
    public void laterPagesAppendAndAFailedPageIsAskedForAgain() {
        // Neither the layout nor the adapter is attached to a screen; they only receive the calls
        // setPagingData2 makes on them.
        SmartRefreshLayout layout = new SmartRefreshLayout(RuntimeEnvironment.getApplication());
        BaseQuickAdapter<String, BaseViewHolder> adapter =
                new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
                    @Override
                    protected void convert(BaseViewHolder holder, String item) {
                    }
                };
        // The test sits in the fragment's package, so it can read and set page directly on this
        // instance.
        BaseMvpFragment<ViewBinding, MvpView, BasePresenter<MvpView>> screen =
                new BaseMvpFragment<ViewBinding, MvpView, BasePresenter<MvpView>>() {
                };

        // Page is not set before this first call; the two rows become the adapter's whole data.
        screen.setPagingData2(layout, adapter, page(false, "a", "b"));
        assertEquals(Arrays.asList("a", "b"), adapter.getData());

        // Page 2's rows are appended after page 1's, giving a, b, c.
        screen.page = 2;
        screen.setPagingData2(layout, adapter, page(false, "c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());

        // Page 3 fails: the rows stay, and the next load-more asks for page 3 again.
        screen.page = 3;
        screen.setPagingData2(layout, adapter, null);
        assertEquals(2, screen.page);
        assertEquals(3, adapter.getData().size());

        // A failed first page empties the list and stays on page 1.
        screen.page = 1;
        screen.setPagingData2(layout, adapter, null);
        assertEquals(1, screen.page);
        assertEquals(0, adapter.getData().size());
    }
}
