/*
 * Builds two Koin modules when the object is first used: one of factory bindings and one of
 * singleton bindings.
 */
package com.moloco.sdk.koin.modules

import org.koin.core.module.Module
import org.koin.dsl.module

internal object ServiceModules {
  val factoryModule: Module = module(moduleDeclaration = FactoryDefinitions)

  val singletonModule: Module = module(moduleDeclaration = SingletonDefinitions)
}
