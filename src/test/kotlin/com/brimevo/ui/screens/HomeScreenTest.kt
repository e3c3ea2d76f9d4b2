/*
 * Checks the home list under Robolectric in a single ordered scenario. Two apps are saved straight
 * through the view model and must appear as cards. The first delete button opens a confirmation:
 * cancel keeps the app, and delete removes only that one. A fresh MainViewModel built from the
 * application must read back only the remaining id. Tapping the remaining card must start an
 * ACTION_VIEW intent for its URL.
 */
package com.brimevo.ui.screens

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.brimevo.MainActivity
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp
import com.brimevo.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 首页列表：两张卡片、删除确认与取消、重启后列表不变、点击预览 */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun listDeletePersistAndPreview() {
        val viewModel = ViewModelProvider(rule.activity)[MainViewModel::class.java]
        // Saving through the view model skips the editor; the cards come only from this stored
        // state.
        viewModel.saveApp(WebApp(id = 1, name = "甲应用", url = "https://a.example"))
        viewModel.saveApp(WebApp(id = 2, name = "乙应用", url = "https://b.example"))
        rule.onNodeWithText("甲应用").assertExists()
        rule.onNodeWithText("乙应用").assertExists()

        // 取消：应用保留，选择被清除
        rule.onAllNodesWithContentDescription(Strings.delete)[0].performClick()
        // The dialog text fills the app name into the template's %s. Waiting for it also confirms
        // that the first delete button belongs to that app.
        val confirmText = Strings.deleteAppConfirm.replace("%s", "甲应用")
        // The dialog appears only after recomposition, so the test polls for up to 10 seconds.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(confirmText).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(Strings.cancel).performClick()
        rule.onNodeWithText("甲应用").assertExists()

        // 确认：只删除这一个
        rule.onAllNodesWithContentDescription(Strings.delete)[0].performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(confirmText).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText needs exactly one match; the card buttons carry the delete label only as
        // a content description, so this hits the dialog's button.
        rule.onNodeWithText(Strings.delete).performClick()
        rule.onAllNodesWithText("甲应用").assertCountEquals(0)
        rule.onNodeWithText("乙应用").assertExists()

        // 重启后从存储读回同一列表
        assertEquals(listOf(2L), MainViewModel(rule.activity.application).apps.value.map { it.id })

        rule.onNodeWithText("乙应用").performClick()
        // The shadow records the started intent, so its action and data can be checked directly.
        val started = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://b.example", started.dataString)
    }
}
