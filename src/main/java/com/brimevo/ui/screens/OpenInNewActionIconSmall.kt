/*
 * Draws the outlined open-in-new icon at 16dp, two below OpenInNewActionIcon, with the same
 * localized open-action description.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.OpenInNew
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

@Composable
fun OpenInNewActionIconSmall() {
    Icon(
        Icons.Outlined.OpenInNew,
        contentDescription = Strings.openAction,
        modifier = Modifier.size(16.dp)
    )
}
