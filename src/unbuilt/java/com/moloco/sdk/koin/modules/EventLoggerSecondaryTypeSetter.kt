/*
 * Adds EventLogger ahead of the existing secondary types on a Koin bean definition, so the bean
 * can be resolved as that type.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.EventLogger
import org.koin.core.definition.BeanDefinition

internal val EventLoggerSecondaryTypeSetter = { beanDefinition: BeanDefinition<*> ->
    beanDefinition.secondaryTypes = listOf(EventLogger::class) + beanDefinition.secondaryTypes
}
