/*
 * Creates a media app from a picked video and a picked device icon, flips switches by their
 * position on screen, saves, and checks both the copied files and the stored media config. It then
 * reopens the editor, checks that the switch states are restored, chooses an icon from the icon
 * library, saves again, and checks that only the icon path changed. Each picker is answered
 * through the shadow activity.
 */
package com.brimevo.ui.screens

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import com.brimevo.MainActivity
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import com.brimevo.data.model.SplashOrientation
import com.brimevo.ui.viewmodel.MainViewModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 媒体应用：新建（名称留空用媒体名）、保存设置与媒体副本，再编辑并换成图标库中的图标 */
@RunWith(RobolectricTestRunner::class)
class MediaAppTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Only answers a launch; the caller must click the picker button first.
     */
    private fun pick(file: File) {
        val sa = shadowOf(rule.activity)
        val req = sa.nextStartedActivityForResult
        sa.receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    // 保存在协程里完成（测试中它在 IO 线程上继续），其后写入的状态要手动发出快照通知，界面才会重组
    private fun waitFor(condition: () -> Boolean) = rule.waitUntil(5000) { Snapshot.sendApplyNotifications(); condition() }

    // 屏幕上的开关依次是：自动播放、循环、音频、填充屏幕、横屏
    private fun switch(index: Int) = rule.onAllNodes(isToggleable())[index]

    @Test fun createThenEditMediaApp() {
        val ctx = rule.activity
        val vm = ViewModelProvider(ctx)[MainViewModel::class.java]
        val picks = File(ctx.cacheDir, "picks").apply { mkdirs() }
        // Each file gets distinct bytes so every copy can be traced back to its source.
        val clip = File(picks, "clip.mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val deviceIcon = File(picks, "dev.png").apply { writeBytes(byteArrayOf(4)) }
        // The library icon is written before the editor opens, so it can be offered as a library
        // choice.
        val libraryIcon = File(LocalFiles.dir(ctx, "icons"), "lib.png").apply { writeBytes(byteArrayOf(5)) }

        rule.onNodeWithContentDescription(Strings.createMediaApp).performClick()
        // Save is checked as disabled before a media file has been picked.
        rule.onNodeWithText(Strings.save).assertIsNotEnabled()
        rule.onNodeWithText(Strings.selectMediaFile).performClick()
        pick(clip)
        rule.onNodeWithText(Strings.selectIconFromDevice).performScrollTo().performClick()
        pick(deviceIcon)
        // Indices 1, 2 and 4 are loop, audio and landscape; autoplay (0) and fill screen (3) stay
        // untouched.
        switch(1).performScrollTo().performClick()
        switch(2).performScrollTo().performClick()
        switch(4).performScrollTo().performClick()
        rule.onNodeWithText(Strings.save).performClick()
        // With the name left blank, the app takes the media file name without its extension, so
        // "clip" appears once saving ends.
        waitFor { rule.onAllNodesWithText("clip").fetchSemanticsNodes().isNotEmpty() }

        val saved = vm.apps.value.single()
        val media = saved.mediaConfig!!
        assertEquals(File(ctx.filesDir, "media/clip.mp4").absolutePath, media.mediaPath)
        assertArrayEquals(byteArrayOf(1, 2, 3), File(media.mediaPath).readBytes())
        // Autoplay and fill screen are true without a click, loop is on after one click, and audio
        // is off after one click.
        assertTrue(media.isVideo && media.autoPlay && media.loop && !media.enableAudio && media.fillScreen)
        assertEquals(SplashOrientation.LANDSCAPE, media.orientation)
        // The device icon is copied under filesDir/icons rather than used from the picks folder.
        assertEquals(File(ctx.filesDir, "icons/dev.png").absolutePath, saved.iconPath)

        rule.onNodeWithContentDescription(Strings.edit).performClick()
        switch(1).assertIsOn()
        switch(2).assertIsOff()
        switch(4).assertIsOn()
        // Icon thumbnails are found by their file names as content descriptions.
        rule.onNodeWithContentDescription("dev.png").assertExists()
        // performScrollTo only scrolls the icon row, so bring the row into view through the card below it
        rule.onNodeWithText(Strings.playbackSettings).performScrollTo()
        rule.onNodeWithContentDescription("lib.png").performClick()
        rule.onNodeWithText(Strings.save).performClick()
        // The icon chosen from the library is stored by its own path, with no copy made.
        waitFor { vm.apps.value.single().iconPath == libraryIcon.absolutePath }
        // The media config must match the first save, so changing the icon leaves the playback
        // settings untouched.
        assertEquals(media, vm.apps.value.single().mediaConfig)
    }
}
