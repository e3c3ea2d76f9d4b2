/*
 * Supplies seven change rows, each with its own emoji marker. AboutScreenTest checks every one of
 * these seven strings, so adding, dropping or renaming an entry means updating that test's list as
 * well.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object Version160Changes {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("🧩", Strings.extensionModuleSystem)
        ChangeItem("🤖", Strings.aiModuleDeveloperAgent)
        ChangeItem("🎨", Strings.aiIconGeneration)
        ChangeItem("📚", Strings.iconLibrary)
        ChangeItem("🎵", Strings.onlineMusicSearch)
        ChangeItem("📢", Strings.announcementTemplates)
        ChangeItem("🌐", Strings.webAutoTranslate)
    }
}
