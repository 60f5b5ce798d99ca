/*
 * Builds a reactive pipeline that yields in-app messaging campaigns for an event string, and also
 * dispatches listener callbacks. apply first assembles a cache chain from a client cache read and
 * a storage read. It then builds an impression chain and combines installation id and token
 * requests on the manager's scheduler; the fetcher j0 joins these into a service fetch. A device
 * helper decides whether the cache chain is skipped. invoke sends kind 0 to a.p and otherwise
 * hands a Throwable to BannerViewLoader.h.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.media.b0;
import com.google.android.exoplayer2.analytics.j0;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.local.g;
import com.google.firebase.inappmessaging.internal.e;
import com.google.firebase.inappmessaging.internal.f;
import com.google.firebase.inappmessaging.internal.p1;
import com.google.firebase.inappmessaging.internal.y0;
import com.google.protobuf.a1;
import com.smaato.sdk.banner.widget.BannerViewLoader;
import com.smaato.sdk.core.flow.Action1;

import io.reactivex.internal.operators.maybe.i;
import io.reactivex.internal.operators.maybe.t;
import io.reactivex.k;
import io.reactivex.o;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class p0 implements com.applovin.exoplayer2.l.p.a, io.reactivex.functions.c, Action1 {
    public final int c;
    public final Object d_3;

    @Override
    public final Object apply(Object object) {
        com.google.firebase.inappmessaging.internal.p0 manager = (com.google.firebase.inappmessaging.internal.p0) this.d_3;
        String event = (String) object;
        f client = manager.c;
        // The cache read and the storage read are each wrapped as a maybe over the same client f,
        // and cachedOrStored combines the two before cacheCheck is applied.
        e cacheRead = new e(client);
        i cacheMaybe = new i(cacheRead);
        y0 storageClient = client.a;
        a1 parser = com.google.internal.firebase.inappmessaging.v1.sdkserving.e.parser();
        com.google.firebase.inappmessaging.internal.w0 storageRead = new com.google.firebase.inappmessaging.internal.w0(storageClient, parser);
        i storageMaybe = new i(storageRead);
        u0 storageSuccess = new u0(client, 2);
        io.reactivex.internal.functions.a.e emptyConsumer = io.reactivex.internal.functions.a.d_3;
        // Each q wraps a source with two consumers. In these calls the empty consumer fills
        // whichever slot is not needed, so each wrapper adds only one callback: success handling,
        // error handling, or logging.
        io.reactivex.internal.operators.maybe.q storageLoad = new io.reactivex.internal.operators.maybe.q(storageMaybe, storageSuccess, emptyConsumer);
        io.reactivex.internal.operators.maybe.s cachedOrStored = new io.reactivex.internal.operators.maybe.s(cacheMaybe, storageLoad);
        com.google.firebase.crashlytics.internal.i cacheCheck = new com.google.firebase.crashlytics.internal.i(client);
        io.reactivex.internal.operators.maybe.e checked = new io.reactivex.internal.operators.maybe.e(cachedOrStored, cacheCheck);
        w0 errorHandler = new w0(client, 2);
        io.reactivex.internal.operators.maybe.q withErrorHandler = new io.reactivex.internal.operators.maybe.q(checked, emptyConsumer, errorHandler);
        androidx.appcompat.view.c successLogger = new androidx.appcompat.view.c();
        io.reactivex.internal.operators.maybe.q withSuccessLog = new io.reactivex.internal.operators.maybe.q(withErrorHandler, successLogger, emptyConsumer);
        androidx.appcompat.view.menu.a errorLogger = new androidx.appcompat.view.menu.a();
        // cacheChain is the logged cache-and-storage read, extended through e with d.c_4. Only the
        // non-forced path uses it.
        io.reactivex.internal.operators.maybe.p cacheChain = new io.reactivex.internal.operators.maybe.q(withSuccessLog, emptyConsumer, errorLogger)
                .e(io.reactivex.internal.operators.maybe.d.c_4);
        // cacheUpdater, messageFilter, triggerFilter and selector are created from the manager on
        // every apply call. The last three are bundled with the event into campaignMapper, which
        // both paths apply last.
        com.google.android.exoplayer2.analytics.q cacheUpdater = new com.google.android.exoplayer2.analytics.q(manager, 0);
        g messageFilter = new g(manager, 1);
        s0 triggerFilter = new s0(2, manager, event);
        b0 selector = new b0(6);
        com.google.firebase.inappmessaging.internal.k0 campaignMapper = new com.google.firebase.inappmessaging.internal.k0(manager, event,
                messageFilter, triggerFilter, selector);
        io.reactivex.internal.operators.maybe.q impressions = manager.g.a();
        androidx.appcompat.widget.c impressionLogger = new androidx.appcompat.widget.c();
        // The impression chain starts from the manager's stored impressions, logs through
        // impressionLogger, and is given b.d() through both c and e.
        io.reactivex.internal.operators.maybe.p impressionChain = new io.reactivex.internal.operators.maybe.q(impressions, emptyConsumer, impressionLogger)
                .c(com.google.internal.firebase.inappmessaging.v1.sdkserving.b.d())
                .e(io.reactivex.h.d(com.google.internal.firebase.inappmessaging.v1.sdkserving.b.d()));
        // The installation id and token tasks are each adapted into a maybe on executor o. They
        // are then combined through combiner into one source, which is observed on the manager's
        // scheduler and passed to the fetcher.
        Task<String> id = manager.m.getId();
        Executor executor = manager.o;
        com.google.firebase.firestore.local.p idTask = new com.google.firebase.firestore.local.p(id, executor);
        io.reactivex.internal.operators.maybe.c idMaybe = new io.reactivex.internal.operators.maybe.c(idTask);
        Task token = manager.m.getToken();
        Executor tokenExecutor = manager.o;
        com.google.firebase.firestore.local.p tokenTask = new com.google.firebase.firestore.local.p(token, tokenExecutor);
        io.reactivex.internal.operators.maybe.c tokenMaybe = new io.reactivex.internal.operators.maybe.c(tokenTask);
        com.google.firebase.inappmessaging.internal.l0 combiner = new com.google.firebase.inappmessaging.internal.l0(0);
        io.reactivex.internal.functions.a.a_2 zipper = new io.reactivex.internal.functions.a.a_2(combiner);
        k[] sources = {idMaybe, tokenMaybe};
        io.reactivex.internal.operators.maybe.u zipped = new io.reactivex.internal.operators.maybe.u(zipper, sources);
        o scheduler = manager.f.a;
        // Fails fast with "scheduler is null" if the manager has no scheduler, before the observed
        // source is built.
        Objects.requireNonNull(scheduler, "scheduler is null");
        io.reactivex.internal.operators.maybe.o observed = new io.reactivex.internal.operators.maybe.o(zipped, scheduler);
        j0 fetcher = new j0(manager, observed);
        p1 deviceHelper = manager.k;
        io.reactivex.d result;
        // A forced fetch goes straight to the service and skips the cached campaigns.
        if (deviceHelper.c ? event.equals("ON_FOREGROUND") : deviceHelper.b) {
            String.format("Forcing fetch from service rather than cache. Test Device: %s | App Fresh Install: %s",
                    Boolean.valueOf(manager.k.b), Boolean.valueOf(manager.k.c));
            com.google.firebase.inappmessaging.internal.s0.b();
            // On the forced path, impressions feed the fetcher and its output goes straight to
            // campaignMapper, with no cache chain or cacheUpdater in between.
            io.reactivex.internal.operators.maybe.h fetched = new io.reactivex.internal.operators.maybe.h(impressionChain, fetcher);
            io.reactivex.internal.operators.maybe.h mapped = new io.reactivex.internal.operators.maybe.h(fetched, campaignMapper);
            // If the mapped maybe implements the fuseable interface, its b() conversion is
            // returned; otherwise t wraps it, so result is an io.reactivex.d either way.
            result = (Object) mapped instanceof io.reactivex.internal.fuseable.b
                    ? ((io.reactivex.internal.fuseable.b) (Object) mapped).b() : new t(mapped);
        } else {
            com.google.firebase.inappmessaging.internal.s0.a();
            io.reactivex.internal.operators.maybe.h fetched = new io.reactivex.internal.operators.maybe.h(impressionChain, fetcher);
            // On the non-forced path, fetched results pass through cacheUpdater, and cacheOrFetch
            // pairs cacheChain with this fetch before campaignMapper runs.
            io.reactivex.internal.operators.maybe.q fetchedAndCached = new io.reactivex.internal.operators.maybe.q(fetched, cacheUpdater, emptyConsumer);
            io.reactivex.internal.operators.maybe.s cacheOrFetch = new io.reactivex.internal.operators.maybe.s(cacheChain, fetchedAndCached);
            io.reactivex.internal.operators.maybe.h mapped = new io.reactivex.internal.operators.maybe.h(cacheOrFetch, campaignMapper);
            result = (Object) mapped instanceof io.reactivex.internal.fuseable.b
                    ? ((io.reactivex.internal.fuseable.b) (Object) mapped).b() : new t(mapped);
        }
        return result;
    }

    /**
     * The owner is read as a campaign manager in apply, and in invoke as an event time or a banner
     * loader depending on the kind.
     */
    public p0(Object owner, int kind) {
        this.c = kind;
        this.d_3 = owner;
    }

    @Override
    public final void invoke(Object dispatchee) {
        // Kind 0 dispatches to a.p with nothing but the event time. Any other kind treats the
        // dispatchee itself as the Throwable rather than as a listener.
        switch (this.c) {
            case 0:
                a.p((b.a) this.d_3, (b) dispatchee);
                return;
            default:
                BannerViewLoader.h((BannerViewLoader) this.d_3, (Throwable) dispatchee);
                return;
        }
    }
}
