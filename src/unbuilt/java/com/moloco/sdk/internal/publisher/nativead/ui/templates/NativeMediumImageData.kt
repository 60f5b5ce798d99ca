package com.moloco.sdk.internal.publisher.nativead.ui.templates

/** Native ad data for the medium template that also shows a main image. */
public class NativeMediumImageData(
    public val mainImage: NativeAdData.Icon2,
    title: NativeAdData.Title,
    body: NativeAdData.Title?,
    icon: NativeAdData.Icon2,
    rating: NativeAdData.Rating?,
    cta: NativeAdData.CallToAction,
    onClick: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
) : NativeAdData(
    title = title,
    body = body,
    icon = icon,
    rating = rating,
    cta = cta,
    onClick = onClick,
    onDismiss = onDismiss
)
