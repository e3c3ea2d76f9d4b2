package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
internal fun ColumnScope.Version110Changes() {
    // These five entries match the v1.1.0 section of ChangelogContent entry for entry;
    // edit both together.
    ChangeItem("✨", Strings.oneClickBuildApk)
    ChangeItem("✨", Strings.appModifierFeature)
    ChangeItem("✨", Strings.cloneInstallFeature)
    ChangeItem("✨", Strings.desktopModeFeature)
    ChangeItem("🎨", Strings.materialDesign3UI)
}
