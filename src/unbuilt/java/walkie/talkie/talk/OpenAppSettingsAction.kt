/*
 * Opens the system details screen for this app; the package URI built from its own package name
 * selects which app the screen shows.
 */
package walkie.talkie.talk

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.LinearLayout

class OpenAppSettingsAction(private val activity: MainActivity) : Function1<LinearLayout, Unit> {

    override fun invoke(view: LinearLayout) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .apply { data = Uri.fromParts("package", activity.packageName, null) }
        )
    }
}
