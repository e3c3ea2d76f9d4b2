/*
 * Adds four ChangeItem rows to the caller's Column: one feature marked ✨ followed by three fixes
 * marked 🐛, in display order.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
internal fun ColumnScope.Version12xChanges() {
    ChangeItem("✨", Strings.fullscreenModeFeature)
    ChangeItem("🐛", Strings.fixApkIconCrop)
    ChangeItem("🐛", Strings.fixReleaseIconNotWorking)
    ChangeItem("🐛", Strings.fixApkPackageConflict)
}
