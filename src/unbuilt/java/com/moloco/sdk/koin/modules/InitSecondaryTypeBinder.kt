/*
 * Options callback that makes a definition also resolvable as InitTask, keeping any secondary
 * types already set.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.init.InitTask
import org.koin.core.definition.BeanDefinition

// Adds InitTask to the definition's secondary types.
internal object InitSecondaryTypeBinder : Function1<BeanDefinition<*>, Unit> {
  override fun invoke(options: BeanDefinition<*>) {
    options.secondaryTypes = options.secondaryTypes + InitTask::class
  }
}
