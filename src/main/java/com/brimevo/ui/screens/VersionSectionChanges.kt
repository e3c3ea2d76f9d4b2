/*
 * Emits five change entries into the enclosing column in call order, each one an emoji marker with
 * a localized string.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
fun ColumnScope.VersionSectionChanges() {
    // The fix strings get the bug marker, while the optimize entry uses the sparkle marker.
    ChangeItem("🐛", Strings.fixHtmlStatusBar)
    ChangeItem("🐛", Strings.fixEmptyAppName)
    ChangeItem("🐛", Strings.fixAiModuleCodeOverlay)
    ChangeItem("🐛", Strings.fixAiHtmlToolCallFailed)
    ChangeItem("✨", Strings.optimizeAiHtmlPrompt)
}
