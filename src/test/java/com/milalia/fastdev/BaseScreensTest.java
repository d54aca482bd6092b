/*
 * Subclasses the framework's screen bases the way an app would and drives them under Robolectric.
 * Items fakes a paged backend: load cuts a slice of its own list into a PageList, wraps it in a
 * Response and passes it through request(). On success the page goes to PageList.convert along
 * with the number of rows already in the static BaseRecyclerActivity adapter. ListScreen displays
 * that list, and the first two tests check appending, the end of paging, refresh, dropped repeats
 * and failures. The last test checks that the swipe and pager bases call their hooks once per pull
 * and fill their pagers, either with fragments or with a plain adapter.
 */
package com.milalia.fastdev;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.milalia.fastdev.http.PageList;
import com.milalia.fastdev.http.rx.Response;
import com.milalia.fastdev.listener.OneItemListener;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseAdapter;
import com.milalia.fastdev.ui.BaseFragmentViewPagerActivity;
import com.milalia.fastdev.ui.BasePageViewModel;
import com.milalia.fastdev.ui.BaseRecyclerActivity;
import com.milalia.fastdev.ui.BaseRecyclerFragment;
import com.milalia.fastdev.ui.BaseRecyclerView;
import com.milalia.fastdev.ui.BaseSwipeActivity;
import com.milalia.fastdev.ui.BaseSwipeFragment;
import com.milalia.fastdev.ui.BaseViewPagerActivity;
import com.project.zhyapplication.UiDriver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.project.zhyapplication.UiDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The paged list screen and the swipe and pager bases, subclassed as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /** A caller's page source: pages of 10 from its own list, through Response and the request chain. */
    public static class Items extends BasePageViewModel<String> {
        /**
         * The fake server's rows, item 0 to item 24 from the constructor; tests insert or replace
         * entries to change what later pages return.
         */
        final List<String> data = new ArrayList<>();
        /**
         * Null means pages succeed; when it is set, the next load answers code 500 with this text
         * as the message.
         */
        String failure;

        public Items(Application application) {
            super(application);
            // 25 rows at size 10 make three pages, of 10, 10 and 5 rows.
            for (int i = 0; i < 25; i++) {
                data.add("item " + i);
            }
        }

        @Override
        public void load() {
            // The whole response is built up front, so every load runs the same success or failure
            // path through request().
            Response<PageList<String>> response = new Response<>();
            PageList<String> page = new PageList<>();
            page.setSize(10);
            page.setTotal(data.size());
            // Page p takes indexes (p-1)*10 up to p*10, both clamped to the size. Page 3 of 25
            // rows is indexes 20 to 25, five rows, and a page past the end is empty.
            page.setRecords(new ArrayList<>(data.subList(Math.min((getPage() - 1) * 10, data.size()), Math.min(getPage() * 10, data.size()))));
            // Any failure text switches the code to 500, which request() sends down the failure
            // path.
            response.setCode(failure == null ? 200 : 500);
            response.setMessage(failure);
            response.setData(page);
            // Observable.just emits at once, so the page is handled with no network call.
            request(Observable.just(response), new ISuccess<PageList<String>>() {
                @Override
                public void success(PageList<String> list) {
                    // loadedCount is the adapter's current row count. On page 3, 20 loaded plus 5
                    // records reach the total of 25, so convert posts LOADING_END. On page 2, 10
                    // plus 10 stays under 25, so it posts LOADING.
                    list.convert(getPage(), getListResult(), loadMoreStatus, BaseRecyclerActivity.getRecyclerAdapter().getData().size());
                }

                @Override
                public void failed(Throwable t) {
                    // A failed page only marks load-more as LOAD_FAILED; the rows already in the
                    // list stay as they were.
                    loadMoreStatus.postValue(com.milalia.fastdev.http.LoadMore.LoadMoreStatus.LOAD_FAILED);
                }
            });
        }
    }

    /**
     * A list screen built in code: a SwipeRefreshLayout holding one BaseRecyclerView, with the
     * Items model as its data source and a record of the last tapped row.
     */
    public static class ListScreen extends BaseRecyclerActivity<ViewBinding, String, Items> {
        SwipeRefreshLayout swipe;
        BaseRecyclerView list;
        /**
         * Stays -1 until a row is tapped.
         */
        int tapped = -1;

        Items model() {
            // Exposes the protected viewModel so tests can edit the fake data and read the page
            // counter.
            return viewModel;
        }

        @Override
        public ViewBinding getViewBinding() {
            swipe = new SwipeRefreshLayout(this);
            list = new BaseRecyclerView(this);
            swipe.addView(list);
            // ViewBinding only needs getRoot, so a lambda that returns the swipe layout serves as
            // the binding.
            return () -> swipe;
        }

        @Override
        public void onLoad() {
            // Forwards to the model, which works out which page to fetch from its own page
            // counter.
            viewModel.load();
        }

        @Override
        public void onSwipeViewBinding() {
        }

        @Override
        public BaseRecyclerView initRecycler() {
            // Hands the base the list view created in getViewBinding.
            return list;
        }

        @Override
        public BaseAdapter initRecyclerAdapter() {
            // Each row uses the platform's simple_list_item_1 layout, with the string placed in
            // its text1 view.
            return new BaseAdapter<String>(android.R.layout.simple_list_item_1) {
                @Override
                protected void convert(String s) {
                    ((TextView) findViewById(android.R.id.text1)).setText(s);
                }
            };
        }

        @Override
        public OneItemListener initItemListener() {
            return new OneItemListener() {
                @Override
                protected void OneItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Keeps the adapter position of the tapped row for the test to check.
                    tapped = position;
                }

                @Override
                protected void OneItemChildClick(BaseQuickAdapter adapter, int id, int position) {
                }
            };
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            // The same layout that roots the binding, so pulling it down reaches the base's
            // refresh.
            return swipe;
        }

        @Override
        public void onMessageRecieve(String eventName, MakeIdMessage message) {
        }
    }

    /**
     * The adapter is static on BaseRecyclerActivity, so these helpers read the list of whichever
     * screen set it last.
     */
    private static LoadMoreStatus more() {
        return BaseRecyclerActivity.getRecyclerAdapter().getLoadMoreModule().getLoadMoreStatus();
    }

    private static List<?> rows() {
        return BaseRecyclerActivity.getRecyclerAdapter().getData();
    }

    @Test
    public void pagedListLoadsAppendsRefreshesAndOpensRows() throws Exception {
        // setup() brings the activity to resumed, which starts the first load.
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        UiDriver ui = new UiDriver(screen);
        // The first page arrives asynchronously, so the test waits for 10 rows and for item 9 to
        // be laid out.
        waitFor(() -> rows().size() == 10 && ui.shows("item 9"));
        // The user scrolls to the end: the next page is appended, until the last.
        for (int expected : new int[]{20, 25}) {
            // loadMoreToLoading acts as if the user scrolled to the end: page 2 brings the rows to
            // 20, then page 3 adds the last 5 for 25.
            BaseRecyclerActivity.getRecyclerAdapter().getLoadMoreModule().loadMoreToLoading();
            // Also waiting for the status to leave Loading makes sure convert's status post has
            // been applied.
            waitFor(() -> rows().size() == expected && more() != LoadMoreStatus.Loading);
        }
        // 20 loaded plus 5 reached the total of 25, so convert posted LOADING_END, shown here as
        // End.
        assertEquals(LoadMoreStatus.End, more());
        assertEquals("item 24", rows().get(24));
        ui.click(ui.findText("item 3"));
        // The listener receives the tapped row's position: item 3 sits at row 3.
        assertEquals(3, screen.tapped);
        // Pulling down starts over from the first page.
        screen.model().data.set(0, "fresh");
        // TestScreen.pull performs the pull gesture; the refresh returns to page 1 and replaces
        // the 25 rows with the first 10.
        TestScreen.pull(screen.swipe);
        waitFor(() -> rows().size() == 10 && !screen.swipe.isRefreshing());
        // The edited first entry shows that page 1 was fetched again, not kept from before.
        assertEquals("fresh", rows().get(0));
        // The counter reads 2 after the refreshed first page, so it already points at the next
        // page to load.
        assertEquals(2, screen.model().getPage());
    }

    @Test
    public void pagedListDropsRepeatsAndShowsFailures() {
        ListScreen screen = Robolectric.buildActivity(ListScreen.class).setup().get();
        // The same starting point as above: the first page of 10 rows.
        waitFor(() -> rows().size() == 10);
        // A new item on the server shifts the pages: page 2 starts with a row already shown.
        screen.model().data.add(0, "new");
        // Because every entry shifted one place after the insert, page 2 is now item 9 to item 18.
        BaseRecyclerActivity.getRecyclerAdapter().getLoadMoreModule().loadMoreToLoading();
        // The repeated item 9 is dropped, so there are 10 + 10 - 1 = 19 rows. convert saw 10
        // loaded plus 10 records, and 2 pages of 10, both under the total of 26, so paging stays
        // open and the status is Complete.
        waitFor(() -> rows().size() == 19 && more() == LoadMoreStatus.Complete);
        // item 9 appears once, followed directly by item 10.
        assertEquals(Arrays.asList("item 8", "item 9", "item 10"), rows().subList(8, 11));
        // A refused page shows the list's error view and the server's message.
        screen.model().failure = "服务器维护中";
        // The next page now answers 500 with the failure text.
        BaseRecyclerActivity.getRecyclerAdapter().getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> more() == LoadMoreStatus.Fail);
        // A refused page shows the list's error view in place of its rows.
        assertEquals(View.VISIBLE, screen.list.listError.getVisibility());
        assertEquals(View.GONE, screen.list.recycler.getVisibility());
        // The server's message reaches the user as a toast.
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts its hooks: bound for onSwipeViewBinding and swiped for onSwipe.
     */
    public static class SwipeScreen extends BaseSwipeActivity<ViewBinding, TestScreen.Plain> {
        SwipeRefreshLayout swipe;
        int bound, swiped;

        @Override
        public ViewBinding getViewBinding() {
            swipe = new SwipeRefreshLayout(this);
            // The whole layout is the SwipeRefreshLayout, which getSwipeRefreshLayout also
            // returns.
            return () -> swipe;
        }

        @Override
        public void onSwipe() {
            swiped++;
        }

        @Override
        public void onSwipeViewBinding() {
            bound++;
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return swipe;
        }

        @Override
        protected void observers() {
        }

        @Override
        public void onMessageRecieve(String eventName, MakeIdMessage message) {
        }
    }

    /**
     * The fragment counterpart of SwipeScreen, with the same two counters; its swipe layout is
     * read back from the binding.
     */
    public static class SwipePage extends BaseSwipeFragment<ViewBinding> {
        int bound, swiped;

        @Override
        public ViewBinding getViewBinding() {
            SwipeRefreshLayout swipe = new SwipeRefreshLayout(requireContext());
            return () -> swipe;
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            // fragmentbinding holds what getViewBinding returned, so its root is the
            // SwipeRefreshLayout.
            return (SwipeRefreshLayout) fragmentbinding.getRoot();
        }

        @Override
        public void onSwipe() {
            swiped++;
        }

        @Override
        public void onSwipeViewBinding() {
            bound++;
        }
    }

    /**
     * A list fragment that counts its onLoad and onSwipe calls.
     */
    public static class ListPage extends BaseRecyclerFragment<ViewBinding> {
        int loaded, swiped;

        @Override
        public ViewBinding getViewBinding() {
            SwipeRefreshLayout swipe = new SwipeRefreshLayout(requireContext());
            return () -> swipe;
        }

        @Override
        public SwipeRefreshLayout getSwipeRefreshLayout() {
            return (SwipeRefreshLayout) fragmentbinding.getRoot();
        }

        @Override
        public void onLoad() {
            loaded++;
        }

        @Override
        public void onSwipe() {
            swiped++;
        }

        @Override
        public void onSwipeViewBinding() {
        }
    }

    /**
     * A fragment-style pager with two pages, a SwipePage and then a ListPage, each created new
     * when the pager asks for it.
     */
    public static class Pages extends BaseFragmentViewPagerActivity<ViewBinding, TestScreen.Plain> {
        ViewPager2 pager;
        /**
         * Set in onViewPagerViewBinding; true means the pager already had its adapter when the
         * hook ran.
         */
        boolean filledBeforeHook;

        @Override
        public ViewBinding getViewBinding() {
            pager = new ViewPager2(this);
            pager.setId(View.generateViewId());
            return () -> pager;
        }

        @Override
        public ViewPager2 getViewPagerView() {
            return pager;
        }

        @Override
        public int getFragmentStyleCount() {
            return 2;
        }

        @Override
        public Fragment getFragmentStyleByPosition(int position) {
            return position == 0 ? new SwipePage() : new ListPage();
        }

        @Override
        public void onViewPagerViewBinding() {
            filledBeforeHook = pager.getAdapter() != null;
        }

        @Override
        protected void observers() {
        }

        @Override
        public void onViewDestroy() {
        }

        @Override
        public void onMessageRecieve(String eventName, MakeIdMessage message) {
        }
    }

    /**
     * A view-style pager whose pages come from a plain RecyclerView adapter instead of fragments.
     */
    public static class ViewPages extends BaseViewPagerActivity<ViewBinding, TestScreen.Plain> {
        ViewPager2 pager;
        /**
         * Two full-size text pages that read "page 0" and "page 1".
         */
        final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(parent.getContext());
                // -1 is MATCH_PARENT for both width and height; ViewPager2 requires its pages to
                // fill it and throws otherwise.
                text.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("page " + position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        };

        @Override
        public ViewBinding getViewBinding() {
            pager = new ViewPager2(this);
            return () -> pager;
        }

        @Override
        public ViewPager2 getViewPagerView() {
            return pager;
        }

        @Override
        public int getFragmentStyleCount() {
            // No fragment pages, since this screen uses the VIEW style.
            return 0;
        }

        @Override
        public RecyclerView.Adapter getViewStyleAdapter() {
            return adapter;
        }

        @Override
        public Fragment getFragmentStyleByPosition(int position) {
            return null;
        }

        @Override
        public void onViewPagerViewBinding() {
        }

        @Override
        public ADAPTER_STYLE getAdapterStyle() {
            // Makes the base use getViewStyleAdapter instead of the fragment methods.
            return ADAPTER_STYLE.VIEW;
        }

        @Override
        protected void observers() {
        }

        @Override
        public void onViewDestroy() {
        }

        @Override
        public void onMessageRecieve(String eventName, MakeIdMessage message) {
        }
    }

    @Test
    public void swipeAndPagerBasesCallTheirHooksAndFillTheirPagers() throws Exception {
        SwipeScreen swipeScreen = Robolectric.buildActivity(SwipeScreen.class).setup().get();
        // After setup and one pull, each swipe hook has run exactly once.
        TestScreen.pull(swipeScreen.swipe);
        assertEquals(1, swipeScreen.bound);
        assertEquals(1, swipeScreen.swiped);

        Pages pages = Robolectric.buildActivity(Pages.class).setup().get();
        // The base set the pager's adapter before it called onViewPagerViewBinding.
        assertTrue(pages.filledBeforeHook);
        // One adapter item for each page that getFragmentStyleCount reports.
        assertEquals(2, pages.pager.getAdapter().getItemCount());
        // Fragments are added only after the pager lays out, so the test waits until the first one
        // exists.
        waitFor(() -> !pages.getSupportFragmentManager().getFragments().isEmpty());
        SwipePage swipePage = (SwipePage) pages.getSupportFragmentManager().getFragments().get(0);
        // Pulls the fragment's own swipe view; the fragment counts each hook once.
        TestScreen.pull(swipePage.getSwipeView());
        assertEquals(1, swipePage.bound);
        assertEquals(1, swipePage.swiped);
        // Jumping to page 1 without animation makes the pager add the ListPage as the second
        // fragment.
        pages.pager.setCurrentItem(1, false);
        waitFor(() -> pages.getSupportFragmentManager().getFragments().size() == 2);
        ListPage listPage = (ListPage) pages.getSupportFragmentManager().getFragments().get(1);
        TestScreen.pull(listPage.getSwipeView());
        // After one pull, loaded and swiped both read 1.
        assertEquals(1, listPage.loaded);
        assertEquals(1, listPage.swiped);

        ViewPages viewPages = Robolectric.buildActivity(ViewPages.class).setup().get();
        // The VIEW style installs the screen's own adapter object, which is checked by identity.
        assertSame(viewPages.adapter, viewPages.pager.getAdapter());
        // The first page's text appears once the pager has laid out.
        waitFor(() -> new UiDriver(viewPages).shows("page 0"));
    }
}
