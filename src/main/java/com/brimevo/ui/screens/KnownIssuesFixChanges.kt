package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object KnownIssuesFixChanges {
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("🐛", Strings.fixKnownIssues)
        ChangeItem("🤖", Strings.optimizeAiAgentArch)
    }
}
