/*
 * Koin definition option that lets the bean also be looked up as UserTrackerRepository, ahead of
 * its other secondary types.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.usertracker.UserTrackerRepository
import org.koin.core.definition.BeanDefinition

object UserTrackerRepositoryBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(UserTrackerRepository::class) + def.secondaryTypes
    }
}
