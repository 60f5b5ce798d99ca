/*
 * Prepends NetworkStateProvider to a Koin bean definition's secondary types, so the same instance
 * can be requested by that type.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.NetworkStateProvider
import org.koin.core.definition.BeanDefinition

internal val NetworkStateProviderSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(NetworkStateProvider::class) + beanDefinition.secondaryTypes
}
