/*
 * Wraps one untyped value and casts it to whatever each interface method needs. An instance
 * therefore works only for the methods whose expected type matches what was stored, and the others
 * throw. One method registers a handler under the wrapped object's lock, one builds a track
 * selection, and one returns the value as a list.
 */
package com.google.android.exoplayer2.trackselection

import com.google.firebase.crashlytics.internal.breadcrumbs.c
import com.yandex.div.internal.widget.tabs.i

/** Shared implementation of several single-method interfaces that all work on the wrapped [c]. */
final class m(@JvmField val c: Any?): TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    com.google.firebase.crashlytics.internal.breadcrumbs.b,
    com.yandex.div.internal.widget.tabs.b.g, i.a {
    /**
     * Holds the wrapped object's monitor while it checks whether c is an instance of the imported
     * breadcrumbs type c. In that case it also adds the handler to d. It then always forwards the
     * handler to c.a, so the check, the add and the forwarding happen together with respect to any
     * other code that synchronises on the same object.
     */
    override fun a(handler: com.google.firebase.crashlytics.internal.breadcrumbs.a) {
        val crashlytics = c as com.google.firebase.crashlytics.b

        synchronized(crashlytics) {

            if(crashlytics.c is c) {
                crashlytics.d.add(handler)
            }

            crashlytics.c.a(handler)
        }
    }

    /**
     * Casts the wrapped value to a nullable RandomTrackSelection.Factory and passes it, with the
     * definition, to the static helper.
     */
    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(c as RandomTrackSelection.Factory?, definition)
    }

    /**
     * Returns the wrapped value itself without copying; a null or non-list value throws.
     */
    override fun b(): List<*> {
        val list = c as List<*>
        return list
    }
}
