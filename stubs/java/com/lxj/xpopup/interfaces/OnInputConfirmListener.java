// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
