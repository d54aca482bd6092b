// Stand-in for XXPermissions (com.hjq.permissions): only the members this project calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Called with the granted permissions; allGranted when none of the requested ones was denied. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** Called with the denied permissions; doNotAskAgain when the platform will not ask again for one of them. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);
}
