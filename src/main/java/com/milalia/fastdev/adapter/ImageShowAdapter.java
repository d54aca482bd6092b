/*
 * Read-only adapter that shows one tile per path in imgPath and opens a pager over all of them
 * when a tile is tapped.
 */
package com.milalia.fastdev.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.fastdev.R;
import com.milalia.fastdev.base.IBuildDialog;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.fastdev.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.ImgShowHolder> {

    List<String> imgPath;

    BaseActivity activity;

    public ImageShowAdapter(BaseActivity activity, List<String> imgPath){
        this.activity = activity;
        // Stores the caller's list itself, so edits the caller makes show up after a
        // notifyDataSetChanged.
        this.imgPath = imgPath;
    }

    public List<String> getImgPath(){
        return imgPath;
    }

    public static class ImgShowHolder extends RecyclerView.ViewHolder{
        public ImageView img;

        public ImgShowHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
        }
    }

    @NonNull
    @Override
    public ImgShowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgShowHolder(activity.getLayoutInflater().inflate(R.layout.item_res_img_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImgShowHolder holder, int position) {

            // Calls displayImage without a display type, unlike ImageSetAdapter, which passes
            // CENTER_CROP.
            activity.displayImage(holder.img, imgPath.get(position));
            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void clickOneTime() {
                    // The position captured at bind equals the imgPath index, since there is no
                    // extra tile.
                    openImgPager(holder.img, position);
                }
            });


    }

    @Override
    public int getItemCount() {
        return imgPath.size();
    }

    /**
     * Copies the paths into an Object list for bigImgList and starts it at the tapped index;
     * getImageView returns null for every position.
     */
    public void openImgPager(ImageView imgView, int position){
        ArrayList<Object> objects = new ArrayList<>();
        for (String str : imgPath){
            objects.add(str);
        }
        new BaseDialog(activity).bigImgList(imgView, position, objects, new IBuildDialog.IGetImageView() {
            @Override
            public ImageView getImageView(int position) {
                return null;
            }
        });
    }


}
