/*
 * On dismissal, clears the view's dialog reference and then asks its presenter to clean up.
 */
package com.draratix.android.sdk.jsAlertDialog

import android.content.DialogInterface

internal class DismissListener(
    private val owner: AlertDialogView
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        owner.alertDialog = null
        owner.presenter.cleanup()
    }
}
