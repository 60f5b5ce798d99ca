package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.SdkService
import org.koin.core.definition.BeanDefinition

// Adds SdkService to the definition's secondary types.
internal object SecondaryTypeBinder : Function1<BeanDefinition<*>, Unit> {
  /**
   * Appends rather than replaces, so any secondary types set earlier are kept.
   */
  override fun invoke(options: BeanDefinition<*>) {
    options.secondaryTypes = options.secondaryTypes + SdkService::class
  }
}
