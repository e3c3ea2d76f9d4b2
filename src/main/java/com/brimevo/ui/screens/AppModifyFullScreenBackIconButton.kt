/*
 * Draws the modify-detail screen's back button, building its click handler from onBack and the
 * shared processing flag.
 */
package com.brimevo.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 修改详情页左上角返回 IconButton。
 */
@Composable
internal fun AppModifyFullScreenBackIconButton(onBack: () -> Unit, isProcessing: MutableState<Boolean>) {
    // remember is keyed on onBack only, so a new handler is built when the callback changes but
    // not when a different isProcessing state object is passed.
    IconButton(onClick = remember(onBack) { AppModifyBackAction(onBack, isProcessing) }, content = { Icon(Icons.Default.ArrowBack, contentDescription = "返回") })
}
