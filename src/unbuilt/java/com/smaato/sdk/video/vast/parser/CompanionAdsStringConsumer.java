/*
 * Receives child element names as strings and hands each one, with the parser and the two lists
 * captured at construction, to CompanionAdsParser.parseChildElement.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class CompanionAdsStringConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final List companions;
    public final List companionErrors;

    /**
     * The lists are stored by reference, so whatever parseChildElement adds shows up in the
     * caller's own lists.
     */
    public CompanionAdsStringConsumer(RegistryXmlParser parser, ArrayList companions, ArrayList companionErrors) {
        this.parser = parser;
        this.companions = companions;
        this.companionErrors = companionErrors;
    }

    @Override
    public final void accept(Object obj) {
        CompanionAdsParser.parseChildElement(this.parser, this.companions, this.companionErrors, (String) obj);
    }
}
