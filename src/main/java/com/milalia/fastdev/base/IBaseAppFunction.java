package com.milalia.fastdev.base;

import android.widget.ImageView;

/**
 * 专有的功能，如跟当期项目业务有相关的
 */
public interface IBaseAppFunction {

    public BasePermission getPermissionRequester();

    void selectImage(int maxCount, ImageSelectCallback imageSelectCallback);

    /**
     * Chooses how displayImage fits the picture into the ImageView: centered inside,
     * center-cropped or cropped to a circle.
     */
    enum IMG_DISPLAY_TYPE{
        CENTER_INSIDE,
        CENTER_CROP,
        CIRCLE_CROP;
    }

    /**
     *图片显示
     * @param img
     * @param path
     */
    void displayImage(ImageView img, String path, IMG_DISPLAY_TYPE displayType);
    /**
     * 图片显示
     * @param img
     * @param resourcesId
     * @param displayType
     */
    void displayImage(ImageView img, int resourcesId, IMG_DISPLAY_TYPE displayType);
}
