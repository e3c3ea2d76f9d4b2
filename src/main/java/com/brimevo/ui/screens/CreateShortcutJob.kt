/*
 * Asks the exporter to create a shortcut for the app and turns the returned result into one
 * snackbar. Success shows a fixed localized string, while pending, permission-required and error
 * results show the message they carry, with permission-required kept on screen for a long
 * duration. run suspends until that snackbar is dismissed, so it has to be called from a
 * coroutine, like the one its action launches.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.brimevo.core.export.AppExporter
import com.brimevo.core.export.ShortcutResult
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp

internal class CreateShortcutJob(
    private val exporter: AppExporter,
    private val app: WebApp,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend fun run() {
        when (val result = exporter.createShortcut(app)) {
            is ShortcutResult.Success -> {
                snackbarHostState.showSnackbar(Strings.shortcutCreatedSuccess)
            }
            is ShortcutResult.Pending -> {
                snackbarHostState.showSnackbar(result.message)
            }
            is ShortcutResult.PermissionRequired -> {
                snackbarHostState.showSnackbar(result.message, duration = SnackbarDuration.Long)
            }
            is ShortcutResult.Error -> {
                snackbarHostState.showSnackbar(result.message)
            }
        }
    }
}
