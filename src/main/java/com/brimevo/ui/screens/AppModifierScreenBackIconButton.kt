/*
 * Draws the app list screen's back arrow button, which calls onBack directly when tapped.
 */
package com.brimevo.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * 应用列表页「返回」IconButton。
 */
@Composable
internal fun AppModifierScreenBackIconButton(onBack: () -> Unit) {
    // The content description gives screen readers a label for this icon-only button.
    IconButton(onClick = onBack, content = { Icon(Icons.Default.ArrowBack, contentDescription = "返回") })
}
