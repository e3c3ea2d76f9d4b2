package com.brimevo.ui.screens

import androidx.compose.runtime.Composable
import com.brimevo.core.appmodifier.InstalledAppInfo

@Composable
internal fun AppListItem(app: InstalledAppInfo, onClick: () -> Unit) {
}
