package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda5 {
    /**
     * Held as an object val, so this lambda is created once and reused wherever the list is
     * composed.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\ud83d\udc1b", Strings.fixXhsImageSave)
        ChangeItem("\u2728", Strings.newXhsImageDownloader)
        ChangeItem("\ud83d\udc1b", Strings.fixBlobExportFailed)
        ChangeItem("\ud83d\udc1b", Strings.fixHtmlCssJsNotWorking)
        ChangeItem("\ud83d\udc1b", Strings.fixTaskListDuplicateName)
    }
}
