/*
 * Draws the same 18dp copy icon with the same copy description as CopyActionIcon, so a change made
 * to one is not carried over to the other.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brimevo.core.i18n.Strings

@Composable
fun CopyActionIconAlt() {
    Icon(
        Icons.Default.ContentCopy,
        contentDescription = Strings.copy,
        modifier = Modifier.size(18.dp)
    )
}
