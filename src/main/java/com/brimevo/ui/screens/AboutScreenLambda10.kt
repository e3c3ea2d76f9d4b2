package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
internal fun ColumnScope.AboutScreenLambda10() {
            ChangeItem("✨", Strings.fullscreenModeFeature)
            ChangeItem("🐛", Strings.fixApkIconCrop)
            ChangeItem("🐛", Strings.fixReleaseIconNotWorking)
            ChangeItem("🐛", Strings.fixApkPackageConflict)
}
