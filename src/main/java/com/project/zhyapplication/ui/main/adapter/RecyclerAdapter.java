/*
 * ViewPager2 adapter that serves the fragments of a given list in list order. The page count is
 * the list's size.
 */
package com.project.zhyapplication.ui.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 的页面, 按列表顺序
 */
public class RecyclerAdapter extends FragmentStateAdapter {
    private final List<Fragment> fragmentList;

    public RecyclerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragmentList) {
        super(fragmentManager, lifecycle);
        this.fragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the fragment already held in the list at this position; nothing new is created
        // here.
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
