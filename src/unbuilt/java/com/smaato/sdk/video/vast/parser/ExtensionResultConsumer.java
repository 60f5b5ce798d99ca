/*
 * Implements two callback interfaces over the same two stored objects. accept applies a
 * ParseResult through ExtensionParser.applyParseResult, and invoke forwards its argument with both
 * objects to another static method.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Extension;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.f80;
import com.yandex.mobile.ads.impl.kq0;
import com.yandex.mobile.ads.impl.q8;

import java.util.List;

public final class ExtensionResultConsumer implements NonNullConsumer, f80.a {
    public final Object target;
    public final Object extensions;

    /**
     * The fields are typed Object because each interface method casts them to different types. An
     * instance built for one role throws ClassCastException if it is called through the other.
     */
    public ExtensionResultConsumer(Object target, Object extensions) {
        this.target = target;
        this.extensions = extensions;
    }

    @Override
    public final void accept(Object obj) {
        ExtensionParser.applyParseResult((Extension.Builder) this.target, (List) this.extensions, (ParseResult) obj);
    }

    @Override
    public final void invoke(Object obj) {
        cn.G((q8.a) this.target, (kq0) this.extensions, (q8) obj);
    }
}
