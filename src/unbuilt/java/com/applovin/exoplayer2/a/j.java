/*
 * Pairs two objects that three callbacks interpret differently. invoke forwards an event time and
 * metadata to a.d0, onConsentInfoUpdateSuccess forwards a consent manager and request, and apply
 * checks a database for stored events.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.g.a_2;
import com.google.android.datatransport.runtime.scheduling.persistence.c0;

import guru.core.consent.gdpr.ConsentManager;
import guru.core.consent.gdpr.ConsentRequest;

public final class j implements com.applovin.exoplayer2.l.p.a, c0.a, com.google.android.ump.c.b {
    public final Object c;
    public final Object d;

    @Override
    public final Object apply(Object object) {
        c0 store = (c0) this.c;
        com.google.android.datatransport.runtime.s transportContext = (com.google.android.datatransport.runtime.s) this.d;
        SQLiteDatabase database = (SQLiteDatabase) object;
        com.google.android.datatransport.c encoding = c0.h;
        // A null id means the transport context has no stored row, so the answer is false and no
        // events query runs.
        Long contextId = c0.l(database, transportContext);
        Boolean hasEvents;
        if (contextId == null) {
            hasEvents = Boolean.FALSE;
        } else {
            // LIMIT 1 stops at the first matching event, so moveToNext is true exactly when at
            // least one event exists. The finally block closes the cursor even if moveToNext
            // throws.
            Cursor rawQuery = store.k()
                    .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
            try {
                hasEvents = rawQuery.moveToNext();
            } finally {
                rawQuery.close();
            }
        }
        return hasEvents;
    }

    public j(Object first, Object second) {
        this.c = first;
        this.d = second;
    }

    @Override
    public final void invoke(Object dispatchee) {
        a.d0((b.a) this.c, (a_2) this.d, (b) dispatchee);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentManager.onConsentInfoUpdated((ConsentManager) this.c, (ConsentRequest) this.d);
    }
}
