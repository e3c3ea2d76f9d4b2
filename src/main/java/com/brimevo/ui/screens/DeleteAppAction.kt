/*
 * Deletes the selected app through the view model, then closes the delete dialog and clears the
 * selection.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.WebApp
import com.brimevo.ui.viewmodel.MainViewModel

internal class DeleteAppAction(
    private val selectedApp: MutableState<WebApp?>,
    private val viewModel: MainViewModel,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // With nothing selected, no delete happens, but the dialog still closes.
        selectedApp.value?.let { viewModel.deleteApp(it) }
        showDeleteDialog.value = false
        selectedApp.value = null
    }
}
