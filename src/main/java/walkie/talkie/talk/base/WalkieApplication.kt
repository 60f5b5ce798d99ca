/*
 * Application class that sets up only the main process: the Agora RTC engine, Firebase and
 * Firestore, a process lifecycle observer, and a background thread running
 * RemoteConfigInitializer. Once that initializer registers it, it also acts as its own activity
 * lifecycle callback, tracking live activities and an isForeground flag. Process start and stop
 * events separately set AppContextHolder.isAppForeground.
 */
package walkie.talkie.talk.base

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ktx.firestoreSettings
import io.agora.advancedaudio.component.R
import io.agora.rtc.RtcEngine
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.util.Vector
import kotlin.concurrent.thread
import walkie.agora.advancedaudio.component.rtc.RtcEventHandler
import walkie.agora.advancedaudio.component.utils.LogFileUtils
import walkie.talkie.talk.billingrepo.BillingClientLifecycle
import walkie.talkie.talk.repository.LocalRepository
import walkie.talkie.talk.repository.remote.RemoteApiFactory

open class WalkieApplication : Application(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Stays null in secondary processes, or if creation in onCreate threw.
     */
    var rtcEngine: RtcEngine? = null
    /**
     * A Vector gives synchronized access, and the indexOf check in onActivityCreated keeps each
     * activity in it at most once.
     */
    val activities = Vector<Activity>()

    /**
     * Looked up through getInstance on every access rather than stored.
     */
    val billingClientLifecycle: BillingClientLifecycle
        get() = BillingClientLifecycle.getInstance(this)
    val rtcEventHandler = RtcEventHandler()
    /**
     * Set on resume and cleared on pause, so when moving from one activity to another it reads
     * false until the next one resumes.
     */
    var isForeground = false
    var counter = 0
    var syncRetryCount = 0
    /**
     * Fetched from RemoteApiFactory on each access; asyncInitCoroutine uses it for fetchUser.
     */
    val repository: LocalRepository
        get() = RemoteApiFactory.getInstance(this)

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (activities.indexOf(activity) == -1) {
            activities.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {

        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (this.isForeground) {
            this.isForeground = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!this.isForeground) {
            this.isForeground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onCreate() {
        // Must be set before readProcessName, whose fallback before API 28 reads this context.
        AppContextHolder.appContext = this.applicationContext
        super.onCreate()
        var processName =
                readProcessName()
        // Only the main process initializes the SDKs
        if (processName.isNullOrEmpty() || processName != this.packageName) {
            // A null or empty name, or any other process such as the package name followed by
            // :remote, skips all setup below.
            return
        }

        // If engine creation fails, the error is only printed: rtcEngine stays null while the rest
        // of startup continues.
        try {
            this.rtcEngine = RtcEngine.create(this.applicationContext, this.getString(R.string.agora_app_id), this.rtcEventHandler)
            this.rtcEngine?.setChannelProfile(io.agora.rtc.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            this.rtcEngine?.setLogFile(LogFileUtils.getLogFilePath(this))
            this.rtcEngine?.enableInEarMonitoring(false)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        com.google.firebase.FirebaseApp.initializeApp(this)
        val firestore = FirebaseFirestore.getInstance()
        firestore.firestoreSettings = firestoreSettings { isPersistenceEnabled = true }
        firestore.firestoreSettings = firestoreSettings { cacheSizeBytes = FirebaseFirestoreSettings.CACHE_SIZE_UNLIMITED }
        // Routes process-wide start and stop events to onAppForegrounded and onAppBackgrounded.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Runs the remaining startup on a plain thread so onCreate returns without waiting.
        thread(block = RemoteConfigInitializer(this))
    }

    /**
     * The process-level ON_START fires when the first activity starts, unlike the per-activity
     * isForeground flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        AppContextHolder.isAppForeground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        AppContextHolder.isAppForeground = false
    }

    /**
     * On API 28+ asks the platform; before that tries /proc/self/cmdline first, then the running-process list for this pid, then the
     * application's default process name.
     */
    private fun readProcessName(): String? {
        // Since API 28 the platform names the process itself.
        if (android.os.Build.VERSION.SDK_INT >= 28) return getProcessName()
        var procName: String? = null
        val cmdLineFile = File("/proc/self/cmdline")
        if (cmdLineFile.exists() && !cmdLineFile.isDirectory) {
            var reader: BufferedReader? = null

            try {
                reader = BufferedReader(InputStreamReader(FileInputStream(cmdLineFile)))
                // cmdline holds NUL-separated arguments. The trim below removes every character at
                // or below space, which drops trailing NUL bytes as well as whitespace.
                val line = reader.readLine()
                timber.log.Timber.d("getProcessName "+line)
                if (!TextUtils.isEmpty(line)) {
                    procName = line!!.trim { it <= ' ' }
                }
            } catch (e: Exception) {
            } finally {
                // Any read error leaves procName null, so the next fallback runs.
                try {
                    reader?.close()
                } catch (e: Exception) {
                }
            }
        }

        // Also reached when the file exists but its first line is empty.
        if (procName == null) {
            val context = AppContextHolder.appContext
            val mgr = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // runningAppProcesses may be null, hence the safe call; if no entry matches this pid,
            // the default process name from applicationInfo is used.
            val procInfo = mgr.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }
            if (procInfo != null) {
                procName = procInfo.processName.trim { it <= ' ' }
                timber.log.Timber.d("getProcessName_1 "+procName)
            } else {
                timber.log.Timber.d("getProcessName_2 "+context.applicationInfo.processName)
                procName = context.applicationInfo.processName
            }
        }

        return procName
    }

    /**
     * Destroys the engine and removes the callbacks that RemoteConfigInitializer registered.
     */
    override fun onTerminate() {
        super.onTerminate()
        RtcEngine.destroy()
        unregisterActivityLifecycleCallbacks(this)
    }
}
