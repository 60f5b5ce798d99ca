package com.applovin.exoplayer2.a;

import androidx.annotation.Nullable;

import com.applovin.exoplayer2.ab;
import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.m.o;

import java.io.IOException;

// Empty default bodies of the callbacks declared in b.
public final class d1 {
    public static void A(b listener, b.a eventTime, com.applovin.exoplayer2.v format, @Nullable com.applovin.exoplayer2.c.h evaluation) {
    }

    /**
     * Exceptions passed to B, R, b0 or g0 are neither thrown nor logged; they are simply dropped.
     */
    public static void B(b listener, b.a eventTime, Exception error) {
    }

    public static void C(b listener, b.a eventTime, Object target, long timeMs) {
    }

    public static void D(b listener, b.a eventTime, String name) {
    }

    /**
     * Deprecated two-value form. F takes the same name with a timestamp ahead of the duration.
     */
    @Deprecated
    public static void E(b listener, b.a eventTime, String name, long duration) {
    }

    public static void F(b listener, b.a eventTime, String name, long timestamp, long duration) {
    }

    public static void G(b listener, b.a eventTime, boolean flag) {
    }

    @Deprecated
    public static void H(b listener, b.a eventTime, boolean flag, int state) {
    }

    /**
     * The only method here that receives the player and an events object rather than an event
     * time.
     */
    public static void I(b listener, an player, b.b_2 events) {
    }

    @Deprecated
    public static void J(b listener, b.a eventTime) {
    }

    public static void K(b listener, b.a eventTime, int value) {
    }

    /**
     * Takes an int and two longs; g has the identical parameter list, and neither body reads it.
     */
    public static void L(b listener, b.a eventTime, int value, long first, long second) {
    }

    @Deprecated
    public static void M(b listener, b.a eventTime, int type, e counters) {
    }

    public static void N(b listener, b.a eventTime, e counters) {
    }

    /**
     * O, a0 and v take the same load info and media info pair; w adds an IOException and a
     * cancelled flag to that pair.
     */
    public static void O(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo, m mediaInfo) {
    }

    @Deprecated
    public static void P(b listener, b.a eventTime, com.applovin.exoplayer2.v format) {
    }

    public static void Q(b listener, b.a eventTime, com.applovin.exoplayer2.v format, @Nullable com.applovin.exoplayer2.c.h evaluation) {
    }

    public static void R(b listener, b.a eventTime, Exception error) {
    }

    public static void S(b listener, b.a eventTime, String name) {
    }

    @Deprecated
    public static void T(b listener, b.a eventTime, String name, long duration) {
    }

    public static void U(b listener, b.a eventTime, String name, long timestamp, long duration) {
    }

    public static void V(b listener, b.a eventTime, boolean flag) {
    }

    public static void W(b listener, b.a eventTime, boolean flag, int reason) {
    }

    @Deprecated
    public static void X(b listener, b.a eventTime) {
    }

    public static void Y(b listener, b.a eventTime, int value) {
    }

    public static void Z(b listener, b.a eventTime, e counters) {
    }

    @Deprecated
    public static void a(b listener, b.a eventTime) {
    }

    public static void a0(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo, m mediaInfo) {
    }

    public static void b(b listener, b.a eventTime, float value) {
    }

    public static void b0(b listener, b.a eventTime, Exception error) {
    }

    public static void c(b listener, b.a eventTime, int value) {
    }

    public static void c0(b listener, b.a eventTime, boolean flag) {
    }

    public static void d(b listener, b.a eventTime, int first, int second) {
    }

    public static void d0(b listener, b.a eventTime) {
    }

    /**
     * Deprecated; takes width, height, rotation degrees and a float ratio, all of them ignored.
     */
    @Deprecated
    public static void e(b listener, b.a eventTime, int width, int height, int degrees, float ratio) {
    }

    @Deprecated
    public static void e0(b listener, b.a eventTime, int value) {
    }

    public static void f(b listener, b.a eventTime, int count, long elapsed) {
    }

    public static void f0(b listener, b.a eventTime, e counters) {
    }

    public static void g(b listener, b.a eventTime, int value, long first, long second) {
    }

    public static void g0(b listener, b.a eventTime, Exception error) {
    }

    @Deprecated
    public static void h(b listener, b.a eventTime, int type, e counters) {
    }

    @Deprecated
    public static void h0(b listener, b.a eventTime, boolean flag) {
    }

    @Deprecated
    public static void i(b listener, b.a eventTime, int type, com.applovin.exoplayer2.v format) {
    }

    public static void i0(b listener, b.a eventTime) {
    }

    /**
     * Deprecated; carries a type alongside the name and duration, like the other deprecated
     * type-taking forms M, h and i.
     */
    @Deprecated
    public static void j(b listener, b.a eventTime, int type, String name, long duration) {
    }

    public static void j0(b listener, b.a eventTime, int value) {
    }

    public static void k(b listener, b.a eventTime, long value) {
    }

    public static void k0(b listener, b.a eventTime, boolean flag) {
    }

    public static void l(b listener, b.a eventTime, long value, int count) {
    }

    public static void l0(b listener, b.a eventTime) {
    }

    public static void m(b listener, b.a eventTime, @Nullable ab item, int reason) {
    }

    public static void m0(b listener, b.a eventTime, int value) {
    }

    public static void n(b listener, b.a eventTime, ac info) {
    }

    public static void n0(b listener, b.a eventTime) {
    }

    public static void o(b listener, b.a eventTime, ak error) {
    }

    public static void o0(b listener, b.a eventTime) {
    }

    public static void p(b listener, b.a eventTime, am parameters) {
    }

    public static void q(b listener, b.a eventTime, an.a commands) {
    }

    /**
     * Receives both the old and new positions plus a reason code, and all three are discarded.
     */
    public static void r(b listener, b.a eventTime, an.e oldPosition, an.e newPosition, int reason) {
    }

    public static void s(b listener, b.a eventTime, e counters) {
    }

    public static void t(b listener, b.a eventTime, a_2 metadata) {
    }

    public static void u(b listener, b.a eventTime, ad groups, com.applovin.exoplayer2.j.h selections) {
    }

    public static void v(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo, m mediaInfo) {
    }

    /**
     * The IOException is neither rethrown nor recorded, so a load failure routed here produces no
     * effect, whatever the cancelled flag says.
     */
    public static void w(b listener, b.a eventTime, com.applovin.exoplayer2.h.j loadInfo, m mediaInfo, IOException error, boolean cancelled) {
    }

    public static void x(b listener, b.a eventTime, m mediaInfo) {
    }

    public static void y(b listener, b.a eventTime, o size) {
    }

    @Deprecated
    public static void z(b listener, b.a eventTime, com.applovin.exoplayer2.v format) {
    }
}
