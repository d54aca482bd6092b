/*
 * Screen that searches questions by text and shows each match with its correct options marked. A
 * search can start from the "searchText" intent extra, the search button or the keyboard's editor
 * action, and each one calls the view model's search. The observed result replaces the adapter's
 * rows and switches between the list and the no-data view. Each delivered result also requests the
 * search count, which is cached in SPUtil under "subjectNum".
 */
package com.project.zhyapplication.ui.subjectSearch;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lxj.xpopup.util.KeyboardUtils;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.databinding.ActivitySubjectSearchBinding;
import com.project.zhyapplication.ui.practice.model.PracticeModel;
import com.project.zhyapplication.ui.subjectSearch.adapter.SubjectSearchAdapter;
import com.project.zhyapplication.ui.subjectSearch.viewModel.SubjectSearchViewModel;

import java.util.ArrayList;

public class SubjectSearchActivity extends BaseActivity<ActivitySubjectSearchBinding, SubjectSearchViewModel> {

    private SubjectSearchAdapter adapter;
    /**
     * Rows added by the last non-empty result, kept so the observer can remove exactly those rows
     * from the adapter before showing the next result.
     */
    private ArrayList<PracticeModel> dataList;
    /**
     * Flag sent with every search; it starts as the "isPhoto" extra, which may be null, and
     * becomes "1" after the first manual search.
     */
    private String searchFlag;

    @Override
    public ActivitySubjectSearchBinding getViewBinding() {
        return ActivitySubjectSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {

      viewbinding.actionbar.setOnTitleBarListener(new OnTitleBarListener() {
          @Override
          public void onLeftClick(TitleBar titleBar) {
              OnTitleBarListener.super.onLeftClick(titleBar);
              finish();
          }
      });
      // Created here so the result observer always has a list to iterate, even before any search.
      dataList = new ArrayList<>();
      //搜索按钮
        viewbinding.subjectSearchSearchBtn.setOnClickListener(new OneClickListener() {
          @Override
          public void clickOneTime() {
              //点击了搜索按钮
              handleSearch(viewbinding.subjectSearchInput.getText().toString());
              // 隐藏键盘
              UtilsVoid.hideKeyboard(SubjectSearchActivity.this, getWindow().getDecorView().getRootView());
          }
      });
      //搜索回车
      viewbinding.subjectSearchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
          // Returning true consumes every editor action whatever its actionId, so any action key
          // from the keyboard starts a search.
          handleSearch(viewbinding.subjectSearchInput.getText().toString());
          KeyboardUtils.hideSoftInput(textView);
          return true;
      });

        //recyclerView
        adapter = new SubjectSearchAdapter();
        viewbinding.subjectSearchRecycler.recycler.setAdapter(adapter);
        viewbinding.subjectSearchRecycler.recycler.setLayoutManager(new LinearLayoutManager(this));
        //接收参数
        Intent intent = getIntent();
        // Only the first, automatic search uses this value; handleSearch overwrites it.
        searchFlag = intent.getStringExtra("isPhoto");
        String text = intent.getStringExtra("searchText");
        // Without a "searchText" extra nothing is searched until the user acts, and the screen
        // stays as the layout leaves it.
        if (text != null) {
            viewbinding.subjectSearchInput.setText(text);
            viewModel.search(text, searchFlag);
        }
    }

    private void handleSearch (String text) {
        // Manual searches always send flag "1", and the field keeps that value for every later
        // search.
        searchFlag = "1";
        viewModel.search(text, searchFlag);
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {

    }

    @Override
    protected void observers() {
        viewModel.getSearchResult().observe(this, res -> {
            //获取总搜索次数
            viewModel.getSearchNum();

            // Clears rows from the previous non-empty result one item at a time before the new
            // rows are shown.
            for (int i = 0; i < dataList.size(); i++) {
                adapter.remove(dataList.get(i));
            }
            if (res.size() > 0) {
                viewbinding.searchNoData.setVisibility(View.GONE);
                viewbinding.subjectSearchRecycler.setVisibility(View.VISIBLE);
                // A separate copy, so the next delivery knows which rows to remove.
                dataList = new ArrayList<>(res);
                adapter.addData(res);
                adapter.notifyDataSetChanged();
            } else {
                viewbinding.subjectSearchRecycler.setVisibility(View.GONE);
                viewbinding.searchNoData.setVisibility(View.VISIBLE);
            }
        });

        viewModel.getSearchNumResult().observe(this, res -> {
            //缓存搜索次数
            SPUtil.put("subjectNum", String.valueOf(res.getSortNum()));
        });
    }

    @Override
    public void onViewDestroy() {



    }
}
