/*
 * Holds one drawable for a home banner page; it is set once in the constructor and read back.
 */
package com.project.zhyapplication.ui.home.model;

import android.graphics.drawable.Drawable;

public class ImageModel {
    public ImageModel(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * 图片
     */
    private Drawable drawable;

    public Drawable getDrawable() {
        return drawable;
    }
}
