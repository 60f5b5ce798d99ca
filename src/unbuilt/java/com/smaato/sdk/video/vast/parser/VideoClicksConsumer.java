/*
 * Holds the parser, a VideoClicks builder and three lists, and hands each accepted child element
 * name, together with all of them, to VideoClicksParser.parseChildElement.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.VideoClicks;

import java.util.ArrayList;
import java.util.List;

public final class VideoClicksConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final VideoClicks.Builder clicksBuilder;
    public final List clickTrackings;
    public final List customClicks;
    public final List closeClicks;

    /**
     * All objects are stored by reference, so the builder and lists the caller passes in are the
     * ones parseChildElement fills. The argument to accept must be a String.
     */
    public VideoClicksConsumer(RegistryXmlParser parser, VideoClicks.Builder clicksBuilder, ArrayList clickTrackings, ArrayList customClicks, ArrayList closeClicks) {
        this.parser = parser;
        this.clicksBuilder = clicksBuilder;
        this.clickTrackings = clickTrackings;
        this.customClicks = customClicks;
        this.closeClicks = closeClicks;
    }

    @Override
    public final void accept(Object obj) {
        VideoClicksParser.parseChildElement(this.parser, this.clicksBuilder, this.clickTrackings, this.customClicks, this.closeClicks, (String) obj);
    }
}
