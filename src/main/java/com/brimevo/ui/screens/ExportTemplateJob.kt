/*
 * Exports the app as a template through the exporter and reports the outcome in a single snackbar.
 */
package com.brimevo.ui.screens

import androidx.compose.material3.SnackbarHostState
import com.brimevo.core.export.AppExporter
import com.brimevo.core.export.ExportResult
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp

internal class ExportTemplateJob(
    private val exporter: AppExporter,
    private val app: WebApp,
    private val snackbarHostState: SnackbarHostState,
) {
    suspend fun run() {
        when (val result = exporter.exportAsTemplate(app)) {
            is ExportResult.Success -> {
                // Every "%s" in the localized text becomes the export path, so "Saved to %s" with
                // path "/exports/a.zip" reads "Saved to /exports/a.zip".
                snackbarHostState.showSnackbar(Strings.projectExportedTo.replace("%s", result.path))
            }
            is ExportResult.Error -> {
                snackbarHostState.showSnackbar(result.message)
            }
        }
    }
}
