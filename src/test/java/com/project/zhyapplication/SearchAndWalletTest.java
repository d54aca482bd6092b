/*
 * Exercises the text search and the wallet against the test server, with the remaining search
 * count stored under the subjectNum preference as the state they share. giveSearches recharges 100
 * searches through the API with billing paid, then switches billing back to unpaid, so later
 * in-app recharges fail unless a test pays again. Search tests submit text by button or by
 * keyboard action and treat the drop of subjectNum by one as the sign that the answer arrived.
 * They then lay the result list out by hand and read each row's options. Wallet tests wait for the
 * wallet's first count request to complete before tapping, so that a late answer cannot overwrite
 * a recharge.
 */
package com.project.zhyapplication;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.utils.SPUtil;
import com.project.zhyapplication.api.SubjectService;
import com.project.zhyapplication.ui.main.MainActivity;
import com.project.zhyapplication.ui.myWallet.MyWalletActivity;
import com.project.zhyapplication.ui.myWallet.viewModel.MyWalletViewModel;
import com.project.zhyapplication.ui.subjectSearch.SubjectSearchActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Text search with its search-count gate, and the wallet with its billing. */
public class SearchAndWalletTest extends AppTestBase {

    /** The logged-in user buys the 20 package (100 searches) with billing switched to paid for this call only. */
    private void giveSearches() {
        setBillingPaid(true);
        Map<String, String> body = new HashMap<>();
        body.put("amount", "20");
        body.put("sortNum", "100");
        // The recharge answer's sortNum, converted to a string, becomes the stored count; with one
        // package it is 100, which the searches then lower to 99 and 98.
        SPUtil.put("subjectNum", String.valueOf(service(SubjectService.class).walletRecharge(body).blockingFirst().getData().getSortNum()));
        // From here on billing is unpaid, so an in-app recharge in the same test is expected to
        // fail unless the test switches billing back on.
        setBillingPaid(false);
        SPUtil.put("subjectTypeValue", "computer");
        SPUtil.put("subjectTypeTitle", "计算机基础");
    }

    private SubjectSearchActivity openSearch() {
        loggedIn("13800000002", "abc123", "李四");
        giveSearches();
        return Robolectric.buildActivity(SubjectSearchActivity.class,
                new Intent(app, SubjectSearchActivity.class).putExtra("isPhoto", "1")).setup().get();
    }

    /** Searches through the keyboard's search key and waits for the answer and the refreshed count. */
    private static void searchByKey(SubjectSearchActivity search, String text, String countAfter) {
        // Setting the text and firing IME_ACTION_SEARCH on the input runs the search the way the
        // keyboard's search key would.
        search.viewbinding.subjectSearchInput.setText(text);
        search.viewbinding.subjectSearchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The answer arrives from another thread, so the wait ends only once subjectNum equals
        // countAfter, for example "99" after the first search from 100.
        UiDriver.waitFor(() -> countAfter.equals(SPUtil.getString("subjectNum")));
    }

    /** The shown options of a result row, the marked ones (answers) in brackets, e.g. "[A][B]C[D]". */
    private static String options(View row) {
        int[] boxes = {R.id.subject_search_optionA, R.id.subject_search_optionB, R.id.subject_search_optionC, R.id.subject_search_optionD};
        int[] icons = {R.id.subject_search_optionA_icon, R.id.subject_search_optionB_icon, R.id.subject_search_optionC_icon, R.id.subject_search_optionD_icon};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            // Option boxes a question does not use are hidden and skipped, so a two-option
            // question yields something like "[A]B".
            if (row.findViewById(boxes[i]).getVisibility() == View.VISIBLE) {
                String letter = String.valueOf((char) ('A' + i));
                // The icon counts as marked when its drawable was created from the success
                // resource, which Robolectric's shadow records. For example, A, B and D marked and
                // C not gives "[A][B]C[D]".
                boolean marked = shadowOf(((ImageView) row.findViewById(icons[i])).getDrawable()).getCreatedFromResId() == R.drawable.subject_search_success;
                out.append(marked ? "[" + letter + "]" : letter);
            }
        }
        return out.toString();
    }

    /**
     * Opens the wallet and waits until its own first request, the search count, has reached the screen:
     * a tap before that races the count's answer, which would set the count back after a recharge.
     */
    private static MyWalletActivity openWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // ViewModelProvider on the activity returns the same model instance the screen uses, so
        // its LiveData reflects the screen's own request.
        MyWalletViewModel model = new ViewModelProvider(wallet).get(MyWalletViewModel.class);
        UiDriver.waitFor(() -> model.getSearchNumResult().getValue() != null);
        return wallet;
    }

    private static RecyclerView laidOut(SubjectSearchActivity search) {
        RecyclerView recycler = search.viewbinding.subjectSearchRecycler.recycler;
        // Measures and lays out the list exactly at 1080 by 1920, which makes it create row
        // children. Without this layout pass, getChildAt would find no rows.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    @Test
    public void textSearchNeedsSearchesLeftElseSendsUserToWallet() {
        loggedIn("13800000002", "abc123", "李四");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no searches bought yet, tapping text search must show the recharge toast and start
        // the wallet instead of the search screen.
        main.findViewById(R.id.text_search).performClick();
        assertEquals("搜索次数不足,请进行充值", ShadowToast.getTextOfLatestToast());
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        giveSearches();
        // A fresh MainActivity is built after the recharge, so it reads the new count and shows
        // 100 remaining.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(new UiDriver(main).shows("剩余100次"));
        main.findViewById(R.id.text_search).performClick();
        assertEquals(SubjectSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchShowsMatchesWithAnswersMarkedOrNoDataAndRefreshesCount() {
        SubjectSearchActivity search = openSearch();
        search.viewbinding.subjectSearchInput.setText("输入设备");
        // This test searches through the button; the next one uses the keyboard action.
        search.viewbinding.subjectSearchSearchBtn.performClick();
        UiDriver.waitFor(() -> "99".equals(SPUtil.getString("subjectNum")));
        RecyclerView recycler = laidOut(search);
        // Exactly one matching question, with options A, B and D marked as answers.
        assertEquals(1, recycler.getChildCount());
        View row = recycler.getChildAt(0);
        assertEquals("下列哪些属于计算机的输入设备？", ((TextView) row.findViewById(R.id.subject_search_description)).getText().toString());
        assertEquals("[A][B]C[D]", options(row));
        assertEquals(View.GONE, search.viewbinding.searchNoData.getVisibility());

        // A query with no match still spends a search (99 to 98), then shows the no-data view and
        // hides the list.
        searchByKey(search, "天气预报", "98");
        assertEquals(View.VISIBLE, search.viewbinding.searchNoData.getVisibility());
        assertEquals(View.GONE, search.viewbinding.subjectSearchRecycler.getVisibility());
    }

    @Test
    public void newResultsReplaceEarlierOnesAndJudgeAnswersMarkTrueOrFalse() {
        SubjectSearchActivity search = openSearch();
        searchByKey(search, "输入设备", "99");
        searchByKey(search, "数", "98");
        RecyclerView recycler = laidOut(search);
        // The second search's two results replace the first search's one, so the adapter holds 2
        // items, not 3.
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("断电后内存中的数据会丢失。", ((TextView) recycler.getChildAt(0).findViewById(R.id.subject_search_description)).getText().toString());
        // Both rows are two-option questions: the first has A marked and the second has B marked.
        assertEquals("[A]B", options(recycler.getChildAt(0)));
        assertEquals("A[B]", options(recycler.getChildAt(1)));
    }

    @Test
    public void unpaidRechargeAnswersAnErrorAndTheCountStays() {
        loggedIn("13800000002", "abc123", "李四");
        giveSearches();
        MyWalletActivity wallet = openWallet();
        TextView count = wallet.viewbinding.walletSearchNum;
        assertEquals("100", count.getText().toString());
        UiDriver ui = new UiDriver(wallet);
        ui.click(wallet.viewbinding.walletRecharge20);
        // The confirmation dialog names the package and the 100 searches it would add.
        assertTrue(ui.shows("是否确认充值20元套餐?(包含100题目搜索次数)"));
        ui.click(ui.findText("确认"));
        // With billing unpaid, the failure toast is the signal that the recharge answer has
        // arrived.
        UiDriver.waitFor(() -> "支付未完成，充值失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", count.getText().toString());
        assertEquals("100", SPUtil.getString("subjectNum"));
        // The server's count is asked for directly, so the check does not rest only on the screen
        // and the preference.
        assertEquals(100, (int) service(SubjectService.class).getSearchNum().blockingFirst().getData().getSortNum());
    }

    @Test
    public void paidRechargeOfEachPackageRaisesTheCount() {
        loggedIn("13800000002", "abc123", "李四");
        setBillingPaid(true);
        MyWalletActivity wallet = openWallet();
        // This test recharges from zero, because giveSearches is not called.
        assertEquals("0", wallet.viewbinding.walletSearchNum.getText().toString());
        UiDriver ui = new UiDriver(wallet);
        View[] packages = {wallet.viewbinding.walletRecharge20, wallet.viewbinding.walletRecharge30, wallet.viewbinding.walletRecharge50};
        // Counts add up across packages: 20 gives 100, 30 adds 200 for 300, and 50 adds 500 for
        // 800.
        String[] counts = {"100", "300", "800"};
        for (int i = 0; i < 3; i++) {
            ui.click(packages[i]);
            ui.click(ui.findText("确认"));
            // The expected value is copied into an effectively final local so the lambda can use
            // it; contentEquals compares the CharSequence without calling toString.
            String expected = counts[i];
            UiDriver.waitFor(() -> expected.contentEquals(wallet.viewbinding.walletSearchNum.getText()));
        }
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("800", SPUtil.getString("subjectNum"));
    }
}
