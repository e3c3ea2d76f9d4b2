/*
 * Drives MainActivity under Robolectric through the buttons on an app card: create shortcut,
 * export project, build APK and share APK. It covers the success and failure message for each.
 * Each test seeds one app through MainViewModel, clicks buttons by content description and waits
 * for the resulting message text. It then inspects what was produced: files under filesDir, the
 * pinned shortcut, or the chooser intent recorded by the activity's shadow.
 */
package com.brimevo

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.WebViewConfig
import com.brimevo.ui.viewmodel.MainViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipFile

/** 卡片上的快捷方式、导出项目、构建 APK、分享 APK 按钮（任务 5-8） */
@RunWith(RobolectricTestRunner::class)
class ExportTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    // 只留下这一个应用（Robolectric 的 application.filesDir 在同一测试类中沿用第一个测试的目录，apps.json 会延续）
    private fun seed(app: WebApp) {
        val viewModel = ViewModelProvider(rule.activity)[MainViewModel::class.java]
        viewModel.saveApp(app)
        // Waits for the new app's card to compose before the first click looks for its buttons.
        rule.waitForIdle()
    }

    private fun click(description: String) = rule.onNodeWithContentDescription(description).performClick()

    /**
     * Polls for up to 15 seconds. Substring matching lets a test wait for a message whose %s part
     * is not known in advance.
     */
    private fun waitText(text: String, substring: Boolean = false) = rule.waitUntil(15_000) {
        rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * getEntry returns null for a missing entry, which makes getInputStream throw and fails the
     * test.
     */
    private fun zipJson(file: File, name: String) =
        ZipFile(file).use { zip -> JSONObject(zip.getInputStream(zip.getEntry(name)).reader().readText()) }

    @Test fun cardButtonsPinExportBuildAndShare() {
        val app = WebApp(id = 7, name = "测试应用", url = "https://example.org/", webViewConfig = WebViewConfig(desktopMode = true))
        seed(app)
        val files = rule.activity.filesDir

        click(Strings.createShortcut)
        waitText(Strings.shortcutCreatedSuccess)
        // single() fails if anything other than exactly one shortcut is pinned. The expected id
        // app_7 comes from the seeded app id 7.
        val pinned = rule.activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("app_7", pinned.id)
        assertEquals(app.name, pinned.shortLabel)
        // The default of -1 makes a missing extra fail the comparison.
        assertEquals(7L, pinned.intent!!.getLongExtra(MainActivity.EXTRA_APP_ID, -1))

        click(Strings.exportProject)
        // The export is expected at exports/<app name>.zip.
        val project = File(files, "exports/测试应用.zip")
        waitText(Strings.projectExportedTo.replace("%s", project.absolutePath))
        val json = zipJson(project, "project.json")
        assertEquals(app.name, json.getString("name"))
        assertEquals(app.url, json.getString("url"))
        // The desktopMode flag set on the seeded config must carry through into project.json.
        assertTrue(json.getJSONObject("webViewConfig").getBoolean("desktopMode"))

        click(Strings.buildApk)
        val apk = File(files, "apk/测试应用.apk")
        waitText(Strings.buildApkSavedTo.replace("%s", apk.absolutePath))
        val config = zipJson(apk, "assets/app_config.json")
        assertEquals(app.name, config.getString("name"))
        assertEquals(app.url, config.getString("url"))
        // Dismisses the build result dialog, then checks that its message is gone before sharing
        // is tried.
        rule.onNodeWithText(Strings.btnOk).performClick()
        rule.onNodeWithText(Strings.buildApkSavedTo.replace("%s", apk.absolutePath)).assertDoesNotExist()

        click(Strings.shareApk)
        val shadow = shadowOf(rule.activity)
        // The chooser may be started asynchronously, so the shadow is polled instead of read once.
        rule.waitUntil(15_000) { shadow.peekNextStartedActivity() != null }
        val chooser = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real send intent in EXTRA_INTENT. The APK must be attached as a
        // content URI from the app's FileProvider authority, with the app name filled into the
        // subject.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        assertEquals("com.brimevo.fileprovider", uri.authority)
        assertEquals(Strings.shareApkTitle.replace("%s", app.name), send.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    @Test fun shortcutUnsupportedAndUnwritableExportAreReported() {
        seed(WebApp(id = 1, name = "站点", url = "https://example.org/"))
        // Pinning is reported as unsupported, so createShortcut must end in the permission
        // message.
        shadowOf(rule.activity.getSystemService(ShortcutManager::class.java)!!).setIsRequestPinShortcutSupported(false)
        // Replaces the exports directory with a plain file of the same name, so writing the export
        // has to fail.
        File(rule.activity.filesDir, "exports").apply { deleteRecursively(); writeText("x") }

        // 导出在前：权限提示是长时 snackbar，排在它后面要多等
        click(Strings.exportProject)
        // Only the text before %s is matched, because the error detail is not fixed.
        waitText(Strings.exportFailed.substringBefore("%s"), substring = true)
        click(Strings.createShortcut)
        waitText(Strings.shortcutPermissionRequired)
    }

    @Test fun appWithoutAddressFailsToBuildAndShare() {
        // The app is seeded without a url. Both build and share are expected to report
        // buildNoAddress.
        seed(WebApp(id = 2, name = "空应用"))

        click(Strings.buildApk)
        waitText(Strings.buildFailed.replace("%s", Strings.buildNoAddress))
        rule.onNodeWithText(Strings.btnOk).performClick()
        click(Strings.shareApk)
        waitText(Strings.shareApkFailed.replace("%s", Strings.buildNoAddress))
        // A failed share must not start any activity.
        assertEquals(null, shadowOf(rule.activity).nextStartedActivity)
    }
}
