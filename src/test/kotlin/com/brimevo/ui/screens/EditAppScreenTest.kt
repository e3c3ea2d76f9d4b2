/*
 * Drives the web-app editor of MainActivity under Robolectric through Compose test finders, then
 * reads the outcome from the activity's MainViewModel. The first test fills in a new app, changes
 * splash, translation and forced-run settings, saves, and checks each stored field. It then
 * reopens the editor to see those values restored, renames the app, and checks that the list still
 * holds one app with the same id. The second test answers the music and cover pickers of the
 * background-music upload dialog with local files through the shadow activity, waits for the
 * upload, saves, and checks the stored config and the library copy.
 */
package com.brimevo.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.brimevo.MainActivity
import com.brimevo.core.forcedrun.ForcedRunConfig
import com.brimevo.core.forcedrun.ForcedRunMode
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.BgmConfig
import com.brimevo.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 新建、保存、重新打开并再次编辑网页应用（含强制运行卡片的设置） */
@RunWith(RobolectricTestRunner::class)
class EditAppScreenTest {
    /**
     * Launches MainActivity before each test; ViewModelProvider(rule.activity) then yields the
     * activity-scoped MainViewModel the asserts read from.
     */
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * hasSetTextAction limits the match to editable fields, so a plain text node with the same
     * words is not picked.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))
    private fun forcedRunSwitch(label: String) = rule.onNodeWithText(label)

    @Test fun createSaveReopenAndEdit() {
        rule.onNodeWithContentDescription(Strings.createApp).performClick()
        // Save is checked as disabled before any name or URL is typed.
        rule.onNodeWithText(Strings.save).assertIsNotEnabled()
        field(Strings.appName).performTextInput("新闻")
        field(Strings.appUrl).performTextInput("https://news.example")
        rule.onNodeWithText(Strings.splashAudio).performScrollTo().performClick()
        // The field is cleared first so that 5000 replaces the existing value instead of being
        // appended to it.
        field(Strings.splashTotalDurationMs).performScrollTo().performTextClearance()
        field(Strings.splashTotalDurationMs).performTextInput("5000")
        field(Strings.translateTargetLanguage).performScrollTo().performTextClearance()
        field(Strings.translateTargetLanguage).performTextInput("en")
        // The forced-run switch carries no text of its own, so it is found as the toggleable node
        // beside the enable label.
        rule.onNode(isToggleable() and hasAnySibling(hasText(Strings.enableForcedRun))).performScrollTo().performClick()
        rule.onNodeWithText(Strings.modeCountdown).performScrollTo().performClick()
        // performTextReplacement swaps the whole text in one step, so no separate clearance is
        // needed.
        field(Strings.countdownMinutes).performScrollTo().performTextReplacement("30")
        forcedRunSwitch(Strings.blockBackButton).performScrollTo().performClick()
        // 关闭再打开强制运行，之前的设置都保留
        repeat(2) { rule.onAllNodes(isToggleable() and hasAnySibling(hasText(Strings.enableForcedRun)))[0].performScrollTo().performClick() }
        // The two clicks above leave forced run on, so the save must still store it as enabled.
        rule.onNodeWithText(Strings.save).performClick()

        rule.onNodeWithText("新闻").assertExists()
        val viewModel = ViewModelProvider(rule.activity)[MainViewModel::class.java]
        // single() fails if the save produced no app or more than one.
        val saved = viewModel.apps.value.single()
        assertEquals("https://news.example", saved.url)
        assertEquals(true, saved.splashConfig.audioEnabled)
        assertEquals(5000L, saved.splashConfig.totalDurationMs)
        assertEquals("en", saved.translateConfig.targetLanguage)
        // Comparing the whole ForcedRunConfig also checks that every field not touched here kept
        // its default.
        assertEquals(ForcedRunConfig(enabled = true, mode = ForcedRunMode.COUNTDOWN, countdownMinutes = 30, blockBackButton = true), saved.forcedRunConfig)

        rule.onNodeWithContentDescription(Strings.edit).performClick()
        rule.onNodeWithText(Strings.splashAudio).performScrollTo().assertIsOn()
        // The values come back from the saved app, not from the editor's earlier input.
        field(Strings.splashTotalDurationMs).assertTextContains("5000")
        field(Strings.translateTargetLanguage).assertTextContains("en")
        field(Strings.countdownMinutes).performScrollTo().assertTextContains("30")
        forcedRunSwitch(Strings.blockBackButton).performScrollTo().assertIsOn()
        field(Strings.appName).performScrollTo().performTextReplacement("新闻日报")
        rule.onNodeWithText(Strings.save).performClick()

        val apps = viewModel.apps.value
        assertEquals(1, apps.size)
        assertEquals("新闻日报", apps.single().name)
        // The matching id and the size of 1 show that the edit replaced the stored app instead of
        // adding a second one.
        assertEquals(saved.id, apps.single().id)
    }

    /** 背景音乐：编辑页的上传对话框把音乐和封面存进音乐库，并设为该应用的背景音乐 */
    @Test fun bgmUploadSetsMusicOfEditedApp() {
        // The source files get known content so the library copy can be compared with it later.
        val song = File(rule.activity.cacheDir, "song.mp3").apply { writeText("music") }
        val cover = File(rule.activity.cacheDir, "cover.png").apply { writeText("cover") }
        rule.onNodeWithContentDescription(Strings.createApp).performClick()
        field(Strings.appName).performTextInput("电台")
        field(Strings.appUrl).performTextInput("https://radio.example")
        rule.onNodeWithText(Strings.bgmUpload).performScrollTo().performClick()
        // Upload stays disabled until a music file has been picked.
        rule.onNodeWithText(Strings.upload).assertIsNotEnabled()
        pick(Strings.selectMusic, song)
        pick(Strings.selectCoverOptional, cover)
        rule.onNodeWithText(Strings.upload).performClick()
        // The upload finishes asynchronously; sendApplyNotifications pushes state written outside
        // the UI snapshot so the song title can appear. The wait gives up after 5000 ms.
        rule.waitUntil(5000) { Snapshot.sendApplyNotifications(); rule.onAllNodesWithText("song").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(Strings.save).performClick()

        val bgm = ViewModelProvider(rule.activity)[MainViewModel::class.java].apps.value.single().bgmConfig
        val library = File(rule.activity.filesDir, "bgm")
        // The title is the music file name without its extension, and both files are expected
        // under filesDir/bgm with their original names.
        assertEquals(BgmConfig("song", File(library, "song.mp3").absolutePath, File(library, "cover.png").absolutePath), bgm)
        // Reading the stored path back proves the file itself was copied, not only its path
        // recorded.
        assertEquals("music", File(bgm.musicPath).readText())
        rule.onNodeWithContentDescription(Strings.edit).performClick()
        rule.onNodeWithText("song").performScrollTo().assertExists()
    }

    /**
     * Clicks the picker button, then answers the activity started for a result with RESULT_OK and
     * a file Uri. nextStartedActivityForResult takes the pending launch from the queue, so each
     * click needs exactly one matching answer.
     */
    private fun pick(label: String, file: File) {
        rule.onNodeWithText(label).performClick()
        val sa = shadowOf(rule.activity)
        sa.receiveResult(sa.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Lets the composition process the result before the next step looks for it.
        rule.waitForIdle()
    }
}
