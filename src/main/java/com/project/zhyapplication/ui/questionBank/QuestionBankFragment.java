/*
 * Screen that gates practice and search features behind a chosen question-bank type and a
 * remaining search count, both read from SPUtil storage. Each feature click first runs
 * judgeSearchNum and/or judgeTypeSelect; a true result means the guard has already warned and
 * redirected, so the click stops there. Choosing a type happens in SubjectTypeBankActivity through
 * one shared result launcher, whose OK result refreshes the selector from the stored
 * subjectTypeTitle. onResume redraws the remaining-count labels each time the fragment resumes.
 */
package com.project.zhyapplication.ui.questionBank;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.milalia.fastdev.base.BasePermission;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.ui.BaseFragment;
import com.milalia.utils.SPUtil;
import com.milalia.utils.UtilsVoid;
import com.project.zhyapplication.databinding.FragmentQuestionBankBinding;
import com.project.zhyapplication.ui.errorType.ErrorTypeActivity;
import com.project.zhyapplication.ui.main.CameraPreview;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;
import com.project.zhyapplication.ui.practice.PracticeActivity;
import com.project.zhyapplication.ui.queryGrades.QueryGradesActivity;
import com.project.zhyapplication.ui.subjectSearch.SubjectSearchActivity;
import com.project.zhyapplication.ui.subjectTypeBank.SubjectTypeBankActivity;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankFragment extends BaseFragment<FragmentQuestionBankBinding> {
    @Override
    public FragmentQuestionBankBinding getViewBinding() {
        return FragmentQuestionBankBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewDestroy() {

    }

    /**
     * Created in onViewBinding and shared by the top selector and judgeTypeSelect; both rely on
     * onViewBinding having run first.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void onResume() {
        super.onResume();
        // Both labels show the same stored subjectNum text, e.g. a stored "5" is shown as 剩余5次.
        fragmentbinding.photoSearchText2.setText("剩余" + SPUtil.getString("subjectNum") + "次");
        fragmentbinding.textSearchText2.setText("剩余" + SPUtil.getString("subjectNum") + "次");
    }

    @Override
    public void onViewBinding() {
        String title = SPUtil.getString("subjectTypeTitle");
        // Only replaces the selector text when a title was stored earlier; otherwise the layout's
        // default text stays.
        if (!UtilsVoid.isEmpty(title)) {
            fragmentbinding.topSelect.setText(title);
        }

        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Any result other than RESULT_OK, such as backing out of the picker, leaves
                    // the selector text unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        fragmentbinding.topSelect.setText(SPUtil.getString("subjectTypeTitle"));
                    }
                });

        fragmentbinding.practiceBarExamination.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (judgeTypeSelect()) {
                    return;
                }
                Intent intent = new Intent(getContext(), PracticeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        fragmentbinding.practiceBarError.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (judgeTypeSelect()) {
                    return;
                }
                Intent intent = new Intent(getContext(), ErrorTypeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


        fragmentbinding.photoSearch.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                // The search count is checked before the type, so with zero searches left the user
                // is sent to the wallet screen and never to the type picker.
                if (judgeSearchNum()) {
                    return;
                }
                if (judgeTypeSelect()) {
                    return;
                }
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                // The camera screen opens only after camera permission is granted; the message
                // explains the request to the user.
                BasePermission.hasPermissions(getContext(), permissions, "此功能需要相机权限", new BasePermission.HasCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(getActivity(), CameraPreview.class);
                        startActivity(intent);
                    }
                });
            }
        });


        fragmentbinding.textSearch.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                if (judgeSearchNum()) {
                    return;
                }
                if (judgeTypeSelect()) {
                    return;
                }
                Intent intent = new Intent(getContext(), SubjectSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Passes the extra isPhoto with the value "1" to the search screen.
                intent.putExtra("isPhoto", "1");
                startActivity(intent);
            }
        });

        fragmentbinding.topSelect.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(getActivity(), SubjectTypeBankActivity.class);
                intent.putExtra("type", "home");
                // Goes through the shared launcher instead of startActivity so the result callback
                // can update this selector.
                launcher.launch(intent);
            }
        });

        fragmentbinding.queryGradesBar.setOnClickListener(new OneClickListener() {
            @Override
            public void clickOneTime() {
                Intent intent = new Intent(getContext(), QueryGradesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    /**
     * Returns true when the stored subjectNum is exactly "0": it warns, opens the wallet screen,
     * and the caller aborts. Any other text, such as "3", returns false and lets the search
     * proceed.
     */
    private boolean judgeSearchNum() {
        if (SPUtil.getString("subjectNum").equals("0")) {
            Toasty.warning(getActivity(), "搜索次数不足,请进行充值", Toast.LENGTH_LONG, true).show();
            Intent intent = new Intent(getContext(), MyWalletActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the stored subjectTypeValue is the empty string, after warning and opening
     * the type picker; the picker's OK result later updates topSelect through the launcher
     * callback.
     */
    private boolean judgeTypeSelect(){
        if (SPUtil.getString("subjectTypeValue").equals("")) {
            //         请先选择题库类型
            Toasty.warning(getActivity(), "请先选择题库类型", Toast.LENGTH_LONG, true).show();
            Intent intent = new Intent(getActivity(), SubjectTypeBankActivity.class);
            intent.putExtra("type", "home");
            launcher.launch(intent);
            return true;
        }
        return false;
    }
}
