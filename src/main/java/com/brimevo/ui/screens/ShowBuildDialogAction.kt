/*
 * Stores the app to build before raising the dialog flag, so anything reacting to the flag finds
 * the chosen app already set.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.WebApp

internal class ShowBuildDialogAction(
    private val app: WebApp,
    private val buildingAppState: MutableState<WebApp?>,
    private val showBuildDialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        buildingAppState.value = app
        showBuildDialogState.value = true
    }
}
