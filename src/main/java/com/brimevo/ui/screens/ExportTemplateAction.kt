/*
 * Each invocation starts a new template export job in the given scope, so a click handler can
 * trigger an export without suspending, and repeated taps run exports concurrently.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.brimevo.core.export.AppExporter
import com.brimevo.data.model.WebApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExportTemplateAction(
    private val scope: CoroutineScope,
    private val exporter: AppExporter,
    private val app: WebApp,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ExportTemplateJob(exporter, app, snackbarHostState).run()
        }
    }
}
