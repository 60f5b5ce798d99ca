package com.draratix.android.sdk.jsAlertDialog

import android.app.AlertDialog
import com.draratix.android.sdk.mvp.MvpView

/**
 * View holding the currently shown alert dialog and its presenter.
 */
internal class AlertDialogView : MvpView<AlertDialogPresenter> {
    /**
     * Must be assigned before either listener fires; reading it earlier throws.
     */
    override lateinit var presenter: AlertDialogPresenter
    /**
     * Non-null only while a dialog is showing; set to null on dismiss.
     */
    var alertDialog: AlertDialog? = null
}
