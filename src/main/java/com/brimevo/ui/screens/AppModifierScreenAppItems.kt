/*
 * Renders the installed-app list row at the given index and builds its click handler from that app
 * and the shared selection state.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.brimevo.core.appmodifier.InstalledAppInfo

/**
 * 已安装应用页面（AppModifierScreen）—— 应用列表项，点击后选中该应用
 */
@Composable
fun LazyItemScope.AppModifierScreenAppItems(items: List<InstalledAppInfo>, selectedApp: MutableState<InstalledAppInfo?>, index: Int) {
    // items[index] throws if index is out of range, so callers must pass a valid index; the
    // handler is rebuilt on every recomposition.
    val info = items[index]; AppListItem(app = info, onClick = SelectAppAction(info, selectedApp))
}
