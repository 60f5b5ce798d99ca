/*
 * Identifies a banner ad request by publisher ID, ad space ID and an optional banner size, adding
 * the size to the core ad type strategy. equals compares these three values, and getParams lists
 * the same three values for the request.
 */
package com.smaato.sdk.banner.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.banner.ad.BannerAdSize;
import com.smaato.sdk.core.ad.AdPresenter;
import com.smaato.sdk.core.ad.BannerAdPresenter;
import com.smaato.sdk.core.repository.CoreAdTypeStrategy;

import java.util.Arrays;

public final class BannerAdTypeStrategy extends CoreAdTypeStrategy {

    /**
     * Null means no size was given; such a strategy never equals one that carries a size.
     */
    @Nullable
    public final BannerAdSize bannerSize;

    public BannerAdTypeStrategy(@NonNull String publisherId, @NonNull String adSpaceId, @Nullable BannerAdSize bannerSize) {
        super(publisherId, adSpaceId);
        this.bannerSize = bannerSize;
    }

    @Override
    public boolean equals(@Nullable Object o) {

        if (this == o) {
            return true;
        }

        // The exact-class check rejects null and every other type, including other
        // CoreAdTypeStrategy subclasses, before the cast.
        if (o != null && BannerAdTypeStrategy.class == o.getClass()) {
            BannerAdTypeStrategy that = (BannerAdTypeStrategy) o;

            if (!this.publisherId.equals(that.publisherId)) {
                return false;
            } else if (!this.adSpaceId.equals(that.adSpaceId)) {
                return false;
            } else if (this.bannerSize != that.bannerSize) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public Iterable getParams() {

        // With no size the list has two entries; otherwise the size is appended as its ordinal, so
        // a size with ordinal 2 gives [publisherId, adSpaceId, 2].
        if (bannerSize == null) {
            return Arrays.asList(publisherId, adSpaceId);
        } else {
            return Arrays.asList(publisherId, adSpaceId, bannerSize.ordinal());
        }
    }

    @Override
    public int hashCode() {

        int result = publisherId.hashCode() * 31;

        result = androidx.privacysandbox.ads.adservices.customaudience.a.a(adSpaceId, result, 31);

        // A null size adds 0, leaving the partial result as the final hash.
        result = result + (bannerSize != null ? bannerSize.hashCode() : 0);

        return result;
    }

    @NonNull
    @Override
    public Class<? extends AdPresenter> getAdPresenterClass() {
        return BannerAdPresenter.class;
    }
}
