/*
 * Each invocation launches a fresh shortcut job in the given scope, so a click handler can trigger
 * shortcut creation without suspending, and repeated taps start separate jobs.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.brimevo.core.export.AppExporter
import com.brimevo.data.model.WebApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CreateShortcutAction(
    private val scope: CoroutineScope,
    private val exporter: AppExporter,
    private val app: WebApp,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            CreateShortcutJob(exporter, app, snackbarHostState).run()
        }
    }
}
