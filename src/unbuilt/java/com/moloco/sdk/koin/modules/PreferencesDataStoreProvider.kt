/*
 * Returns the file backing the SDK preferences DataStore, derived on each call from the Android
 * context in the given scope; the fixed name yields the same file every time.
 */
package com.moloco.sdk.koin.modules

import androidx.datastore.preferences.preferencesDataStoreFile
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import java.io.File

internal class PreferencesDataStoreProvider(
  private val scope: Scope
) : () -> File {
  override fun invoke(): File {
    val context = scope.androidContext()
    return context.preferencesDataStoreFile("moloco_sdk_preferences")
  }
}
