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

/**
 * Each builder method replaces popupView with the popup it just showed, so closeDialog only
 * reaches the most recent one. An earlier popup that is still visible is no longer held here.
 */
public class BaseDialog implements IBuildDialog {
    Context context;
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
        // show() returns the displayed view, which is kept so that closeDialog can dismiss it
        // later.
        popupView = new XPopup.Builder(getContext())
                .asCustom(basePopupView)
                .show();
    }

    @Override
    public void okCancel(String title, String Content, IOk iOk) {
        // iOk is called only on confirm. Cancelling the dialog invokes nothing.
        popupView = new XPopup.Builder(getContext())
                .asConfirm(title, Content, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        iOk.ok();
                    }
                })
                .show();
    }

    @Override
    public void inputOkCancel(String title, String hint, IOkStr iOkStr) {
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
    public void centerSelectItem(String title, String s[], IOkSelect iOkSelect) {
        popupView = new XPopup.Builder(getContext())
                .asCenterList(title, s, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void loading(String title) {
        popupView = new XPopup.Builder(getContext())
                .asLoading(title)
                .show();
    }

    @Override
    public void bottomSelectItem(String title, String s[], IOkSelect iOkSelect) {
        popupView = new XPopup.Builder(getContext())
                .asBottomList(title, s, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void belowViewSelectItem(View view, String s[], int i[], IOkSelect iOkSelect) {
        // The list is anchored to view. s holds the item texts and i the icon ids, and they are
        // expected to line up by index.
        popupView = new XPopup.Builder(getContext())
                .atView(view)
                .asAttachList(s, i, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        iOkSelect.select(position, text);
                    }
                })
                .show();
    }

    @Override
    public void bigImg(ImageView simpleDraweeView, String url) {
        popupView = new XPopup.Builder(getContext())
                .asImageViewer(simpleDraweeView, url, new SmartGlideImageLoader())
                .show();
    }

    @Override
    public void bigImgList(ImageView simpleDraweeView, final int position, List<Object> objects, IGetImageView getImageView) {
        // position picks the first image shown from objects. When the viewer pages, getImageView
        // supplies the thumbnail for the new position, so closing animates back to the matching
        // view.
        popupView = new XPopup.Builder(getContext())
                .asImageViewer(simpleDraweeView, position, objects,
                        new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                popupView.updateSrcView(getImageView.getImageView(position));
                            }
                        }, new SmartGlideImageLoader())
                .show();
    }

    @Override
    public void closeDialog() {
        // The isShow check makes the call a no-op before any popup exists, and after it has
        // already closed.
        if (popupView != null && popupView.isShow()) {
            popupView.smartDismiss();
        }
    }
}
