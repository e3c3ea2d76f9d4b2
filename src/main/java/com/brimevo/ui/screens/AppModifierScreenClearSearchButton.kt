/*
 * Shows a clear button beside the search field only while the shared query is non-empty, with its
 * click handler built from that query state.
 */
package com.brimevo.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * 已安装应用页面（AppModifierScreen）—— 搜索框的清除按钮，仅在有搜索内容时显示
 */
@Composable
internal fun AppModifierScreenClearSearchButton(searchQuery: MutableState<String>) {
    // The remembered handler lives only while the button is shown, so it is dropped when the query
    // empties and rebuilt when text reappears.
    if (searchQuery.value.length > 0) { IconButton(onClick = remember { ClearSearchAction(searchQuery) }, content = { Icon(Icons.Default.Clear, contentDescription = "清除") }) }
}
