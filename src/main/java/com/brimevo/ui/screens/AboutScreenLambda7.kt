package com.brimevo.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.brimevo.core.i18n.Strings

// Change list shown inside a VersionSection of the about screen
internal object AboutScreenLambda7 {
    /**
     * Each of the seven rows has its own icon. Every escape here is a two-unit surrogate pair, so
     * replace both halves together.
     */
    val content: @Composable ColumnScope.() -> Unit = {
        ChangeItem("\ud83e\udde9", Strings.extensionModuleSystem)
        ChangeItem("\ud83e\udd16", Strings.aiModuleDeveloperAgent)
        ChangeItem("\ud83c\udfa8", Strings.aiIconGeneration)
        ChangeItem("\ud83d\udcda", Strings.iconLibrary)
        ChangeItem("\ud83c\udfb5", Strings.onlineMusicSearch)
        ChangeItem("\ud83d\udce2", Strings.announcementTemplates)
        ChangeItem("\ud83c\udf10", Strings.webAutoTranslate)
    }
}
