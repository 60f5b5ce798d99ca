/*
 * Registers eight service types as Koin factory bindings, each built by its own factory object and
 * then adjusted by a matching options callback. The factory objects are created once, when this
 * declaration runs, and the same object serves every later lookup, while each lookup still yields
 * a new service. The Context-based services need a Context binding elsewhere in the graph.
 */
package com.moloco.sdk.koin.modules

import com.moloco.sdk.internal.services.ContextHolderImpl
import com.moloco.sdk.internal.services.ContextService
import com.moloco.sdk.internal.services.ContextScopedService
import com.moloco.sdk.internal.services.EmptyService
import com.moloco.sdk.internal.services.ScopedService
import com.moloco.sdk.internal.services.ServiceHolder
import com.moloco.sdk.internal.services.ContextLoader
import com.moloco.sdk.internal.services.proto.ProtoService
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

internal object FactoryDefinitions : Function1<Module, Unit> {
  override fun invoke(module: Module) {
    // onOptions changes the definition just returned by factory, so each options call must stay
    // chained to the registration it configures.
    module.factory<ScopedService>(definition = ScopedServiceFactory()).onOptions(ScopedServiceOptions)

    module.factory<ServiceHolder>(definition = ServiceHolderFactory()).onOptions(ServiceHolderOptions)

    module.factory<ContextService>(definition = ContextServiceFactory()).onOptions(ContextServiceOptions)

    module.factory<ContextScopedService>(definition = ContextScopedServiceFactory()).onOptions(ContextScopedServiceOptions)

    module.factory<EmptyService>(definition = EmptyServiceFactory()).onOptions(EmptyServiceOptions)

    module.factory<ProtoService>(definition = ProtoServiceFactory()).onOptions(ProtoServiceOptions)

    module.factory<ContextHolderImpl>(definition = ContextHolderFactory()).onOptions(ContextHolderOptions)

    module.factory<ContextLoader>(definition = ContextLoaderFactory()).onOptions(ContextLoaderOptions)
  }
}
