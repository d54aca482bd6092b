package com.milalia.fastdev;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.utils.DoubleUtils;
import com.milalia.fastdev.object.MakeIdMessage;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.fastdev.ui.BaseViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: the plainest caller screen of BaseActivity (an empty frame), recording the events it receives. */
public class TestScreen extends BaseActivity<ViewBinding, TestScreen.Plain> {
    public FrameLayout root;
    public final List<MakeIdMessage> received = new ArrayList<>();

    public static class Plain extends BaseViewModel {
        public Plain(Application application) {
            super(application);
        }
    }

    @Override
    public ViewBinding getViewBinding() {
        root = new FrameLayout(this);
        return () -> root;
    }

    @Override
    protected void observers() {
    }

    @Override
    public void onViewBinding() {
    }

    @Override
    public void onViewDestroy() {
    }

    @Override
    public void onMessageRecieve(String eventName, MakeIdMessage message) {
        received.add(message);
    }

    /** PictureSelector ignores an opening within 600 ms of the last on its clock, whose mark outlives a test. */
    public static void galleryReady() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The user pulls the list down (SwipeRefreshLayout keeps its listener private). */
    public static void pull(SwipeRefreshLayout swipe) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }
}
