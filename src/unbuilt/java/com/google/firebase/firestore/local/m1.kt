/*
 * Runs one of five actions on the captured d, chosen by c: 0 creates the bundles and named_queries
 * tables through migration.a_5, 1 reports an ad click with the outer instance as the ad, 2
 * destroys a web view, 3 fires a state change, and any other value sets client role 2 on the
 * activity's engine.
 */
package com.google.firebase.firestore.local

import com.smaato.sdk.rewarded.csm.RewardedCsmAdImpl
import com.smaato.sdk.richmedia.widget.RichMediaWebView

import net.pubnative.lite.sdk.mraid.MRAIDView

import walkie.talkie.talk.MainActivity
import walkie.talkie.talk.base.BaseActivity

/**
 * Shared runnable; [c] selects which action [run] performs on the captured [d].
 */
class m1(@JvmField val d: Any?, @JvmField val c: Int) : Runnable {

    override fun run() {
        when (c) {
            0 -> {
                val migration = d as q1
                // Plain CREATE TABLE fails if the table already exists, so this step needs neither
                // table to be present yet.
                migration.a_5.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)")
                migration.a_5.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)")
            }
            1 -> {
                val listener = d as RewardedCsmAdImpl.a
                listener.`this$0`.eventListener.onAdClicked(listener.`this$0`)
            }
            2 -> (d as RichMediaWebView).destroy()
            3 -> (d as MRAIDView).fireStateChangeEvent()
            else -> {
                val activity: BaseActivity = d as MainActivity
                activity.getEngine().setClientRole(2)
            }
        }
    }
}
