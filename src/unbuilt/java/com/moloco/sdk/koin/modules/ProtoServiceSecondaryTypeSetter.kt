/*
 * Prepends ProtoConverter to a Koin bean definition's secondary types and keeps the previously
 * bound types after it.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.proto.ProtoConverter
import org.koin.core.definition.BeanDefinition

internal val ProtoServiceSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(ProtoConverter::class) + beanDefinition.secondaryTypes
}
