// Stand-in for XPopup (com.lxj.xpopup): only the members this project calls.
package com.lxj.xpopup.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads a viewer page's picture (url, file, uri or resource) with Glide, keeping what is shown meanwhile. */
public class SmartGlideImageLoader {
    public void loadImage(int position, Object uri, ImageView imageView) {
        Glide.with(imageView).load(uri).placeholder(imageView.getDrawable()).into(imageView);
    }
}
