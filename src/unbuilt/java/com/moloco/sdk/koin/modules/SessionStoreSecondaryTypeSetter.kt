/*
 * Prepends SessionStore to a Koin bean definition's secondary types and keeps the previously bound
 * types after it.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.SessionStore
import org.koin.core.definition.BeanDefinition

internal val SessionStoreSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(SessionStore::class) + beanDefinition.secondaryTypes
}
