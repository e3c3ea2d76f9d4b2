package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda32 {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\u2728", Strings.fullscreenShowStatusBar)
        ChangeItem("\ud83d\udc1b", Strings.fixHtmlLongPressCopy)
        ChangeItem("\ud83d\udcf1", Strings.supportAndroid6)
    }
}
