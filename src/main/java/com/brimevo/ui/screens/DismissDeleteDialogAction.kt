/*
 * Closes the delete dialog and clears the selection without deleting anything, ending in the same
 * state DeleteAppAction leaves.
 */
package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.WebApp

internal class DismissDeleteDialogAction(
    private val showDeleteDialog: MutableState<Boolean>,
    private val selectedApp: MutableState<WebApp?>
) : () -> Unit {
    override fun invoke() {
        showDeleteDialog.value = false
        selectedApp.value = null
    }
}
