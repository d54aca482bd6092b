/*
 * Application subclass that gives the base framework its main page and its bad-token page, and
 * after creation keeps a static base context and sets the default title bar style. Other classes
 * reach that context through getAppcontext.
 */
package com.project.zhyapplication.ui;

import android.app.Activity;
import android.content.Context;

import com.milalia.fastdev.ui.BaseApplication;
import com.milalia.fastdev.ui.widget.titleBar.MakeIdTitleBar;
import com.project.zhyapplication.ui.login.LoginActivity;
import com.project.zhyapplication.ui.main.MainActivity;

/**
 * 放置应用的全局数据
 */
public class App extends BaseApplication {
    /**
     * Filled only in afterOnCreate, so it stays null until then.
     */
    public static Context appcontext;

    @Override
    public Class<? extends Activity> getMainPage() {
        return MainActivity.class;
    }

    public static Context getAppcontext() {
        return appcontext;
    }

    @Override
    public void afterOnCreate() {
        // getAppcontext returns null until this line has run.
        appcontext = getBaseContext();
        MakeIdTitleBar.setDefaultStyle(new MakeIdTitleBar.MakeIdStyle());
    }

    @Override
    public Class getBadTokenActivity() {
        // LoginActivity is the page the base class is given for bad-token handling.
        return LoginActivity.class;
    }
}
