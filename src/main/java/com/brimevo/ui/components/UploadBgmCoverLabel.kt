/*
 * Renders an image icon, an 8 dp gap and a text label side by side, where the label reports
 * whether a cover image Uri has been picked.
 */
package com.brimevo.ui.components

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

internal class UploadBgmCoverLabel(private val coverUri: MutableState<Uri?>) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Icon(Icons.Outlined.Image, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        // Reading coverUri.value inside the composable subscribes it to that state, so a non-null
        // Uri recomposes the label to Strings.selected and clearing it to null shows
        // Strings.selectCoverOptional again.
        Text(if (coverUri.value != null) Strings.selected else Strings.selectCoverOptional)
    }
}
