/*
 * Holds the open measurement state that the package's tasks share: the library script text, the
 * current ad session, and the dependencies (network client, IO dispatcher, context, file name)
 * that the fetch and initialize tasks read from it. It acts as a coroutine scope by delegating to
 * the supplied scope. Obstruction and session-ending calls check that they run on the main thread
 * and do nothing while no session is set.
 */
package com.draratix.android.sdk.om

import android.content.Context
import android.view.View
import com.draratix.android.sdk.assert_.ThreadAssert
import com.draratix.android.sdk.network.NetworkClient
import com.draratix.android.sdk.utility.DraraTixLog
import com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose
import com.iab.omid.library.jungroup.adsession.Partner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * A controller which is responsible for managing the open measurement ad session.
 * @param partner - the IAB om [Partner].
 */
internal class OpenMeasurementController(
    val partner: Partner,
    val networkClient: NetworkClient,
    val threadAssert: ThreadAssert,
    val fileName: String,
    val context: Context,
    private val scope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher
) : CoroutineScope by scope, OmMeasurement {

    /**
     * InitializeOpenMeasurement sets this to the fetched library text, or to null when both the
     * cache and the network fail.
     */
    var jsLibrary: String? = null

    /**
     * Null until a session is assigned; endAdSession resets it to null.
     */
    var omAdSession: OmAdSession? = null

    override fun addObstruction(view: View, purpose: FriendlyObstructionPurpose, description: String?) {
        threadAssert.runningOnMainThread()
        try {
            omAdSession?.addObstruction(view, purpose)
        } catch (illegalArgumentException: IllegalArgumentException) {
            DraraTixLog.e("Error registering obstruction with " +
                    "error msg - ${illegalArgumentException.localizedMessage}")
        }
    }

    override fun endAdSession() {
        threadAssert.runningOnMainThread()
        // finishSession finishes the underlying session and clears its own reference, so repeated
        // calls find null and do nothing.
        omAdSession?.finishSession()
        omAdSession = null
    }
}
