/*
 * Puts five unrelated one-argument actions into a single Consumer, picked by the int passed to the
 * constructor. accept casts its argument to the type the chosen action expects, so the caller must
 * pass a matching object or a ClassCastException follows. Types 2 and 4 both receive the argument
 * as a DiRegistry.
 */
package com.smaato.sdk.core.ad;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreLightModuleInterface;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.image.ad.ImageAdInteractor;
import com.smaato.sdk.rewarded.repository.DiRewardedAdRepositoryLayer;

public final class h implements Consumer {
    // Selects which action this instance performs on the accepted object.
    public final int a;

    public h(int type) {
        this.a = type;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 hands an AdLoader.d to a static helper on AdLoader; 4 or any unmatched value
        // falls through to DiRewardedAdRepositoryLayer.a.
        switch (a) {
            case 0:
                AdLoader.e((AdLoader.d) obj);
                return;
            case 1:
                // Reaches through the browser object's field b to its field e and passes that
                // through Objects.requireNonNull before calling onResume on the result.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.i) obj).b.e).onResume();
                return;
            case 2:
                CoreLightModuleInterface.k((DiRegistry) obj);
                return;
            case 3:
                ((ImageAdInteractor.Callback) obj).onImpressionTriggered();
                return;
            default:
                DiRewardedAdRepositoryLayer.a((DiRegistry) obj);
                return;
        }
    }
}
