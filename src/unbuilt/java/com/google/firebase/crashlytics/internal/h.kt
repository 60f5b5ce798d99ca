/*
 * Builds process records of type t for crash reports. b lists the running processes that share the
 * app's uid and marks the one named like applicationInfo.processName. c picks the record whose pid
 * matches the current process, and when none matches it falls back to a record built by a.
 */
package com.google.firebase.crashlytics.internal

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.internal.model.f0
import com.google.firebase.crashlytics.internal.model.t
import kotlin.collections.a0
import kotlin.collections.c0
import kotlin.collections.u

object h {

    // Bits 2 and 4 of defaultMask replace pid and importance with 0.
    @JvmStatic
    fun a(processInfoProvider: h, name: String, pid: Int, importanceOrZero: Int, defaultMask: Int): t {
        // With the mask 12 used by c, bit 4 is set and bit 2 is not, so the pid is kept and
        // importance becomes 0.
        val pidValue = if (defaultMask and 2 != 0) 0 else pid
        val importanceValue = if (defaultMask and 4 != 0) 0 else importanceOrZero
        val builder = t.a()
        builder.a_5 = name
        builder.b = pidValue
        builder.c = importanceValue
        builder.d = false
        return builder.a()
    }

    @JvmStatic
    fun b(context: Context): java.util.ArrayList<t> {
        val uid = context.getApplicationInfo().uid
        val processName = context.getApplicationInfo().processName
        // If the service is missing or is not an ActivityManager, processes stays null and the
        // list is built from c0.c instead.
        val systemService = context.getSystemService("activity")
        var processes: MutableList<ActivityManager.RunningAppProcessInfo?>? = null
        if (systemService is ActivityManager) {
            processes = systemService.getRunningAppProcesses()
        }
        var list = a0.H(processes ?: c0.c)
        val filtered = ArrayList<Any>()

        for (item in list) {
            if ((item as ActivityManager.RunningAppProcessInfo).uid == uid) {
                filtered.add(item)
            }
        }

        val mapped = ArrayList<t>(u.m(filtered, 10))
        val iterator = filtered.iterator()

        while (iterator.hasNext()) {
            val info = iterator.next() as ActivityManager.RunningAppProcessInfo
            val builder = t.a()
            // A running process with a null name makes the whole call throw.
            val infoProcessName = info.processName ?: throw NullPointerException("Null processName")
            builder.a_5 = infoProcessName
            builder.b = info.pid
            builder.c = info.importance
            // The d flag is true only where the name equals the application's processName.
            builder.d = info.processName == processName
            mapped.add(builder.a())
        }

        return mapped
    }

    fun c(context: Context): f0.e.d.a.c {
        val pid = android.os.Process.myPid()
        var list = b(context).iterator()
        var found: Any? = null

        while (list.hasNext()) {
            val item = list.next()
            if ((item as f0.e.d.a.c).b() == pid) {
                found = item
                break
            }
        }

        var processInfo = found as f0.e.d.a.c?
        if (processInfo == null) {
            val processName: String
            // myProcessName needs API 33 and Application.getProcessName needs API 28, so older
            // devices get an empty name.
            if (Build.VERSION.SDK_INT >= 33) {
                processName = android.os.Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                processName = Application.getProcessName() ?: ""
            } else {
                processName = ""
            }
            // The fallback record keeps the pid, sets importance to 0 and sets d to false.
            processInfo = a(this, processName, pid, 0, 12)
        }

        return processInfo
    }
}
