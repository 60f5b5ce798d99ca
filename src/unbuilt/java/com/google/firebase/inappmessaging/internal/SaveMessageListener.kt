/*
 * On success, treats the task's string result as an installation id and builds an event from the
 * impression data. It then applies the type that h_3 maps the key to and hands the serialized
 * bytes to the owner's logger. On failure it does nothing.
 */
package com.google.firebase.inappmessaging.internal

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener

class SaveMessageListener(val owner: Any?, val data: Any?, val key: Any?) : OnSuccessListener<Any?>, OnFailureListener {
    override fun onSuccess(obj: Any?) {
        val that = owner as u0
        val impressionType = data as com.google.firebase.inappmessaging.model.i
        val id = key as com.google.firebase.inappmessaging.o.b
        val installationId = obj as String
        val logger = that.a_5
        // A key with no entry in h_3 yields null, and that null is still passed on to a.e.
        val mappedType = u0.h_3[id] as com.google.firebase.inappmessaging.z?

        // Build the event with the mapped type and hand its bytes to the logger
        val builder = that.a(impressionType, installationId)
        builder.copyOnWrite()
        com.google.firebase.inappmessaging.a.e(builder.instance as com.google.firebase.inappmessaging.a, mappedType)
        val bytes = (builder.build() as com.google.firebase.inappmessaging.a).toByteArray()
        (logger as com.google.android.datatransport.runtime.scheduling.jobscheduling.l).a(bytes)
    }

    override fun onFailure(exc: Exception) {
        // Failures are ignored.
    }
}
