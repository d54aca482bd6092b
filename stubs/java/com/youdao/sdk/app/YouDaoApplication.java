// Stand-in for the Youdao SDK (com.youdao.sdk.app): only the members this project calls.
package com.youdao.sdk.app;

import android.content.Context;

/** Keeps the application context; the OCR stand-in puts its temporary pictures in its cache dir. */
public final class YouDaoApplication {

    private static Context applicationContext;

    private YouDaoApplication() {
    }

    /** The OCR stand-in runs locally, so the app key is not needed and not kept. */
    public static void init(Context context, String appKey) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
