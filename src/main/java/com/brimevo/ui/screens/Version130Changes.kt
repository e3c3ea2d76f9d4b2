/*
 * Holds five change rows, four features and then one fix, as a single composable lambda. Storing
 * it in an object lets callers pass it by reference.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object Version130Changes {
    /**
     * Rows appear on screen in the order they are listed here. AboutScreenTest looks for
     * mediaAppFeature by its text.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("✨", Strings.mediaAppFeature)
        ChangeItem("✨", Strings.userScriptInjection)
        ChangeItem("✨", Strings.splashScreenFeature)
        ChangeItem("✨", Strings.videoTrimFeature)
        ChangeItem("🐛", Strings.fixShortcutIconError)
    }
}
