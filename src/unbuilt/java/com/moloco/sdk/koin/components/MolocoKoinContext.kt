/*
 * Gives SDK code access to services held in the SDK's own Koin container rather than a global one.
 * Constructing it records the application context in MolocoKoinHolder and then forces the
 * container to be built. The service fields resolve lazily from that container on first read.
 */
package com.moloco.sdk.koin.components

import android.content.Context
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.services.AdIdProvider
import com.moloco.sdk.internal.services.AppInfoProvider
import com.moloco.sdk.internal.services.SdkService
import com.moloco.sdk.internal.services.ServicesFactory
import com.moloco.sdk.internal.services.init.InitController
import com.moloco.sdk.internal.services.init.InitStepRunner
import com.moloco.sdk.internal.services.usertracker.UserTrackerStore
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.DeviceEventsSource
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.UserEventBuilderService
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Глобальный "контейнер" Koin для Moloco SDK — дает доступ к сервисам.
 */
internal class MolocoKoinContext(context: Context): KoinComponent {

    /**
     * Order matters: the context is stored before getKoin() is called, because building the
     * container reads the context and throws if it is null.
     */
    init {
        // A second construction only logs the error. It still replaces the stored context, but a
        // container that was already built keeps the first one.
        if (MolocoKoinHolder.appContext != null) {
            MolocoLogger.error("MolocoSDKKoinContext", "Already initialized!")
        }

        // Сохраняем контекст приложения в глобальном объекте
        MolocoKoinHolder.appContext = context.applicationContext
        // Сохраняем ссылку на Koin
        com.coloros.ocs.base.internal.safeparcel.b.a = getKoin()
    }

    /**
     * Routes every inject() through the holder's single container. The first call builds that
     * container.
     */
    override fun getKoin(): Koin = MolocoKoinHolder.koinLazy.value

    // region: Injected Fields
    val appInfoProvider: AppInfoProvider by inject()
    val adIdProvider: AdIdProvider by inject()
    val sdkService: SdkService by inject()
    val userTrackerService: UserTrackerStore by inject()
    val initService: InitStepRunner by inject()
    val initController: InitController by inject()
    val deviceEventsSource: DeviceEventsSource by inject()
    val userEventBuilderService: UserEventBuilderService by inject()
    val servicesFactory: ServicesFactory by inject()
    // endregion

    companion object {
        var instance: MolocoKoinContext? = null
    }
}
