/*
 * Carries the state of one companion being parsed: the parser, a builder, and the lists for
 * companions, trackings, static and iframe resources, and errors. Each accepted child element name
 * is forwarded with all of it to CompanionParser.parseChildElement.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Companion;

import java.util.ArrayList;
import java.util.List;

public final class CompanionStateConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List companions;
    public final List trackings;
    public final List staticResources;
    public final List iframeResources;
    public final Companion.Builder companionBuilder;
    public final List errors;

    /**
     * Every argument is kept by reference, so the caller's builder and lists collect what each
     * parse step adds. Only trackings is typed as List rather than ArrayList.
     */
    public CompanionStateConsumer(RegistryXmlParser parser, ArrayList companions, List trackings, ArrayList staticResources, ArrayList iframeResources, Companion.Builder companionBuilder, ArrayList errors) {
        this.parser = parser;
        this.companions = companions;
        this.trackings = trackings;
        this.staticResources = staticResources;
        this.iframeResources = iframeResources;
        this.companionBuilder = companionBuilder;
        this.errors = errors;
    }

    @Override
    public final void accept(Object obj) {
        CompanionParser.parseChildElement(this.parser, this.companions, this.trackings, this.staticResources, this.iframeResources, this.companionBuilder, this.errors, (String) obj);
    }
}
