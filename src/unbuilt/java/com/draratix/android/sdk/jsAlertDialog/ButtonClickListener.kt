/*
 * Dismisses the dialog, then tells the owning view's presenter which named button was pressed,
 * ignoring the platform's which index.
 */
package com.draratix.android.sdk.jsAlertDialog

import android.content.DialogInterface

internal class ButtonClickListener(
    private val owner: AlertDialogView,
    private val buttonName: String
) : DialogInterface.OnClickListener {
    
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        owner.presenter.buttonClicked(buttonName)
    }
}
