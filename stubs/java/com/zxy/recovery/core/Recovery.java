// Stand-in for Recovery (com.zxy.recovery): only the members this project calls.
package com.zxy.recovery.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Installs a default uncaught-exception handler that reports the crash to the callback and, when
 * recovery is enabled, starts the main page in a new task and ends the crashed process.
 * This stand-in always restarts the main page: recoverInBackground, recoverStack and silent are
 * accepted but change nothing.
 */
public final class Recovery {

    public enum SilentMode {
        RECOVER_ACTIVITY_STACK
    }

    private static final Recovery INSTANCE = new Recovery();

    private boolean debug;
    private boolean recoverEnabled;
    private Class<? extends Activity> mainPage;
    private RecoveryCallback callback;
    private Context context;
    private Thread.UncaughtExceptionHandler previous;

    private Recovery() {
    }

    public static Recovery getInstance() {
        return INSTANCE;
    }

    /** When true the crash is also written to the log. */
    public Recovery debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<? extends Activity> mainPage) {
        this.mainPage = mainPage;
        return this;
    }

    public Recovery recoverEnabled(boolean recoverEnabled) {
        this.recoverEnabled = recoverEnabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    public Recovery silent(boolean enabled, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (!(current instanceof CrashHandler)) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }
    }

    private final class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            if (debug) {
                Log.e("Recovery", trace.toString());
            }
            if (callback != null) {
                Throwable root = e;
                while (root.getCause() != null && root.getCause() != root) {
                    root = root.getCause();
                }
                callback.stackTrace(trace.toString());
                callback.cause(root.toString());
                StackTraceElement[] frames = root.getStackTrace();
                StackTraceElement top = frames.length > 0 ? frames[0] : null;
                callback.exception(root.getClass().getName(),
                        top != null ? top.getClassName() : "",
                        top != null ? top.getMethodName() : "",
                        top != null ? top.getLineNumber() : -1);
                callback.throwable(e);
            }
            // The main page is started at once with no recovery screen, unlike the Recovery
            // library, which first shows its own recovery page unless silent mode is set.
            if (recoverEnabled && mainPage != null) {
                Intent intent = new Intent(context, mainPage);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                Process.killProcess(Process.myPid());
            } else if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        }
    }
}
