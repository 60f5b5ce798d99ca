/*
 * Koin module whose bindings are declared by AnalyticsModuleDefinition when the module is built.
 */
package com.moloco.sdk.koin.modules

import org.koin.core.module.Module
import org.koin.dsl.module

internal val analyticsModule: Module = module(moduleDeclaration = AnalyticsModuleDefinition)
