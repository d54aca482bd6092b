/*
 * Base fragment whose view comes from a ViewBinding the subclass creates, with one hook to wire
 * that view up and one at destroy time. The logging and exception methods forward to the
 * application reached through the host activity.
 */
package com.milalia.fastdev.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.milalia.fastdev.base.IErrorLog;

import java.util.List;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements IErrorLog {
    public T fragmentbinding;

    public abstract T getViewBinding();

    public abstract void onViewBinding();

    public abstract void onViewDestroy();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflater and container are not used, so getViewBinding must inflate the binding itself;
        // onViewBinding runs after fragmentbinding is set and before the view is returned.
        fragmentbinding = getViewBinding();
        View view = fragmentbinding.getRoot();
        onViewBinding();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onViewDestroy is tied to the fragment's onDestroy, not onDestroyView, so it runs once
        // per fragment instance.
        onViewDestroy();
    }

    public BaseActivity getBaseActivity() {
        // The forwarding methods below need the fragment attached to a BaseActivity whose
        // application is a BaseApplication; otherwise the cast or the call throws.
        return ((BaseActivity) getActivity());
    }

    @Override
    public void throwExcption(String exc) {
        ((BaseApplication) getBaseActivity().getApplication()).throwExcption(exc);
    }


    @Override
    public void printLog(String content) {
        ((BaseApplication) getBaseActivity().getApplication()).printLog(content);
    }

    @Override
    public List<String> getNearLogList() {
        return ((BaseApplication) getBaseActivity().getApplication()).getNearLogList();
    }

    @Override
    public void clearLog() {
        ((BaseApplication) getBaseActivity().getApplication()).clearLog();
    }
}
