/*
 * Plain data model for the native ad templates: the text, icon and rating content, each with an
 * optional click handler, plus ad-level click and dismiss callbacks.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

/**
 * Holds the content shown by the native ad templates.
 */
internal open class NativeAdData(
    val title: Title,
    val body: Title?,
    val icon: Icon,
    val rating: Rating?,
    val cta: CallToAction,
    val onClick: (() -> Unit)?,
    val onDismiss: (() -> Unit)?
) {
    class Title(
        val text: String,
        val onClick: (() -> Unit)?
    )

    class Icon(
        val uri: String,
        val onClick: (() -> Unit)?
    )

    class Rating(
        val value: Int,
        val onClick: (() -> Unit)?
    )

    /**
     * Unlike the other parts, the call-to-action always carries a non-null click handler.
     */
    class CallToAction(
        val text: String,
        val onClick: () -> Unit
    )
}
