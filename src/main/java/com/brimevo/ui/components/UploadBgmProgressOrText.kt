/*
 * Shows either a 16 dp spinner or the upload text as button content in a row, chosen from a
 * Boolean state the caller shares.
 */
package com.brimevo.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

internal class UploadBgmProgressOrText(private val isUploading: MutableState<Boolean>) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Because the state is read during composition, setting isUploading to true swaps the text
        // for the spinner on recomposition, and setting it to false swaps it back.
        if (isUploading.value) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(Strings.upload)
        }
    }
}
