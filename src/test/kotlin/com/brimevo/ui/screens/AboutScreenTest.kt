/*
 * Opens the about screen from the home screen's about button, checks the changelog and goes back.
 * v1.8.0 must appear twice, while latestTag appears only once. The listed strings are all seven
 * entries of Version160Changes plus aiHtmlCoding and mediaAppFeature, so removing or renaming any
 * of them fails this test.
 */
package com.brimevo.ui.screens

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brimevo.MainActivity
import com.brimevo.core.i18n.Strings
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 关于页：更新日志，只有第一个 v1.8.0 带“最新”，v1.6.0 列出七项，返回首页 */
@RunWith(RobolectricTestRunner::class)
class AboutScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun changelogShowsSections() {
        rule.onNodeWithContentDescription(Strings.about).performClick()
        rule.onAllNodesWithText("v1.8.0").assertCountEquals(2)
        rule.onAllNodesWithText(Strings.latestTag).assertCountEquals(1)
        listOf(
            Strings.extensionModuleSystem, Strings.aiModuleDeveloperAgent, Strings.aiIconGeneration, Strings.iconLibrary,
            Strings.onlineMusicSearch, Strings.announcementTemplates, Strings.webAutoTranslate,
            Strings.aiHtmlCoding, Strings.mediaAppFeature
        ).forEach { rule.onNodeWithText(it).assertExists() }
        // Back must return to the home screen, shown by its title.
        rule.onNodeWithContentDescription(Strings.back).performClick()
        rule.onNodeWithText(Strings.homeTitle).assertExists()
    }
}
