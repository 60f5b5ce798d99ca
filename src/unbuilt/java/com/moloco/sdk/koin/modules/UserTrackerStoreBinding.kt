/*
 * Koin definition option that puts UserTrackerStore first among the types a bean also answers to.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import org.koin.core.definition.BeanDefinition

object UserTrackerStoreBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(UserTrackerStore::class) + def.secondaryTypes
    }
}
