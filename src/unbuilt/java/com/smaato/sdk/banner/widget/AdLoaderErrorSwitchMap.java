/*
 * Builds a lookup table once, when the class loads, that turns each AdLoader.Error constant into a
 * small positive case number from 1 to 14. This lets a switch branch on a fixed number instead of
 * on the constant's ordinal. The table is sized to the enum's constant count and filled one entry
 * at a time, each inside its own try block.
 */
package com.smaato.sdk.banner.widget;

import com.smaato.sdk.core.ad.AdLoader;

public final class AdLoaderErrorSwitchMap {
    /**
     * Indexed by AdLoader.Error ordinal; a slot stays 0 when its constant gets no mapping, and 0
     * matches none of the numbers 1 to 14 written here.
     */
    public static final int[] $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error;

    static {
        // Sizing by values().length lets every ordinal of the enum as loaded fit, whatever its
        // order. For example, if NO_AD had ordinal 3, slot 3 would receive 1.
        int[] iArr = new int[AdLoader.Error.values().length];
        $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error = iArr;
        // Each assignment has its own try, so a constant missing from the loaded enum raises
        // NoSuchFieldError for that entry only; the catch drops it, that slot keeps 0, and the
        // later entries are still filled.
        try {
            iArr[AdLoader.Error.NO_AD.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.NO_MANDATORY_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.BAD_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.NETWORK.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.NO_CONNECTION.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.CREATIVE_RESOURCE_EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.CACHE_LIMIT_REACHED.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.PRESENTER_BUILDER_GENERIC.ordinal()] = 8;
        } catch (NoSuchFieldError unused8) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.INVALID_RESPONSE.ordinal()] = 9;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.API.ordinal()] = 10;
        } catch (NoSuchFieldError unused10) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.CONFIGURATION_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError unused11) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.INTERNAL.ordinal()] = 12;
        } catch (NoSuchFieldError unused12) {
        }
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.TTL_EXPIRED.ordinal()] = 13;
        } catch (NoSuchFieldError unused13) {
        }
        // CANCELLED takes the highest number, 14; a further constant would need a fresh number so
        // the existing numbers keep their meaning.
        try {
            $SwitchMap$com$smaato$sdk$core$ad$AdLoader$Error[AdLoader.Error.CANCELLED.ordinal()] = 14;
        } catch (NoSuchFieldError unused14) {
        }
    }
}
