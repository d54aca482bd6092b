// Stand-in for XXPermissions (com.hjq.permissions): only the members this project calls.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Checks permissions with ContextCompat.checkSelfPermission and asks the platform for the missing
 * ones through the activity's result registry (which calls Activity.requestPermissions).
 */
public final class XXPermissions {

    private static final AtomicInteger KEYS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) {
            if (!this.permissions.contains(p)) {
                this.permissions.add(p);
            }
        }
        return this;
    }

    /** Requests the permissions added so far; the list is emptied so the object can be reused. */
    public void request(OnPermissionCallback callback) {
        List<String> requested = new ArrayList<>(permissions);
        permissions.clear();
        List<String> missing = new ArrayList<>();
        for (String p : requested) {
            // Every permission is checked and asked for here as a runtime permission, unlike the
            // real XXPermissions, which sends special ones such as the overlay permission to their
            // own settings pages.
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted(requested, true);
            return;
        }
        if (!(context instanceof ComponentActivity)) {
            // Without an activity the platform cannot show its dialog.
            report(null, requested, missing, callback);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(activity.getActivityResultRegistry().register("xxpermissions#" + KEYS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher.get().unregister();
                    List<String> denied = new ArrayList<>();
                    for (String p : requested) {
                        if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED
                                && !Boolean.TRUE.equals(result.get(p))) {
                            denied.add(p);
                        }
                    }
                    report(activity, requested, denied, callback);
                }));
        launcher.get().launch(missing.toArray(new String[0]));
    }

    private static void report(Activity activity, List<String> requested, List<String> denied, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>(requested);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            if (activity != null) {
                for (String p : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                        doNotAskAgain = true;
                    }
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The permissions argument is ignored and the app details page always opens in this stub;
        // the real XXPermissions picks the settings page from the permissions it is given.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
