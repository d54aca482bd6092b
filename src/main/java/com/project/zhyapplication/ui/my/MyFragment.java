/*
 * Builds the profile tab: it shows the stored user name and gives four rows click handlers that
 * each open one screen (profile details, wallet, settings, feedback). All four handlers share one
 * shape, an Intent built from the host activity with FLAG_ACTIVITY_NEW_TASK, so a new row is added
 * by copying one block.
 */
package com.project.zhyapplication.ui.my;

import android.content.Intent;

import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.ui.BaseFragment;
import com.milalia.utils.SPUtil;
import com.project.zhyapplication.databinding.FragmentMyBinding;
import com.project.zhyapplication.ui.myFeedback.MyFeedbackActivity;
import com.project.zhyapplication.ui.myInfoUpdate.MyInfoUpdateActivity;
import com.project.zhyapplication.ui.mySetting.MySettingActivity;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;

public class MyFragment extends BaseFragment<FragmentMyBinding> {
    @Override
    public FragmentMyBinding getViewBinding() {
        return FragmentMyBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewBinding() {
        // The host activity from getActivity() is the Intent's context, so each of these handlers
        // relies on the fragment being attached when the click arrives.
        fragmentbinding.myInfo.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent =  new Intent(getActivity(), MyInfoUpdateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The name is read once when the view is bound, so a name changed later in storage shows
        // only after the view is rebuilt.
        fragmentbinding.userName.setText(SPUtil.getString("userName"));
        fragmentbinding.myMoney.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent =  new Intent(getActivity(), MyWalletActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        fragmentbinding.mySetting.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent =  new Intent(getActivity(), MySettingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        fragmentbinding.myFeedback.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent =  new Intent(getActivity(), MyFeedbackActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onViewDestroy() {

    }
}
