/*
 * Supplies five feature rows, all marked ✨, as one composable lambda held on an object.
 * AboutScreenTest finds aiHtmlCoding by its text, so renaming that string affects the test.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object Version150Changes {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("✨", Strings.aiHtmlCoding)
        ChangeItem("✨", Strings.htmlAppFeature)
        ChangeItem("✨", Strings.themeSystemFeature)
        ChangeItem("✨", Strings.bgmLrcFeature)
        ChangeItem("✨", Strings.aiSettingsFeature)
    }
}
