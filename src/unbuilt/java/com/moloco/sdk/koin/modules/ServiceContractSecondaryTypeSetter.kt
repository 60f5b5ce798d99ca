/*
 * Prepends ServiceContract to a Koin bean definition's secondary types and keeps the previously
 * bound types after it.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.ServiceContract
import org.koin.core.definition.BeanDefinition

internal val ServiceContractSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(ServiceContract::class) + beanDefinition.secondaryTypes
}
