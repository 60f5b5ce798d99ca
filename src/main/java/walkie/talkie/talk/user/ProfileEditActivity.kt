/*
 * Profile editing screen for the nickname, birthday and avatar. The stored name and birthday serve
 * as a baseline. Back navigation compares the fields against that baseline and asks for
 * confirmation when they differ. Saving writes the "profile" field and resets the baseline. An
 * avatar tap picks one of four avatars and writes it at once. A snapshot listener through
 * ProfileEditListener keeps the baseline in step with the server and is removed in onDestroy.
 * Touch dispatch hides the keyboard when the user touches outside the focused text field.
 */
package walkie.talkie.talk.user

import android.app.DatePickerDialog
import android.os.Bundle
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.firebase.firestore.ListenerRegistration
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener
import walkie.talkie.talk.AvatarResources
import walkie.talkie.talk.EventTracker
import walkie.talkie.talk.R
import walkie.talkie.talk.base.BaseActivity
import walkie.talkie.talk.databinding.ActivityProfileEditBinding
import walkie.talkie.talk.repository.remote.FirestoreUserQueries
import walkie.talkie.talk.repository.model.FirestoreUser
import java.util.Calendar
import java.util.LinkedHashMap
import kotlin.random.Random

class ProfileEditActivity : BaseActivity<ActivityProfileEditBinding>() {
    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Passed as firestoreUser to buildUserFields on both save and avatar change.
     */
    var user: FirestoreUser? = null
    var originalNickname = ""
    var originalBirthday = ""

    /**
     * Loading popup that onBackPressed dismisses when it is shown and nothing has changed.
     */
    var popupView: com.lxj.xpopup.impl.LoadingPopupView? = null

    private var profileRegistration: ListenerRegistration? = null

    override fun createBinding() = ActivityProfileEditBinding.inflate(layoutInflater)

    override fun getBackgroundView() = binding.formPanel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbar.setNavigationOnClickListener {
            // Inside this lambda, super refers to the base class's back handling, so the toolbar
            // arrow leaves without this class's unsaved-change check.
            super.onBackPressed()
        }

        binding.saveText.setOnClickListener {
            // Storing the current values as the baseline makes a later back press see no change;
            // the screen closes once the write to the profile completes.
            originalNickname = binding.nameEdit.text.toString()
            originalBirthday = binding.labelText.text.toString()
            // Only the "profile" key is written. With a null document reference, neither the write
            // nor either completion listener runs. The two listeners are added in order on the
            // same task.
            FirestoreUserQueries.getUserDocument()?.update(linkedMapOf<String, Any?>("profile" to FirestoreUserQueries.buildUserFields(
                name = originalNickname, birthday = originalBirthday, firestoreUser = user)))
                ?.addOnCompleteListener(ProfileEditTaskListener(this))?.addOnCompleteListener(ProfileEditCompleteListener(this))
        }

        // The avatar starts from the value cached in FirestoreUserQueries rather than from the
        // profile snapshot.
        binding.cameraIcon.setImageResource(AvatarResources.getAvatarRes(
            FirestoreUserQueries.avatar))

        binding.cameraIcon.setOnClickListener {
            randomizeAvatar()
        }

        binding.avatarImage.setOnClickListener {
            randomizeAvatar()
        }

        // Empty until the profile snapshot below fills the baseline and the shown birthday.
        binding.labelText.text = originalBirthday

        // A single Calendar is shared by every dialog opened here and is changed by
        // BirthdayDateSetListener. The first dialog opens on today's date, and later ones open on
        // the last date picked, not on the loaded birthday.
        val myCalendar = Calendar.getInstance()

        binding.labelText.setOnClickListener {
            DatePickerDialog(
                this,
                BirthdayDateSetListener(myCalendar, this),
                myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DATE)
            ).show()
        }

        // The name and birthday baselines follow the server, so a remote update resets what
        // counts as unsaved.
        profileRegistration =
            FirestoreUserQueries.getUserDocument()?.addSnapshotListener(ProfileEditListener(this))
    }

    override fun onDestroy() {
        profileRegistration?.remove()
        super.onDestroy()
    }

    override fun onBackPressed() {

        val nickname = binding.nameEdit.text.toString()
        val birthday = binding.labelText.text.toString()

        // Compares the label's text, so a birthday shown in yyyyMMdd only matches a baseline in
        // the same form. For example, after loading "Sam" and "20000101", typing "Samuel" brings
        // up the dialog.
        if (nickname == originalNickname && birthday == originalBirthday)
        {
            if (popupView?.isShown == true){
                popupView?.dismiss()
            }
            super.onBackPressed()
        }
        else
        {
            val sureTitle = getString(R.string.txt_ok)
            val popupInfo = PopupInfo()
            val message: String = getString(R.string.txt_will_you_giveup)
            val cancelTitle = getString(R.string.txt_cancel)
            val listener = OnConfirmListener {
                // Calls the base class's back handling directly, so confirming leaves without
                // running this check again.
                super.onBackPressed()
            }
            // Cancelling only closes the dialog and keeps the edits on screen.
            val cancelListener = OnCancelListener {
            }
            ConfirmPopupView(this@ProfileEditActivity).apply {
                setTitleContent(sureTitle, message, null)
                setCancelText(cancelTitle)
                setConfirmText(sureTitle)
                setListener(listener, cancelListener)
                this.popupInfo = popupInfo
            }.show()
        }


    }

    fun randomizeAvatar() {
        // nextInt(0, 4) excludes 4, so the avatar id is one of "0" to "3".
        val ran = Random.nextInt(0, 4).toString()

        val resourceId = AvatarResources.getAvatarRes(ran)
        // The icon changes before the write. With a null document reference it still changes, and
        // the event is still logged, but nothing is stored.
        binding.cameraIcon.setImageResource(resourceId)

        val update = LinkedHashMap<String, Any?>()
        update["profile"] = FirestoreUserQueries.buildUserFields(avatar = ran, firestoreUser = user)

        FirestoreUserQueries.getUserDocument()?.update(update)?.addOnCompleteListener {

        }?.addOnFailureListener {

        }

        EventTracker.logEvent("avatar_change")
    }

    // Whether the touch falls outside the bounds of the given EditText.
    fun isOutsideEditText(event: MotionEvent, view: View?): Boolean {
        // A null view or any non-EditText yields false. So does a class whose name starts with
        // "android.webkit.".
        if (view is EditText && !view.javaClass.name.startsWith("android.webkit.")) {
            val scroll = IntArray(2)
            val editTextView = view


            view.getLocationOnScreen(scroll)
            // Subtracting the view's screen position makes the touch relative to the view, and
            // adding left puts it in the parent's coordinates used by left and right. For example,
            // left 20, right 220, screen x 50 and rawX 300 give 270, which is outside.
            val xxx = event.rawX + editTextView.left - scroll[0]
            val yyy = event.rawY + editTextView.top - scroll[1]


            if (xxx < editTextView.left || xxx > editTextView.right || yyy < editTextView.top || yyy > editTextView.bottom) {
                return true
            }
        }
        return false

    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP and ACTION_MOVE are checked, so a touch that starts outside the field is
        // handled once it moves or ends.
        if (ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_MOVE) {
            try {
                val view: View? = currentFocus
                if (isOutsideEditText(ev, view)) {
                    view?.clearFocus()
                    // Uses the name field's window token whatever view had focus. The token is
                    // null when the field is not attached, and then the keyboard is left alone.
                    val im: IBinder? = binding.nameEdit.windowToken
                    if (im != null) {
                        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(
                                im,
                                InputMethodManager.HIDE_NOT_ALWAYS
                            )
                    }
                }
            } catch (e: Exception) {
            }

        }

        // Always forwards the event, so touches outside the field still reach their targets after
        // the keyboard is hidden.
        return super.dispatchTouchEvent(ev)

    }

}
