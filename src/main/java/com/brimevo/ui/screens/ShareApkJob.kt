/*
 * Builds an APK for the app and hands it to the system share sheet, reporting failures in
 * snackbars. A successful build is shared through a FileProvider content URI, and an error shows
 * its message; any other result kind produces nothing after the building notice.
 */
package com.brimevo.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.material3.SnackbarHostState
import androidx.core.content.FileProvider
import com.brimevo.core.apkbuilder.ApkBuilder
import com.brimevo.core.apkbuilder.BuildResult
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp

internal class ShareApkJob(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val app: WebApp,
) {
    suspend fun run() {
        // showSnackbar suspends until this notice is dismissed, so the build starts only after it
        // goes away.
        snackbarHostState.showSnackbar(Strings.shareApkBuilding)

        val apkBuilder = ApkBuilder(context)
        val result = apkBuilder.buildApk(app, BuildProgressReporter)

        if (result is BuildResult.Success) {
            try {
                // The authority has to match the FileProvider declared in the manifest, and
                // getUriForFile throws if the file lies outside its configured paths, which ends
                // in the catch below.
                val apkUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    result.apkFile
                )

                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "application/vnd.android.package-archive"
                    putExtra(Intent.EXTRA_STREAM, apkUri)
                    putExtra(Intent.EXTRA_SUBJECT, Strings.shareApkTitle.replace("%s", app.name))
                    // Lets the app chosen in the share sheet read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                context.startActivity(
                    Intent.createChooser(shareIntent, Strings.shareApkTitle.replace("%s", app.name))
                )
            } catch (e: Exception) {
                snackbarHostState.showSnackbar(Strings.shareApkFailed.replace("%s", e.message ?: "Unknown error"))
            }
        } else if (result is BuildResult.Error) {
            snackbarHostState.showSnackbar(Strings.shareApkFailed.replace("%s", result.message))
        }
    }
}
