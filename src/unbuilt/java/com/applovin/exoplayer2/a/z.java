/*
 * Holds an event time, an int and two an.e values, and passes them in that order, with the
 * listener, to a.f0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.an;

public final class z implements com.applovin.exoplayer2.l.p.a {

    public final b.a c;

    public final int d;

    public final an.e e;

    public final an.e f;

    /**
     * The constructor takes the int last, but invoke passes it second, so keep this
     * parameter-to-field mapping intact when editing either one.
     */
    public z(b.a eventTime, an.e first, an.e second, int value) {
        this.c = eventTime;
        this.d = value;
        this.e = first;
        this.f = second;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.f0(this.c, this.d, this.e, this.f, (b) obj);
    }
}
