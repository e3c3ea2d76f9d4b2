package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda4 {
    /**
     * Both rows use the same icon escape, so only their Strings text tells them apart.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\ud83d\udc1b", Strings.fixJsFileSelectorCompat)
        ChangeItem("\ud83d\udc1b", Strings.fixVideoFullscreenRotation)
    }
}
