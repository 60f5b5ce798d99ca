/*
 * Forwards each accepted child element name to WrapperParser.parseChildElement, along with the
 * parser, the errors, beacons and companions lists, and a Wrapper builder captured at
 * construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Wrapper;

import java.util.ArrayList;
import java.util.List;

public final class WrapperUrlConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List errors;
    public final List beacons;
    public final Wrapper.Builder wrapperBuilder;
    public final List companions;

    /**
     * beacons is typed List while the other lists are ArrayList. All are kept by reference, so the
     * caller sees everything the parse adds.
     */
    public WrapperUrlConsumer(RegistryXmlParser parser, ArrayList errors, List beacons, Wrapper.Builder wrapperBuilder, ArrayList companions) {
        this.parser = parser;
        this.errors = errors;
        this.beacons = beacons;
        this.wrapperBuilder = wrapperBuilder;
        this.companions = companions;
    }

    @Override
    public final void accept(Object obj) {
        WrapperParser.parseChildElement(this.parser, this.errors, this.beacons, this.wrapperBuilder, this.companions, (String) obj);
    }
}
