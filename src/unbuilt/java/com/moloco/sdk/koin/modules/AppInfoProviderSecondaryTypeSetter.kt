/*
 * Puts AppInfoProvider first in a Koin bean definition's secondary types and keeps any types
 * already bound after it.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.AppInfoProvider
import org.koin.core.definition.BeanDefinition

internal val AppInfoProviderSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(AppInfoProvider::class) + beanDefinition.secondaryTypes
}
