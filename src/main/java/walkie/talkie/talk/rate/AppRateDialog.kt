/*
 * Shows an app rating prompt as a dialog whose layout follows the star count picked on the rate
 * bar. Each view creation records the showing in LocalPreferences and starts a Firestore snapshot
 * listener on the user document, which onDestroyView removes. Picking stars sets rateState and
 * calls updateViewsForState, which rewrites the image, texts, margins and visibility. Submit then
 * either flags the in-app review through AppRateHelper and closes, for five stars, or, for fewer
 * stars, builds a mailto intent from the typed feedback and device details and opens an email
 * chooser.
 */
package walkie.talkie.talk.rate

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.firestore.ListenerRegistration
import kotlin.math.roundToInt
import timber.log.Timber
import walkie.talkie.talk.BuildConfig
import walkie.talkie.talk.R
import walkie.talkie.talk.base.AppContextHolder
import walkie.talkie.talk.base.BaseDialog
import walkie.talkie.talk.databinding.DialogAppRateBinding
import walkie.talkie.talk.kotlinEx.click
import walkie.talkie.talk.kotlinEx.visible
import walkie.talkie.talk.repository.local.LocalPreferences
import walkie.talkie.talk.repository.model.FirestoreUser
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.utils.AppUtils

class AppRateDialog : BaseDialog<DialogAppRateBinding>(), DialogInterface.OnKeyListener {

    /**
     * Read only for its profile uid in the feedback body; when it or its profile is null,
     * String.format writes the text null there.
     */
    var user: FirestoreUser? = null

    /**
     * Starts at INIT and is rewritten only by the rate bar callback; updateViewsForState and the
     * submit button both branch on it.
     */
    var rateState: RateState = RateState.INIT

    var feedbackEmail: String = "support@feedback.example"

    /**
     * Forwarded to AppRateHelper when five stars are submitted.
     */
    var fromSource: String? = null

    /**
     * Runs from onDismiss, so it fires on every way this dialog closes: close icon, submit or back
     * key.
     */
    var dismissCallback: (() -> Unit)? = null

    private var userRegistration: ListenerRegistration? = null

    companion object {
        const val ZERO = 0
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): DialogAppRateBinding {
        return DialogAppRateBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View) {
        dialog?.setOnKeyListener(this)
        // Falls back to the built-in address when the argument is missing or there are no
        // arguments at all.
        feedbackEmail = arguments?.getString("args_email") ?: "support@feedback.example"
        fromSource = arguments?.getString("args_from")
        binding ?.ivClose ?.click(600L) {
            dismiss()
        }
        // The selected value is turned into an Int and shifted up by one star: 0 gives STARS_1, 3
        // gives STARS_4, and any other value, including negatives and values of 4 or more, falls
        // to STARS_5.
        binding ?.rateBar ?.onSelectedCallback = {
            val rateCount = it.toInt()
            rateState = when (rateCount) {
                ZERO -> RateState.STARS_1
                1 -> RateState.STARS_2
                2 -> RateState.STARS_3
                3 -> RateState.STARS_4
                else -> RateState.STARS_5
            }
            updateViewsForState()
        }
        binding ?.tvSubmit ?.click(600L) {
            // Five stars skip the feedback email: the review flag is set with the source and the
            // dialog closes.
            if (rateState == RateState.STARS_5) {
                AppRateHelper.instance.setNeedShowInAppReviewDialog(show = true, fromSource)
                dismissAllowingStateLoss()
            } else {
                // Overwrites the show time stored when the view was created with the largest
                // possible Long.
                LocalPreferences.setLongValue("last_show_app_rate", Long.MAX_VALUE)
                val feedbackContent = binding ?.etFeedback ?.text ?.toString() ?.trim()
                // Blank or missing feedback closes the dialog with no email; otherwise the dialog
                // stays open behind the chooser.
                if (!feedbackContent.isNullOrBlank()) {
                    val intent = Intent(Intent.ACTION_SENDTO)
                    // Takes the count from the rate bar itself, or 0 when the binding is gone.
                    val rateCount = binding ?.rateBar ?.getRateCount() ?: 0

                    // Uri.encode percent-escapes spaces, ampersands and question marks so the
                    // subject and body cannot split the mailto query.
                    val subject = Uri.encode(String.format("%s - %s(A%s),Rating:%d",
                            getString(R.string.report_bug_subject_android), getString(R.string.app_name),
                            AppUtils.getVersionName(AppContextHolder.appContext), rateCount))
                    val messageBody = Uri.encode(String.format("%s - v%s - %s - %s - %s\r\n---\r\n\r\n%s",
                            AppUtils.getDeviceInfo(AppContextHolder.appContext),
                            AppUtils.getVersionName(AppContextHolder.appContext),
                            user?.profile?.uid, AppUtils.getLanguageAndCountryInfo(),
                            BuildConfig.APPLICATION_ID,
                            feedbackContent))
                    // The address is appended as given, while the subject and body were already
                    // encoded.
                    val uriText = "mailto:" + feedbackEmail +
                            "?subject=" + subject +
                            "&body=" + messageBody
                    val uri = Uri.parse(uriText)
                    intent.data = uri
                    try {
                        // Started on the hosting activity, so request code 5655 comes back to that
                        // activity's result handler, not to this dialog.
                        requireActivity().startActivityForResult(Intent.createChooser(intent, getString(R.string.report_bug_choose_an_email_client)), 5655)
                    } catch (e: ActivityNotFoundException) {
                        // When no app can take the intent the failure is only logged and the
                        // dialog stays open.
                        Timber.e("Email can't be sent due to device problem")
                    }
                } else {
                    dismiss()
                }
            }
        }
        // First render uses whatever rateState holds, INIT unless it was set before the view was
        // built.
        updateViewsForState()
        val userResults = FirestoreUserQueries.getUserDocument()
        // getUserDocument can return null, leaving no registration; a registration that is made is
        // removed in onDestroyView.
        userRegistration = userResults?.addSnapshotListener(UserInfoListener(this))
        // Counts showings: the first one stores 1 because the default is 0.
        LocalPreferences.setLongValue("remind_times", LocalPreferences.getLongValue("remind_times", 0) + 1)
        LocalPreferences.setLongValue("last_show_app_rate", System.currentTimeMillis())
    }

    /**
     * Every branch sets the visibility of each view, so the result does not depend on the state
     * shown before.
     */
    fun updateViewsForState() {
        when (rateState) {
            RateState.INIT -> {
                binding ?.ivHeader ?.visible(true)
                binding ?.ivHeader ?.setImageResource(R.drawable.dialog_rate_header)
                binding ?.ivHeader ?.let {
                    // The cast needs the view's parent to be a ConstraintLayout; the changed
                    // params take effect only when assigned back below.
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // Sizes are dp times system density: at density 2.0 the header becomes 528 by
                    // 320 px with a 52 px top margin.
                    marginLayoutParams.width = (264 * Resources.getSystem().displayMetrics.density).roundToInt()
                    marginLayoutParams.height = (160 * Resources.getSystem().displayMetrics.density).roundToInt()
                    marginLayoutParams.setMargins(0, (26 * Resources.getSystem().displayMetrics.density).roundToInt(), 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvContent ?.setText(R.string.rate_init)
                binding ?.tvContent ?.let {
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    marginLayoutParams.setMargins(0, 0, 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvTips ?.visible(false)
                binding ?.rateBar ?.visible(true)
                binding ?.etFeedback ?.visible(false)
                binding ?.tvSubmit ?.visible(false)
            }
            // One to three stars share a single layout that asks for feedback.
            RateState.STARS_1, RateState.STARS_2, RateState.STARS_3 -> {
                binding ?.ivHeader ?.visible(false)
                binding ?.tvContent ?.setText(R.string.dialog_content_bad)
                binding ?.tvContent ?.let {
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // A 45 dp top margin: at density 2.625 that is 118.125, rounded to 118 px.
                    marginLayoutParams.setMargins(0, (45 * Resources.getSystem().displayMetrics.density).roundToInt(), 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvTips ?.visible(true)
                binding ?.tvTips ?.setText(R.string.feedback_please)
                binding ?.rateBar ?.visible(true)
                binding ?.etFeedback ?.visible(true)
                binding ?.tvSubmit ?.visible(true)
                binding ?.tvSubmit ?.setText(R.string.dialog_btn_submit)
            }
            RateState.STARS_4 -> {
                binding ?.ivHeader ?.visible(false)
                binding ?.tvContent ?.setText(R.string.rate_four)
                binding ?.tvContent ?.let {
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    marginLayoutParams.setMargins(0, (45 * Resources.getSystem().displayMetrics.density).roundToInt(), 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvTips ?.visible(true)
                binding ?.tvTips ?.setText(R.string.dialog_content_middle)
                binding ?.rateBar ?.visible(true)
                binding ?.etFeedback ?.visible(true)
                binding ?.tvSubmit ?.visible(true)
                binding ?.tvSubmit ?.setText(R.string.dialog_btn_submit)
            }
            // The rate bar and feedback field are turned off here, and submit becomes the got-it
            // button that leads to the review flag.
            RateState.STARS_5 -> {
                binding ?.ivHeader ?.visible(true)
                binding ?.ivHeader ?.setImageResource(R.drawable.dialog_rate_header_five)
                binding ?.ivHeader ?.let {
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    // At density 3.0 the smaller header is 570 by 300 px, pushed down 174 px.
                    marginLayoutParams.width = (190 * Resources.getSystem().displayMetrics.density).roundToInt()
                    marginLayoutParams.height = (100 * Resources.getSystem().displayMetrics.density).roundToInt()
                    marginLayoutParams.setMargins(0, (58 * Resources.getSystem().displayMetrics.density).roundToInt(), 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvContent ?.setText(R.string.rate_five)
                binding ?.tvContent ?.let {
                    val marginLayoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    marginLayoutParams.setMargins(0, 0, 0, 0)
                    it.layoutParams = marginLayoutParams
                }
                binding ?.tvTips ?.visible(true)
                binding ?.tvTips ?.setText(R.string.rate_tips)
                binding ?.rateBar ?.visible(false)
                binding ?.etFeedback ?.visible(false)
                binding ?.tvSubmit ?.visible(true)
                binding ?.tvSubmit ?.setText(R.string.dialog_btn_got_it)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Invoked after the base class has handled the dismissal.
        dismissCallback?.invoke()
    }

    override fun onDestroyView() {
        // Stops Firestore updates before the binding goes, and clears the field so a later view
        // creation starts fresh.
        userRegistration?.remove()
        userRegistration = null
        super.onDestroyView()
    }

    override fun onKey(di: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Any back key event closes the dialog, whatever its action, and returning true stops the
        // default handling; other keys return false and pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissAllowingStateLoss()
            return true
        }
        return false
    }

}
