/*
 * Stateless helpers for app metadata, a device and locale description, random identifiers and the
 * clickable terms and privacy text. The two span builders share one procedure: compile each label
 * as a case-insensitive regex, take its first match in the text, and put a click handler, an
 * underline and a blue color on that range; a click opens WebViewActivity with a fixed document
 * URL and title. generateRandomHash feeds getDeviceId here and InviteCodeGenerator.
 */
package walkie.talkie.talk.utils

import java.util.Locale
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AndroidException
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import walkie.talkie.talk.R
import walkie.talkie.talk.WebViewActivity
import walkie.talkie.talk.repository.local.LocalPreferences
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.regex.Pattern

object AppUtils {
    /**
     * Looks up this app's own package; an AndroidException (the base of NameNotFoundException)
     * yields an empty string instead of a crash.
     */
    fun getVersionName(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: AndroidException) {
            ""
        }
    }

    /**
     * Links the terms and privacy labels inside the dialog text. The labels are used as regex
     * patterns, so regex characters in a translated label change what matches, and a label not
     * found in the text leaves that part plain.
     */
    fun buildTermsSpannable(activity: Activity): SpannableString {
        val str = activity.getString(R.string.dialog_terms_textview_text)
        val spanTxt = SpannableString(str)

        // Terms
        val termsString = activity.getString(R.string.dialog_terms_terms)
        val termsPattern = Pattern.compile(termsString, Pattern.CASE_INSENSITIVE)
        val termsMatcher = termsPattern.matcher(str)
        if (termsMatcher.find()) {
            val s = termsMatcher.start()
            val e = termsMatcher.end()

            // The intent is built only on click; any exception from starting WebViewActivity is
            // swallowed, so a failed launch does nothing.
            val termsClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = "https://legal-docs.example/term.html"
                    val appName = activity.getString(R.string.dialog_terms_terms)
                    try {
                        val intent = Intent(activity, WebViewActivity::class.java)
                            .putExtra("uri", url)
                            .putExtra("title", appName)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
            // All three spans cover the same [s, e) range; EXCLUSIVE_EXCLUSIVE keeps text inserted
            // at either edge out of them.
            spanTxt.setSpan(termsClick, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(UnderlineSpan(), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.arylic_blue)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // Privacy Policy
        val policyString = activity.getString(R.string.dialog_terms_policy)
        val policyPattern = Pattern.compile(policyString, Pattern.CASE_INSENSITIVE)
        val policyMatcher = policyPattern.matcher(str)
        if (policyMatcher.find()) {
            val s = policyMatcher.start()
            val e = policyMatcher.end()

            val privacyClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = "https://legal-docs.example/policy.html"
                    val appName = activity.getString(R.string.dialog_terms_policy)
                    try {
                        val intent = Intent(activity, WebViewActivity::class.java)
                            .putExtra("uri", url)
                            .putExtra("title", appName)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
            spanTxt.setSpan(privacyClick, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(UnderlineSpan(), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.arylic_blue)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        return spanTxt
    }

    /**
     * Same procedure as buildTermsSpannable but on caller text: pattern1 gets the terms link and
     * pattern2 the policy link, while the URLs and WebView titles stay fixed to those two
     * documents whatever the patterns are. Both are regexes matched case-insensitively, and only
     * their first occurrence is linked.
     */
    fun buildClickableText(
        activity: Activity,
        str: String,
        pattern1: String,
        pattern2: String
    ): SpannableString {
        val spanTxt = SpannableString(str)

        // Terms
        val termsString = pattern1
        val termsPattern = Pattern.compile(termsString, Pattern.CASE_INSENSITIVE)
        val termsMatcher = termsPattern.matcher(str)
        if (termsMatcher.find()) {
            val s = termsMatcher.start()
            val e = termsMatcher.end()

            val termsClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = "https://legal-docs.example/term.html"
                    val appName = activity.getString(R.string.dialog_terms_terms)
                    try {
                        val intent = Intent(activity, WebViewActivity::class.java)
                            .putExtra("uri", url)
                            .putExtra("title", appName)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
            spanTxt.setSpan(termsClick, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(UnderlineSpan(), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.arylic_blue)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }

        // Privacy Policy
        val policyString = pattern2
        val policyPattern = Pattern.compile(policyString, Pattern.CASE_INSENSITIVE)
        val policyMatcher = policyPattern.matcher(str)
        // If the two matches overlap, the shared characters carry both sets of spans.
        if (policyMatcher.find()) {
            val s = policyMatcher.start()
            val e = policyMatcher.end()

            val privacyClick = object : ClickableSpan() {
                override fun onClick(view: View) {
                    val url = "https://legal-docs.example/policy.html"
                    val appName = activity.getString(R.string.dialog_terms_policy)
                    try {
                        val intent = Intent(activity, WebViewActivity::class.java)
                            .putExtra("uri", url)
                            .putExtra("title", appName)
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                    }
                }
            }
            spanTxt.setSpan(privacyClick, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(UnderlineSpan(), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spanTxt.setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.arylic_blue)), s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        return spanTxt
    }

    /**
     * Returns the MD5 of a random UUID string as lowercase hex, or an empty string if MD5 is
     * unavailable.
     */
    fun generateRandomHash(): String {
        val seedString = UUID.randomUUID().toString()
        var hash = ""
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(seedString.toByteArray())
            val mdbytes = md.digest()

            val sb = StringBuilder()
            for (mdbyte in mdbytes) {
                // Masking with 0xff turns negative bytes into 0..255 (byte -1 gives 255, "ff"),
                // but no zero padding is added: byte 0x0a gives "a", so the result is 16 to 32
                // characters long.
                sb.append(Integer.toHexString(0xff and mdbyte.toInt()))
            }
            hash = sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return hash
    }

    /**
     * Builds a one-line device summary, for example "prod(13) - board - Maker(dev) - playstop(0:1)
     * - ID(user) - Model".
     */
    fun getDeviceInfo(context: Context): String? {
        /* Definitions of BackgroundRestricted Status are :
            0 means Background is not restricted, or Build.VERSION.SDK_INT < P
            1 means Background is restricted */
        var isBackgroundRestricted = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The !! throws if the activity manager service is not available.
            val myActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            isBackgroundRestricted =
                if (myActivityManager!!.isBackgroundRestricted) {
                    1
                } else {
                    0
                }
        }

        /* Definitions of IgnoreBatteryOptimizations Status are :
            0 means  Battery Optimizations is being done
            1 means Battery Optimizations is ignored */
        var isIgnoreBatteryOptimizations: Int
        val mPowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Reports whether this package is on the system's battery optimization exemption list.
        isIgnoreBatteryOptimizations =
            if (mPowerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                1
            } else {
                0
            }

        // Joined as background:battery, so a restricted app that is not exempt gives "1:0".
        val playstopStatus = isBackgroundRestricted.toString() + ":" + isIgnoreBatteryOptimizations
        // The arguments fill the nine %s placeholders in order, so adding a field means changing
        // both the pattern and the list.
        return java.lang.String.format(
            "%s(%s) - %s - %s(%s) - playstop(%s) - %s(%s) - %s",
            Build.PRODUCT, // The name of the overall product.
            Build.VERSION.RELEASE, // User-visible version string. E.g., "1.0" or "3.4b5"
            Build.BOARD,           // The name of the underlying board, like "goldfish".
            Build.MANUFACTURER,    // The manufacturer of the product/hardware.
            Build.DEVICE,          // The name of the industrial design.
            playstopStatus,
            Build.ID,              // Either a changelist number, or a label like "M4-rc20".
            Build.TYPE,            // The type of build, like "user" or "eng".
            Build.MODEL
        ) //  The end-user-visible name for the end product.
    }

    /**
     * Joins the default locale's language and country codes, e.g. "en-US"; a locale without a
     * country gives "en-".
     */
    fun getLanguageAndCountryInfo(): String = Locale.getDefault().let { "${it.language}-${it.country}" }

    /**
     * Reads the stored "device_id"; the fallback hash is generated on every call even when the key
     * exists, and this method does not save it. The !! throws if the preference lookup returns
     * null.
     */
    fun getDeviceId(): String {
        return LocalPreferences.getString("device_id", generateRandomHash())!!
    }

    /**
     * True when the package manager finds the package; a NameNotFoundException is logged as a
     * warning and gives false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("SubscribeTopicUtil", "Ignore Error: PackageManager.NameNotFoundException : $packageName")
        }

        return packageInfo != null
    }
}
