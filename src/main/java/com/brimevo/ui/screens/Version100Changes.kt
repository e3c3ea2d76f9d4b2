package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

import com.brimevo.core.i18n.Strings

@Composable
internal fun ColumnScope.Version100Changes() {
    // These four entries match the v1.0.0 section of ChangelogContent in icon and
    // order.
    ChangeItem("🎉", Strings.initialVersionRelease)
    ChangeItem("✨", Strings.urlToShortcutBasic)
    ChangeItem("✨", Strings.activationCodeAnnouncementAdBlock)
    ChangeItem("✨", Strings.projectTemplateExport)
}
