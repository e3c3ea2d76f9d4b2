package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda8 {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\u2728", Strings.aiHtmlCoding)
        ChangeItem("\u2728", Strings.htmlAppFeature)
        ChangeItem("\u2728", Strings.themeSystemFeature)
        ChangeItem("\u2728", Strings.bgmLrcFeature)
        ChangeItem("\u2728", Strings.aiSettingsFeature)
    }
}
