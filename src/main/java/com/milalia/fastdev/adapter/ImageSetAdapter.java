/*
 * Adapter for editing a list of up to max image paths, showing a leading add tile plus one tile
 * per image and dropping the add tile once the list is full. Tapping the add tile asks the
 * activity to pick as many images as remain, hands the local paths to the subclass's
 * uploadLocalImg, and appends the paths it returns through UploadImgCallback. Delete buttons
 * confirm in a dialog, remove the entry and refresh everything; tapping an image opens a pager
 * over all paths. imgPath is the state read by getItemCount and by every bind.
 */
package com.milalia.fastdev.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.milalia.fastdev.R;
import com.milalia.fastdev.base.IBaseAppFunction;
import com.milalia.fastdev.base.IBuildDialog;
import com.milalia.fastdev.base.ImageSelectCallback;
import com.milalia.fastdev.listener.OneClickListener;
import com.milalia.fastdev.ui.BaseActivity;
import com.milalia.fastdev.ui.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class ImageSetAdapter extends RecyclerView.Adapter<ImageSetAdapter.ImgAddHolder> {

    List<String> imgPath;

    BaseActivity activity;

    /**
     * Capacity; getItemCount and the add-tile logic compare imgPath.size() to it.
     */
    int max = 0;

    public ImageSetAdapter(BaseActivity activity, List<String> imgPath, int max){
        this.activity = activity;
        // A copy, so edits here never change the caller's list; results are read back through
        // getImgPath.
        this.imgPath = new ArrayList<>(imgPath);
        this.max = max;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<String> getImgPath(){
        return imgPath;
    }

    public static class ImgAddHolder extends RecyclerView.ViewHolder{
        public ImageView add, img, delete;

        public ImgAddHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            add = itemView.findViewById(R.id.add);
            delete = itemView.findViewById(R.id.delete);
        }
    }

    @NonNull
    @Override
    public ImgAddHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImgAddHolder(activity.getLayoutInflater().inflate(R.layout.item_res_img_add, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImgAddHolder holder, int position) {
        // Holders are kept out of the reuse pool, so a bound view is not handed to another
        // position.
        holder.setIsRecyclable(false);

        // When the list is full, every position is an image at the same index and there is no add
        // tile.
        if (imgPath.size() == max){
            holder.delete.setVisibility(View.VISIBLE);
            holder.add.setVisibility(View.GONE);
            activity.displayImage(holder.img, imgPath.get(position), IBaseAppFunction.IMG_DISPLAY_TYPE.CENTER_CROP);
            holder.delete.setOnClickListener(new OneClickListener() {
                @Override
                public void clickOneTime() {
                    new BaseDialog(activity).okCancel("删除图片", "确认要删除该图片吗?", new IBuildDialog.IOk() {
                        @Override
                        public void ok() {
                           // Removes at the position captured at bind; notifyDataSetChanged
                           // rebinds every item, so positions are captured afresh and the add tile
                           // returns because size is now below max.
                           imgPath.remove(position);
                           notifyDataSetChanged();
                        }
                    });
                }
            });
            holder.itemView.setOnClickListener(new OneClickListener() {
                @Override
                public void clickOneTime() {
                    openImgPager(holder.img, position);
                }
            });


        }else {
            // When the list is not full, position 0 is the add tile and images are shifted by one.
            if (position == 0){
                holder.delete.setVisibility(View.GONE);
                holder.add.setVisibility(View.VISIBLE);
                // Clears any image so the add tile shows only its add icon.
                holder.img.setImageResource(0);
                holder.delete.setOnClickListener(null);
                holder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void clickOneTime() {
                        getImgWithListener();
                    }
                });
            }else {
                // Example: max 3 with one image gives 2 items, and position 1 maps to imgPath
                // index 0.
                int realPosition = position - 1;
                holder.delete.setVisibility(View.VISIBLE);
                holder.add.setVisibility(View.GONE);
                holder.delete.setOnClickListener(new OneClickListener() {
                    @Override
                    public void clickOneTime() {
                        new BaseDialog(activity).okCancel("删除图片", "确认要删除该图片吗?", new IBuildDialog.IOk() {
                            @Override
                            public void ok() {

                                imgPath.remove(realPosition);

                                notifyDataSetChanged();
                            }
                        });
                    }
                });


                activity.displayImage(holder.img, imgPath.get(realPosition), IBaseAppFunction.IMG_DISPLAY_TYPE.CENTER_CROP);
                holder.itemView.setOnClickListener(new OneClickListener() {
                    @Override
                    public void clickOneTime() {
                        openImgPager(holder.img, realPosition);
                    }
                });
            }
        }


    }

    @Override
    public int getItemCount() {
        // Gives max items when full, otherwise one per image plus the add tile; an empty list
        // yields 1.
        return imgPath.size() == max ? max : imgPath.size() + 1;
    }

    /**
     * Passes the paths as Objects together with the tapped index; the IGetImageView callback
     * returns null for any position.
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

    public void getImgWithListener(){
        // Requests only the remaining capacity, e.g. max 9 with 4 images asks for 5.
        activity.selectImage(max - imgPath.size(), new ImageSelectCallback() {
            @Override
            public void getSelectImagePath(List<String> imgPathList) {
                uploadLocalImg(imgPathList, new UploadImgCallback() {
                    @Override
                    public void onDoneImgUrlList(List<String> imgUrlList) {
                        // Appends whatever the upload returned, in order, after the existing
                        // paths.
                        imgPath.addAll(imgUrlList);
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * The subclass must call uploadImgCallback.onDoneImgUrlList for the selection to be added;
     * otherwise nothing is appended.
     */
    public abstract void uploadLocalImg(List<String> localImgPathList, UploadImgCallback uploadImgCallback);

    public interface UploadImgCallback{
        void onDoneImgUrlList(List<String> imgUrlList);
    }
}
