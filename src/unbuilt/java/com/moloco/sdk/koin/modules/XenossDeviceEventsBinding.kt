/*
 * Koin definition option that lets the bean also be resolved as DeviceEventsSource, prepended to
 * its existing secondary types.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.DeviceEventsSource
import org.koin.core.definition.BeanDefinition

object XenossDeviceEventsBinding : (BeanDefinition<*>) -> Unit {
    override fun invoke(def: BeanDefinition<*>) {
        def.secondaryTypes = listOf(DeviceEventsSource::class) + def.secondaryTypes
    }
}
