/*
 * Hosts the main three-page screen: a ViewPager2 holding the home, question bank and my fragments,
 * with a bottom TabLayout linked to it. onViewBinding builds the fragment list, sets it on the
 * pager and then attaches the tabs, in that order, because the tab mediator needs the pager's
 * adapter in place. It also initialises the YouDao SDK with this activity and an app key.
 */
package com.project.zhyapplication.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.milalia.fastdev.http.NullViewModel;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.ActivityMainBinding;
import com.project.zhyapplication.ui.home.HomeFragment;
import com.project.zhyapplication.ui.main.adapter.RecyclerAdapter;
import com.project.zhyapplication.ui.my.MyFragment;
import com.project.zhyapplication.ui.questionBank.QuestionBankFragment;
import com.youdao.sdk.app.YouDaoApplication;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding, NullViewModel> {
    /**
     * Filled once by initFragment and handed to RecyclerAdapter; its size also sets the offscreen
     * page limit.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        initFragment();
        initViewPager();
        initBottomNavBar();
        YouDaoApplication.init(this, "YOUR_YOUDAO_APP_KEY");
    }

    /**
     * The order here sets the page positions: 0 home, 1 question bank, 2 my. titleArray and
     * tabIcons must follow the same order.
     */
    private void initFragment() {
        fragmentList.add(new HomeFragment());
        fragmentList.add(new QuestionBankFragment());
        fragmentList.add(new MyFragment());
    }

    private void initViewPager() {
        viewbinding.viewPager.setAdapter(new RecyclerAdapter(getSupportFragmentManager(), getLifecycle(), fragmentList));
        // With the limit equal to the page count (3), every page stays alive once created instead
        // of being rebuilt when swiped out of view.
        viewbinding.viewPager.setOffscreenPageLimit(fragmentList.size());
        // The screen opens on position 1, the question bank page, rather than on the first tab.
        viewbinding.viewPager.setCurrentItem(1);
    }

    private void initBottomNavBar() {
        // titleArray and tabIcons are indexed by page position, so each needs an entry for every
        // fragment; a fourth page without one would fail with an index error in onConfigureTab.
        final String[] titleArray = {"主页", "题库", "我的"};
        TabLayout bottomNavigationBar = viewbinding.bottomNavigationBar;
        ViewPager2 viewPager = viewbinding.viewPager;
        int[] tabIcons = {R.drawable.bottom_tab_icon_home, R.drawable.bottom_tab_icon_tk, R.drawable.bottom_tab_icon_my};
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(bottomNavigationBar, viewPager,
            new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(titleArray[position]);
                    tab.setIcon(tabIcons[position]);
                }
            });
        // attach() links tabs and pages in both directions and requires the pager's adapter to be
        // set already, which initViewPager has done.
        tabLayoutMediator.attach();
    }

    @Override
    protected void observers() {

    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    public void onViewDestroy() {

    }
}
