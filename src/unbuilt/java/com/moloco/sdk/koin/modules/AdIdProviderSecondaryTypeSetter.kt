/*
 * Prepends AdIdProvider to a Koin bean definition's secondary types, so the bean can also be
 * resolved as that type.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.AdIdProvider
import org.koin.core.definition.BeanDefinition

internal val AdIdProviderSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(AdIdProvider::class) + beanDefinition.secondaryTypes
}
