/*
 * Shows a centred popup in which the user picks through nested CascadeItemModel levels, one tab
 * per level. The tab titles and placeholder fragments in titles and fragments are bound to
 * tabLayout and viewPager by TabLayoutUtil. selectData keeps each tab's item list, and the single
 * RecyclerView shows the list of the selected tab. Picking an item first trims the tabs after the
 * current one, then records the item's name and code. If the item has children, a tab for them is
 * added. Otherwise the joined names and codes go to ClickListener.ok and the popup closes.
 */
package com.milalia.CascadePicker;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.milalia.CascadePicker.adapter.CascadePickerAdapter;
import com.milalia.CascadePicker.model.CascadeItemModel;
import com.milalia.utils.OneItemClickListener;
import com.milalia.utils.TabLayoutUtil;
import com.milalia.widget.R;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PopCascadePicker extends CenterPopupView {

    public interface ClickListener {
        void ok(String nameResult, String codeResult);
    }

    /**
     * Separator placed between the picked names, and between the picked codes, when they are
     * joined.
     */
    String JoinKey = "";
    List<CascadeItemModel> data = new ArrayList<>();
    /**
     * One item list per tab, in the same order as titles and fragments.
     */
    List<List<CascadeItemModel>> selectData = new ArrayList<>();
    public CascadePickerAdapter cascadePickerAdapter = new CascadePickerAdapter();
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    public RecyclerView ContentList;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;

    /**
     * One entry per picked level: entry i is the pick made on tab i, which opened tab i+1.
     */
    List<String> resultNames = new ArrayList<>();
    List<String> resultCodes = new ArrayList<>();

    Context context;
    ClickListener clickListener;

    public PopCascadePicker(Context context, List<CascadeItemModel> data, String joinKey, ClickListener clickListener ) {
        super(context);
        this.context = context;
        this.data = data;
        this.JoinKey = joinKey;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_cascade_picker;
    }

    /**
     * Notifying both the pager adapter and the tab layout before setCurrentTab lets the new last
     * index exist when it is selected. The list then shows only the new level's items.
     */
    public void addTab(List<CascadeItemModel> data) {
        titles.add("请选择");
        fragments.add(new Fragment());
        viewPager.getAdapter().notifyDataSetChanged();
        tabLayout.notifyDataSetChanged();
        cascadePickerAdapter.setNewInstance(null);
        cascadePickerAdapter.addData(data);
        selectData.add(data);

        tabLayout.setCurrentTab(titles.size() - 1, false);

        tabLayout.smoothScrollTo(tabLayout.getMaxScrollAmount() , 0);
    }

    /**
     * Walks down from the last tab to one past the current tab, so each removal leaves lower
     * indexes unshifted. For tab i it also drops pick i-1, the pick that opened it. With tabs 0 to
     * 3 and tab 1 selected, tabs 3 and 2 and picks 2 and 1 go, leaving pick 0.
     */
    public void removeTab() {
        for (int i = selectData.size() - 1; i > tabLayout.getCurrentTab(); i--) {

            resultNames.remove(i -1 );
            resultCodes.remove(i -1 );

            titles.remove(i);
            fragments.remove(i);
            tabLayout.removeView(tabLayout.getTitleView(i));

            selectData.remove(i);
        }

        viewPager.getAdapter().notifyDataSetChanged();
        tabLayout.notifyDataSetChanged();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        // The cast needs the popup's context to be a FragmentActivity, or it throws
        // ClassCastException.
        TabLayoutUtil.init(((FragmentActivity)getContext()).getSupportFragmentManager(), tabLayout,viewPager,titles,fragments);
        // The first tab must be added after tabLayout and viewPager are found and bound, since
        // addTab notifies both.
        addTab(data);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                tabLayout.setCurrentTab(position,true);
                // The list is refilled with the stored items of the tapped tab.
                cascadePickerAdapter.setNewInstance(null);
                cascadePickerAdapter.addData(selectData.get(position));

                tabLayout.smoothScrollTo(tabLayout.getMeasuredWidth() , 0);
            }

            @Override
            public void onTabReselect(int position) {
                
            }
        });
        ContentList = findViewById(R.id.ContentList);
        ContentList.setAdapter(cascadePickerAdapter);


        // 列表初始化
        ContentList.setLayoutManager(new LinearLayoutManager(getContext()));
        cascadePickerAdapter.setOnItemClickListener(new OneItemClickListener() {

            @Override
            protected void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CascadeItemModel item = (CascadeItemModel) adapter.getData().get(position);


                // Picking on an earlier tab first drops the later tabs and their choices, so the
                // new pick replaces them.
                if(selectData.size() > 1){
                    // With a single tab there is nothing after it to trim.
                    removeTab();
                }

                resultNames.add(item.getName());
                resultCodes.add(item.getCode());

                System.out.println("--------------------------------------------------------");
                System.out.println(resultNames.stream().map(String::valueOf).collect(Collectors.joining(JoinKey)));
                System.out.println(resultCodes.stream().map(String::valueOf).collect(Collectors.joining(JoinKey)));
                System.out.println("size=="+item.getChildren().size());


                // A leaf ends the picking. With names A and B and JoinKey "/", ok receives "A/B".
                if(item.getChildren().size() == 0){
                    clickListener.ok(resultNames.stream().map(String::valueOf).collect(Collectors.joining(JoinKey)),resultCodes.stream().map(String::valueOf).collect(Collectors.joining(JoinKey)));
                    dialog.dismiss();
                }else{
                    // After trimming, the last tab is the one just picked from, so its placeholder
                    // title becomes the picked name before the child tab is added.
                    titles.set(titles.size() - 1, item.getName() );
                    addTab(item.getChildren());
                }
            }
        });

    }

    @Override
    public BasePopupView show() {
        // Fresh lists and an empty adapter make a reshown popup start with no picks.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        resultNames = new ArrayList<>();
        resultCodes = new ArrayList<>();
        cascadePickerAdapter.setNewInstance(null);
        return super.show();
    }

    @Override
    protected int getPopupHeight() {
        // 85% of the screen height, truncated to whole pixels.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

}
