// Stand-in for SmartViewPager2Adapter (com.smart.adapter): a FragmentStateAdapter for a ViewPager2 that shows each
// item in a new fragment of the class registered for the item's fragment type, and hands the fragment its item.
// Built either by the constructor or by the nested Builder.
package com.smart.adapter;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class SmartViewPager2Adapter<T> extends FragmentStateAdapter {
    private final List<T> items = new ArrayList<>();
    private final SparseArray<Class<? extends Fragment>> fragments = new SparseArray<>();
    private ViewPager2 viewPager;

    public SmartViewPager2Adapter(FragmentActivity activity, ViewPager2 viewPager) {
        super(activity);
        bind(viewPager);
    }

    public SmartViewPager2Adapter(Fragment fragment, ViewPager2 viewPager) {
        super(fragment);
        bind(viewPager);
    }

    private SmartViewPager2Adapter(FragmentActivity activity, Fragment fragment) {
        super(activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager(),
                activity != null ? activity.getLifecycle() : fragment.getLifecycle());
    }

    private void bind(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        viewPager.setAdapter(this);
    }

    /** No edge glow when a swipe goes past the first or last page. */
    public SmartViewPager2Adapter<T> overScrollNever() {
        viewPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);
        return this;
    }

    /** Whether the user can swipe between pages. */
    public SmartViewPager2Adapter<T> canScroll(boolean canScroll) {
        viewPager.setUserInputEnabled(canScroll);
        return this;
    }

    public SmartViewPager2Adapter<T> setOffscreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    /** How near the end a page must be to ask for more items; the app asks for none, so nothing is loaded. */
    public SmartViewPager2Adapter<T> setPreLoadLimit(int limit) {
        return this;
    }

    /** Registers the fragment class that shows items of this fragment type. */
    public SmartViewPager2Adapter<T> addFragment(int fragmentType, Class<? extends Fragment> fragmentClass) {
        fragments.put(fragmentType, fragmentClass);
        return this;
    }

    /** Adds items after those shown. */
    public SmartViewPager2Adapter<T> addData(List<? extends T> data) {
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
        return this;
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Fragment createFragment(int position) {
        T item = items.get(position);
        int type = item instanceof SmartFragmentTypeExEntity
                ? ((SmartFragmentTypeExEntity) item).getFragmentType() : fragments.keyAt(0);
        Class<? extends Fragment> fragmentClass = fragments.get(type);
        if (fragmentClass == null) {
            throw new IllegalStateException("No fragment added for fragment type " + type);
        }
        Fragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + fragmentClass.getName(), e);
        }
        if (fragment instanceof SmartFragmentImpl) {
            ((SmartFragmentImpl<T>) fragment).setBean(item);
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Collects the settings, then builds the adapter on a ViewPager2. */
    public static class Builder<T> {
        private final SmartViewPager2Adapter<T> adapter;
        private final List<Consumer<SmartViewPager2Adapter<T>>> settings = new ArrayList<>();

        public Builder(FragmentActivity activity) {
            adapter = new SmartViewPager2Adapter<>(activity, (Fragment) null);
        }

        public Builder(Fragment fragment) {
            adapter = new SmartViewPager2Adapter<>(null, fragment);
        }

        public Builder<T> overScrollNever() {
            settings.add(SmartViewPager2Adapter::overScrollNever);
            return this;
        }

        public Builder<T> canScroll(boolean canScroll) {
            settings.add(adapter -> adapter.canScroll(canScroll));
            return this;
        }

        public Builder<T> setOffscreenPageLimit(int limit) {
            settings.add(adapter -> adapter.setOffscreenPageLimit(limit));
            return this;
        }

        public Builder<T> addFragment(int fragmentType, Class<? extends Fragment> fragmentClass) {
            adapter.addFragment(fragmentType, fragmentClass);
            return this;
        }

        public SmartViewPager2Adapter<T> build(ViewPager2 viewPager) {
            adapter.bind(viewPager);
            for (Consumer<SmartViewPager2Adapter<T>> setting : settings) {
                setting.accept(adapter);
            }
            return adapter;
        }
    }
}
