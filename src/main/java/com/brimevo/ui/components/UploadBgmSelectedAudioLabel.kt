/*
 * Renders an audio-file icon, an 8 dp gap and a label telling whether a music Uri has been chosen,
 * taking that Uri from a MutableState the caller holds.
 */
package com.brimevo.ui.components

import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

internal class UploadBgmSelectedAudioLabel(private val bgmUri: MutableState<Uri?>) {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        Icon(Icons.Outlined.AudioFile, null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        // Any non-null bgmUri shows Strings.selected and null shows Strings.selectMusic; because
        // the value is read here, changing the state recomposes this label.
        Text(if (bgmUri.value != null) Strings.selected else Strings.selectMusic)
    }
}
