/*
 * Builds a native banner view for a TPInnerNativeAd. It picks a layout from the requested size,
 * inflates it, and fills the title, text, call-to-action and icon views, which it finds by
 * resource name. For 300x250 it also fills the main image or replaces it with a video view. Each
 * view it finds is appended to clickViews, which callers read through getClickViews after
 * creation. The list is a field and is never cleared, so one factory used for several banners
 * collects the views of all of them.
 */
package com.tp.adx.sdk.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.open.TPInnerNativeAd;
import com.tradplus.ads.base.common.TPImageLoader;
import com.tradplus.ads.common.util.ResourceUtils;

import java.util.ArrayList;

public class TPInnerNativeBannerFactory {
    /**
     * Holds the views found across every createNativeBanner call on this instance, in the order
     * they were added.
     */
    public ArrayList<View> clickViews = new ArrayList<>();

    public TPInnerNativeBannerFactory() {
    }

    public ViewGroup createNativeBanner(Context context, TPInnerNativeAd nativeAd, int width, int height) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        String layoutName = "tp_innerlayout_native_banner_ad";
        // 320x90 and 728x90 share the 90 layout. Any size not listed keeps the default, so 468x60
        // uses tp_innerlayout_native_banner_ad.
        if (width == 320 && height == 50) {
            layoutName = "tp_innerlayout_native_banner_ad";
        } else if (width == 320 && height == 90) {
            layoutName = "tp_innerlayout_native_banner_90_ad";
        } else if (width == 300 && height == 250) {
            layoutName = "tp_innerlayout_native_banner_250_ad";
        } else if (width == 728 && height == 90) {
            layoutName = "tp_innerlayout_native_banner_90_ad";
        }

        int subContentLayoutId = ResourceUtils.getLayoutIdByName(context, layoutName);
        // Inflated with a null root, so the result has no parent and the XML root's layout params
        // are not applied.
        ViewGroup ViewGroup = (ViewGroup) inflater.inflate(subContentLayoutId, null);

        if (ViewGroup == null) {
            return null;
        }

        if (ViewGroup.getParent() != null) {
            ((ViewGroup) ViewGroup.getParent()).removeView(ViewGroup);
        }

        View view;
        Resources resources = context.getResources();
        String packageName = context.getPackageName();

        // getIdentifier returns 0 when the package has no id with that name, so each block below
        // runs only when its id is defined.
        int titleViewId = resources.getIdentifier("tp_innernative_title", "id", packageName);

        if (titleViewId > 0) {
            view = ViewGroup.findViewById(titleViewId);
            TextView textView = (TextView) view;
            // An empty title leaves the layout's own text in place, but the view is still added as
            // clickable; the text and call-to-action blocks below follow the same rule.
            if (!TextUtils.isEmpty(nativeAd.getTitle())) {
                textView.setText(nativeAd.getTitle());
            }
            clickViews.add(view);
        }

        int descId = resources.getIdentifier("tp_innernative_text", "id", packageName);
        if (descId > 0) {
            view = ViewGroup.findViewById(descId);
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(nativeAd.getSubTitle())) {
                textView.setText(nativeAd.getSubTitle());
            }
            clickViews.add(view);
        }

        int callToactionButtonId = resources.getIdentifier("tp_innernative_cta_btn", "id", packageName);
        if (callToactionButtonId > 0) {
            view = ViewGroup.findViewById(callToactionButtonId);
            TextView textView = (TextView) view;
            if (!TextUtils.isEmpty(nativeAd.getCallToAction())) {
                textView.setText(nativeAd.getCallToAction());
            }
            clickViews.add(view);

        }

        int iconViewId = resources.getIdentifier("tp_innernative_icon_image", "id", packageName);

        if (iconViewId > 0) {
            view = ViewGroup.findViewById(iconViewId);
            // The icon is requested from the shared TPImageLoader only when the ad has a non-empty
            // icon URL.
            if (!TextUtils.isEmpty(nativeAd.getIconUrl())) {
                TPImageLoader.getInstance().loadImage((ImageView) view, nativeAd.getIconUrl());
            }
            clickViews.add(view);

        }

        // The main image and the video are handled only for the 300x250 layout.
        if (width == 300 && height == 250) {
            ImageView mainImageView = null;
            int mainImageViewId = resources.getIdentifier("tp_innernative_main_image", "id", packageName);

            if (mainImageViewId > 0) {
                mainImageView = (ImageView) ViewGroup.findViewById(mainImageViewId);
                if (!TextUtils.isEmpty(nativeAd.getImageUrl())) {
                    TPImageLoader.getInstance().loadImage(mainImageView, nativeAd.getImageUrl());
                }
                clickViews.add(mainImageView);

            }

            // With a VAST video config, the media view takes the image's layout params and parent.
            // It is appended as the parent's last child, not placed at the image's index, and it
            // takes the image's place in clickViews.
            if (nativeAd.getVastVideoConfig() != null) {
                TPInnerMediaView tpMediaView = new TPInnerMediaView(context);
                ViewGroup.LayoutParams layoutParams = mainImageView.getLayoutParams();
                ViewParent parent = mainImageView.getParent();
                if (parent != null) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    viewGroup.removeView(mainImageView);
                    if (tpMediaView.getParent() != null) {
                        ((ViewGroup) tpMediaView.getParent()).removeView(tpMediaView);
                    }
                    viewGroup.addView(tpMediaView, layoutParams);
                    if (clickViews.contains(mainImageView)) {
                        clickViews.remove(mainImageView);
                        clickViews.add(tpMediaView);
                    }
                }

            }
        }
        return ViewGroup;
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller affect this factory.
     */
    public ArrayList<View> getClickViews() {
        return clickViews;
    }

}
