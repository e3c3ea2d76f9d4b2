/*
 * Each invocation launches a new share job in the given scope, so a click handler can start the
 * APK build-and-share flow without suspending.
 */
package com.brimevo.ui.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.brimevo.data.model.WebApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ShareApkAction(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val app: WebApp,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ShareApkJob(snackbarHostState, context, app).run()
        }
    }
}
