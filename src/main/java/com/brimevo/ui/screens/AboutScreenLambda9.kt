package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda9 {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\u2728", Strings.mediaAppFeature)
        ChangeItem("\u2728", Strings.userScriptInjection)
        ChangeItem("\u2728", Strings.splashScreenFeature)
        ChangeItem("\u2728", Strings.videoTrimFeature)
        ChangeItem("\ud83d\udc1b", Strings.fixShortcutIconError)
    }
}
