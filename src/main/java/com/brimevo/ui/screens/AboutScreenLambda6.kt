package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda6 {
    /**
     * Each icon is a surrogate pair, so splitting either escape leaves an invalid half-character.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\ud83d\udc1b", Strings.fixKnownIssues)
        ChangeItem("\ud83e\udd16", Strings.optimizeAiAgentArch)
    }
}
