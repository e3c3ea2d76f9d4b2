/*
 * Shows UploadBgmDialog alone in a ComponentActivity and feeds it a music file that does not
 * exist, through a faked file-picker result. After upload is pressed, the dialog must show the
 * failure message and keep the upload button enabled. It must also call neither onUploaded nor
 * onDismiss; the test records those calls in uploaded and dismissed.
 */
package com.brimevo.ui.components

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.BgmConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** 上传背景音乐：读不到的音乐显示错误，不交出配置 */
@RunWith(RobolectricTestRunner::class)
class UploadBgmDialogTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private var uploaded: BgmConfig? = null
    private var dismissed = false

    private fun show() = rule.setContent { UploadBgmDialog(onDismiss = { dismissed = true }, onUploaded = { uploaded = it }) }

    private fun pick(label: String, file: File) {
        rule.onNodeWithText(label).performClick()
        val sa = shadowOf(rule.activity)
        // Answers the picker intent that the dialog started with RESULT_OK and the file's URI, the
        // same shape a real picker returns.
        sa.receiveResult(sa.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        rule.waitForIdle()
    }

    @Test fun unreadableMusicShowsErrorAndHandsNothingOn() {
        show()
        // The file is only named in the cache directory; it is never created.
        pick(Strings.selectMusic, File(rule.activity.cacheDir, "missing.mp3"))
        rule.onNodeWithText(Strings.upload).performClick()
        // 错误在协程里写入（测试中在 IO 线程上），要手动发出快照通知，界面才会重组
        rule.waitUntil(5000) {
            Snapshot.sendApplyNotifications()
            // Matches the text before %s only, because the error detail varies.
            rule.onAllNodesWithText(Strings.uploadFailed.substringBefore("%s"), substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onNodeWithText(Strings.upload).assertIsEnabled()
        assertNull(uploaded)
        assertFalse(dismissed)
    }
}
