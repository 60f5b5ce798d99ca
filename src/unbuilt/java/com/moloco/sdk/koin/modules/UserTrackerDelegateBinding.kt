/*
 * Koin definition option that adds UserTrackerDelegate as a type the bean can be resolved by,
 * ahead of its existing secondary types.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.usertracker.UserTrackerDelegate
import org.koin.core.definition.BeanDefinition

object UserTrackerDelegateBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(UserTrackerDelegate::class) + def.secondaryTypes
    }
}
