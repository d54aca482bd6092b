/*
 * Declares the dialogs a screen can open: confirm, text input, loading, item pickers below a view,
 * centered or at the bottom, custom popups and large image previews. Results come back through the
 * nested single-method callbacks: IOk on confirm, IOkStr with the entered text, IOkSelect with the
 * chosen index and label, and IGetImageView, which supplies the view for an index.
 */
package com.milalia.fastdev.base;

import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

public interface IBuildDialog {

    public void closeDialog();
    public void okCancel(String title, String msg, IOk iOk);
    public void inputOkCancel(String title,String hint,  IOkStr iOkStr);
    public void loading(String msg);
    public void belowViewSelectItem(View view, String[] sList,int[] iconIds,IOkSelect iOkSelect);

    public void centerSelectItem( String msg,String[] sList, IOkSelect iOkSelect);

    public void bottomSelectItem(String title, String[] sList, IOkSelect iOkSelect);
    public void custom(BasePopupView customPop);

    public void bigImg(ImageView vi, String path);

    public void bigImgList(ImageView vi,int cur,List<Object> list, IGetImageView iGetImageView);
    public interface IOkStr{
        public void ok(String msg);
    }
    public interface IOkSelect{
        public void select(int idx, String item);
    }
    public interface IOk{
        public void ok();
    }
    public interface IGetImageView{
        public ImageView getImageView(int idx);
    }
}
