/*
 * Activity base that fills a ViewPager2 while binding. The subclass supplies the pager and picks
 * an ADAPTER_STYLE. onViewBinding then either wraps the fragment count and per-position fragment
 * methods in a FragmentStateAdapter, or installs the subclass's own RecyclerView adapter.
 * onViewPagerViewBinding runs last, after the adapter is set.
 */
package com.milalia.fastdev.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public abstract class BaseViewPagerActivity<T extends ViewBinding, M extends BaseViewModel> extends BaseActivity<T, M> {

    ViewPager2 viewPager;

    @Override
    public void onViewBinding() {
        viewPager = getViewPagerView();
        if (viewPager == null) {
            throwExcption("BaseViewPagerActivity xml have not a id = viewPager ");
        }
        ADAPTER_STYLE adapterStyle = getAdapterStyle();
        // If getAdapterStyle returns null, neither branch matches and no adapter is set here.
        if (adapterStyle == ADAPTER_STYLE.FRAGMENT) {
            // Bound to this activity; ViewPager2 calls both methods on demand, so the page count
            // and each page's fragment are asked of the subclass whenever the pager needs them.
            viewPager.setAdapter(new FragmentStateAdapter(this) {
                @Override
                public Fragment createFragment(int position) {
                    return getFragmentStyleByPosition(position);
                }

                @Override
                public int getItemCount() {
                    return getFragmentStyleCount();
                }
            });
        } else if (adapterStyle == ADAPTER_STYLE.VIEW) {
            viewPager.setAdapter(getViewStyleAdapter());
        }

        onViewPagerViewBinding();


    }


    /**
     * 需要在这个方法 return 对应的 viewPager 因为 我们需要将BaseViewPager的Adapter自动赋值
     */
    public abstract ViewPager2 getViewPagerView();

    /**
     * 当 getFragmentStyle 时候需要return 0以上的值
     */
    public abstract int getFragmentStyleCount();

    /**
     * 当 getViewStyle 时候需要return 具体的值
     */
    public abstract RecyclerView.Adapter getViewStyleAdapter();


    /**
     * 当 getFragmentStyle 时候需要return 具体的值
     */
    public abstract Fragment getFragmentStyleByPosition(int position);


    public abstract void onViewPagerViewBinding();

    /**
     * 使用什么模式ViewPager Adapter
     */
    public abstract ADAPTER_STYLE getAdapterStyle();


    public enum ADAPTER_STYLE {VIEW, FRAGMENT}


}
