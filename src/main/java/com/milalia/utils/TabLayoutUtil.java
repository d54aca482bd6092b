/*
 * Connects a SlidingTabLayout to a ViewPager that shows the given fragments with matching titles.
 * The adapter must be set before setViewPager so the tab layout can read the pages.
 */
package com.milalia.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

public class TabLayoutUtil {

    public static void  init(FragmentManager manager, SlidingTabLayout tabLayout, ViewPager viewPager,List<String> titleList,List<Fragment> Fragments) {
        viewPager.setAdapter(new ViewPagerAdapter(manager, Fragments, titleList));
        viewPager.setCurrentItem(0);  //默认打开第一个选项卡
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(Fragments.size());
        tabLayout.setViewPager(viewPager); //TabLayout关联ViewPager
    }
}
