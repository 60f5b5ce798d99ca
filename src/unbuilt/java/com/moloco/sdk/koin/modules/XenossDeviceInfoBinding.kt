/*
 * Koin definition option that lets the bean also be resolved as UserEventBuilderService, prepended
 * to its existing secondary types.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import org.koin.core.definition.BeanDefinition

object XenossDeviceInfoBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(UserEventBuilderService::class) + def.secondaryTypes
    }
}
