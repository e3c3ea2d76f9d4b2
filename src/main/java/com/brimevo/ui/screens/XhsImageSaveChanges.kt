/*
 * Holds one composable lambda that, run in a ColumnScope, emits five ChangeItem rows in fixed
 * order, each pairing an emoji with a Strings entry.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object XhsImageSaveChanges {
    /**
     * As a ColumnScope extension, this can only be invoked inside a Column.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("🐛", Strings.fixXhsImageSave)
        ChangeItem("✨", Strings.newXhsImageDownloader)
        ChangeItem("🐛", Strings.fixBlobExportFailed)
        ChangeItem("🐛", Strings.fixHtmlCssJsNotWorking)
        ChangeItem("🐛", Strings.fixTaskListDuplicateName)
    }
}
