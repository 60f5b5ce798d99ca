/*
 * Koin definition option that makes a bean also resolvable as AppLifecycleObserver, listed before
 * any secondary types it already had.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.AppLifecycleObserver
import org.koin.core.definition.BeanDefinition

object AppLifecycleObserverBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(AppLifecycleObserver::class) + def.secondaryTypes
    }
}
