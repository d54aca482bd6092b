// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
