/*
 * Shows a home banner of three local images. onViewBinding loads the drawables into ImageModel
 * objects in the order pic2, pic3, pic1, and that becomes the banner's display order. It then
 * calls useBanner, which hands the list to a banner adapter, and Glide draws each image with
 * rounded corners. The banner is tied to the host activity's lifecycle and shows a circle
 * indicator.
 */
package com.project.zhyapplication.ui.home;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.milalia.fastdev.ui.BaseFragment;
import com.project.zhyapplication.R;
import com.project.zhyapplication.databinding.FragmentHomeBinding;
import com.project.zhyapplication.ui.home.model.ImageModel;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    @Override
    public FragmentHomeBinding getViewBinding() {
        return FragmentHomeBinding.inflate(getLayoutInflater());
    }

    private ArrayList<ImageModel> bannerDataList;
    @Override
    public void onViewBinding() {
        bannerDataList=new ArrayList<>();
        Drawable drawable1= ContextCompat.getDrawable(getActivity(),R.drawable.home_pic2);
        Drawable drawable2= ContextCompat.getDrawable(getActivity(),R.drawable.home_pic3);
        Drawable drawable3= ContextCompat.getDrawable(getActivity(),R.drawable.home_pic1);

        ImageModel model1=new ImageModel(drawable1);
        ImageModel model2=new ImageModel(drawable2);
        ImageModel model3=new ImageModel(drawable3);
        bannerDataList.add(model1);
        bannerDataList.add(model2);
        bannerDataList.add(model3);
        // The list must be filled before this call, because the adapter is built from
        // bannerDataList as it stands at that moment.
        useBanner();
    }

    public void useBanner(){
        fragmentbinding.homeBanner.setAdapter(new BannerImageAdapter<ImageModel>(bannerDataList) {
            // Each page loads its drawable through Glide into the holder's image view and rounds
            // the corners with a 30-pixel radius.
            @Override
            public void onBindView(BannerImageHolder holder, ImageModel data, int position, int size) {
                //Glide
                Glide.with(holder.itemView)
                        .load(data.getDrawable())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }}
        ).addBannerLifecycleObserver(getActivity()).setIndicator(new CircleIndicator(getActivity())) ;
    }

    @Override
    public void onViewDestroy() {

    }
}
