/*
 * Draws the outlined open-in-new icon at 18dp, described by the localized open-action string so
 * that screen readers announce it as an action.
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
fun OpenInNewActionIcon() {
    Icon(
        Icons.Outlined.OpenInNew,
        contentDescription = Strings.openAction,
        modifier = Modifier.size(18.dp)
    )
}
