/*
 * Forwards each accepted child element name to ExtensionParser.parseChildElement, together with
 * the parser, the extension builder and the names list captured at construction.
 */
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Extension;

import java.util.ArrayList;
import java.util.List;

public final class ExtensionNameConsumer implements Consumer {
    public final RegistryXmlParser parser;
    public final Extension.Builder extensionBuilder;
    public final List names;

    /**
     * The builder and list are held by reference, so what the parse produces lands in the caller's
     * objects.
     */
    public ExtensionNameConsumer(RegistryXmlParser parser, Extension.Builder extensionBuilder, ArrayList names) {
        this.parser = parser;
        this.extensionBuilder = extensionBuilder;
        this.names = names;
    }

    @Override
    public final void accept(Object obj) {
        ExtensionParser.parseChildElement(this.parser, this.extensionBuilder, this.names, (String) obj);
    }
}
