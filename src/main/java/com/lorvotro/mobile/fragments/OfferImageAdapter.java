package com.lorvotro.mobile.fragments;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The offer page's image pager: one page per image address. It opens with the list's thumbnail
 * from the page's arguments ("SingleOfferActivity:image"), and takes the offer's images once its
 * details are loaded.
 */
final class OfferImageAdapter extends PagerAdapter {

    private final List<String> images = new ArrayList<>();

    OfferImageAdapter(OfferViewFragment fragment) {
        String thumbnail = fragment.getArguments() == null ? null
                : fragment.getArguments().getString("SingleOfferActivity:image");
        if (!TextUtils.isEmpty(thumbnail)) {
            images.add(thumbnail);
        }
    }

    /** Shows these images instead; an empty list keeps what is shown. */
    void setImages(List<String> urls) {
        if (urls.isEmpty()) {
            return;
        }
        images.clear();
        images.addAll(urls);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glide.with(container.getContext()).load(images.get(position)).into(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
