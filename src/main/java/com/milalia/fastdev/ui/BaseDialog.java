/*
 * Wraps the XPopup builder behind IBuildDialog: each method builds one kind of popup on the stored
 * Context (confirm, text input, center or bottom list, list attached to a view, loading, single or
 * paged image viewer, or a popup the caller built), shows it at once and stores the shown view in
 * popupView. Only the most recent popup is kept, so closeDialog can dismiss only that one, and a
 * popup replaced by a later call is not tracked here. Caller callbacks run only on confirm or on
 * picking an item.
 */
package com.milalia.fastdev.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.milalia.fastdev.base.IBuildDialog;

import java.util.List;

public class BaseDialog implements IBuildDialog {
    Context context;
    /**
     * Last popup shown by any method below; null until the first call and overwritten by each
     * later one.
     */
    BasePopupView popupView;

    public BaseDialog(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public BasePopupView getPopupView() {
        return popupView;
    }

    @Override
    public void custom(BasePopupView basePopupView) {
        // The caller supplies the finished popup; this only shows it and records it for
        // closeDialog.
        popupView = new XPopup.Builder(getContext())
                .asCustom(basePopupView)
                .show();
    }

    @Override
    public void okCancel(String title, String content, IOk iOk) {
        // Only confirmation reaches iOk; cancelling closes the popup with no callback.
        popupView = new XPopup.Builder(getContext())
                .asConfirm(title, content, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        iOk.ok();
                    }
                })
                .show();
    }

    @Override
    public void inputOkCancel(String title, String hint, IOkStr iOkStr) {
        // The typed text is passed to iOkStr on confirm; nothing is reported if the user cancels.
        popupView = new XPopup.Builder(getContext())
                .asInputConfirm(title, hint, new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        iOkStr.ok(text);
                    }
                })
                .show();
    }


    @Override
    public void centerSelectItem(String title, String items[], IOkSelect iOkSelect) {
        // position is the index into items and text its label, both passed unchanged to iOkSelect.
        popupView = new XPopup.Builder(getContext())
                .asCenterList(title, items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void loading(String title) {
        // closeDialog can close this loading popup only while no later dialog call has replaced
        // popupView.
        popupView = new XPopup.Builder(getContext())
                .asLoading(title)
                .show();
    }

    @Override
    public void bottomSelectItem(String title, String items[], IOkSelect iOkSelect) {
        popupView = new XPopup.Builder(getContext())
                .asBottomList(title, items, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void belowViewSelectItem(View view, String items[], int iconIds[], IOkSelect iOkSelect) {
        // The list is anchored to view. items holds the item texts and iconIds the icon ids, and
        // they are expected to line up by index.
        popupView = new XPopup.Builder(getContext())
                .atView(view)
                .asAttachList(items, iconIds, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void bigImg(ImageView srcView, String url) {
        // SmartGlideImageLoader loads url through Glide, and srcView is the thumbnail the viewer
        // opens from.
        popupView = new XPopup.Builder(getContext())
                .asImageViewer(srcView, url, new SmartGlideImageLoader())
                .show();
    }

    @Override
    public void bigImgList(ImageView srcView, final int position, List<Object> objects, IGetImageView getImageView) {
        popupView = new XPopup.Builder(getContext())
                .asImageViewer(srcView, position, objects,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // popupView here is the callback parameter, which shadows the
                                // field; when the viewer pages to position, the caller's
                                // getImageView supplies the matching thumbnail so the viewer's
                                // source view follows the current image.
                                popupView.updateSrcView(getImageView.getImageView(position));
                            }
                        }, new SmartGlideImageLoader())
                .show();
    }

    @Override
    public void closeDialog() {
        // With no popup yet, or one already closed, nothing happens.
        if (popupView != null && popupView.isShow()) {
            popupView.smartDismiss();
        }
    }
}
