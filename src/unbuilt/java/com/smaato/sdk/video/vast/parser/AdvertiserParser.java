/*
 * Parses one advertiser element into an Advertiser. The id attribute and the element's text both
 * go into one shared builder, and errors from reading the text are gathered in a list that is
 * returned with the built value in a ParseResult.
 */
package com.smaato.sdk.video.vast.parser;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.api.BuilderAttributeConsumer;
import com.smaato.sdk.core.api.BuilderValueConsumer;
import com.smaato.sdk.richmedia.ad.AttributeErrorConsumer;
import com.smaato.sdk.video.vast.model.Advertiser;

import java.util.ArrayList;
import java.util.List;

public final class AdvertiserParser implements XmlClassParser<Advertiser> {

    @NonNull
    @Override
    public ParseResult<Advertiser> parse(@NonNull RegistryXmlParser registryXmlParser) {
        final Advertiser.Builder advertiserBuilder = new Advertiser.Builder();
        final List<ParseError> errors = new ArrayList<>();
        // The attribute is read first, then the text. The attribute's error consumer is not given
        // the errors list, so its failures never reach the returned ParseResult, and build() runs
        // even when errors were collected.
        registryXmlParser
                .parseStringAttribute(
                        "id",
                        new BuilderAttributeConsumer(advertiserBuilder, 2),
                        new AttributeErrorConsumer(2))
                .parseString(new BuilderValueConsumer(advertiserBuilder, 3), new ErrorCollectingConsumer(errors, 0));
        return new ParseResult.Builder<Advertiser>()
                .setResult(advertiserBuilder.build())
                .setErrors(errors)
                .build();
    }
}
