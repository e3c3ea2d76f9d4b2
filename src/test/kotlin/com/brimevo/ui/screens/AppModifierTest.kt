/*
 * Exercises the app modifier screen inside MainActivity against two fake apps registered in
 * Robolectric's package manager. It covers listing and search, renaming, splash settings, clone
 * and save, the back guard while processing, and unreadable APKs. A clone is expected to write
 * modified/<name>.apk holding the original entries plus assets/modify_config.json. A save is
 * expected to write modified/<package>.json and pin a shortcut. Splash picks are delivered as
 * FileProvider content URIs, so the provider's static cache is cleared before and after each test.
 */
package com.brimevo.ui.screens

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ShortcutManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.core.content.FileProvider
import com.brimevo.MainActivity
import com.brimevo.core.appmodifier.AppCloner
import com.brimevo.core.appmodifier.AppModifyConfig
import com.brimevo.core.appmodifier.AppModifyResult
import com.brimevo.core.appmodifier.InstalledAppInfo
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/** 应用修改器：已安装应用列表、搜索、克隆与保存 */
@RunWith(RobolectricTestRunner::class)
class AppModifierTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    /** 装入两个可启动的假应用，APK 是临时目录中的小 zip */
    private fun installApps() {
        // Both apps share one small zip whose two entries contain their own names. deleteOnExit
        // removes the zip when the JVM exits.
        val apk = File.createTempFile("orig", ".apk").apply { deleteOnExit() }
        ZipOutputStream(apk.outputStream()).use { z ->
            listOf("AndroidManifest.xml", "classes.dex").forEach { z.putNextEntry(ZipEntry(it)); z.write(it.toByteArray()); z.closeEntry() }
        }
        val pm = shadowOf(rule.activity.packageManager)
        listOf("com.example.alpha" to "Alpha 日历", "com.example.beta" to "Beta 相机").forEach { (pkg, label) ->
            val ai = ApplicationInfo().apply { packageName = pkg; sourceDir = apk.path; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ai })
            val ri = ResolveInfo().apply {
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = ai }
            }
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // This registration answers the general launcher query that lists launchable apps.
            pm.addResolveInfoForIntent(launcher, ri)
            pm.addResolveInfoForIntent(Intent(launcher).setPackage(pkg), ri) // getLaunchIntentForPackage 按包名查询
        }
    }

    // FileProvider 按 authority 静态缓存根目录，而每个测试的 filesDir 不同：本类用它前后都清掉
    @Before @After fun clearFileProviderCache() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * Polls for up to 5 seconds. Substring matching lets formatted messages match.
     */
    private fun waitForText(text: String) = rule.waitUntil(5000) {
        rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openApp(label: String) {
        installApps()
        rule.onNodeWithContentDescription(Strings.appModifier).performClick()
        waitForText(label)
        rule.onNodeWithText(label).performClick()
    }

    @Test fun searchSelectRenameAndClone() {
        installApps()
        rule.onNodeWithContentDescription(Strings.appModifier).performClick()
        waitForText("Alpha 日历")
        rule.onNodeWithText("Beta 相机").assertExists()
        // onNode needs exactly one match, so the search box must be the only text field. Typing
        // BETA must hide Alpha.
        rule.onNode(hasSetTextAction()).performTextInput("BETA")
        rule.onNodeWithText("Alpha 日历").assertDoesNotExist()
        // 清除 is used as the clear button's content description. Clearing the search brings both
        // apps back.
        rule.onNodeWithContentDescription("清除").performClick()
        rule.onNodeWithText("Beta 相机").assertExists()
        rule.onNodeWithText("Alpha 日历").performClick()

        // The name field is found by its current text, the app label.
        rule.onNodeWithText("Alpha 日历").performTextReplacement("新日历")
        // 启动画面：图片没有开始/结束位置，换成视频后才有；字母被丢弃
        rule.onNodeWithText(Strings.enableSplash).performScrollTo().performClick()
        // After an image is picked, there is no start-position field.
        pickSplash(Strings.selectSplashFile, "cover.png")
        rule.onNodeWithText(Strings.splashStartMs).assertDoesNotExist()
        // The picker button now shows cover.png, so that text is used to pick again.
        pickSplash("cover.png", "intro.mp4")
        rule.onNodeWithText(Strings.splashStartMs).performScrollTo().performTextInput("1500")
        // Only the digits of 4a000 are kept, giving the 4000 that assertVideoTimes checks.
        rule.onNodeWithText(Strings.splashEndMs).performScrollTo().performTextInput("4a000")

        rule.onNodeWithText("克隆").performClick()
        val out = File(rule.activity.filesDir, "modified/新日历.apk")
        waitForText(Strings.cloneSuccess.format(out.path))
        ZipFile(out).use { z ->
            assertEquals(listOf("AndroidManifest.xml", "classes.dex", "assets/modify_config.json"), z.entries().toList().map { it.name })
            val config = JSONObject(z.getInputStream(z.getEntry("assets/modify_config.json")).reader().readText())
            assertEquals("新日历", config.getString("name"))
            assertEquals("com.example.alpha", config.getString("originalPackage"))
            assertVideoTimes(config)
        }
        rule.onNodeWithText(Strings.save).performClick()
        waitForText(Strings.modifySaved.format("新日历"))
        // Save must keep the same splash video times in the per-package JSON.
        assertVideoTimes(JSONObject(File(rule.activity.filesDir, "modified/com.example.alpha.json").readText()))
    }

    private fun pickSplash(button: String, name: String) {
        // getUriForFile throws for a file outside the provider's configured paths, so picked files
        // are written under the picks directory.
        val file = File(LocalFiles.dir(rule.activity, "picks"), name).apply { writeBytes(byteArrayOf(1)) }
        rule.onNodeWithText(button).performScrollTo().performClick()
        val sa = shadowOf(rule.activity)
        sa.receiveResult(sa.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(FileProvider.getUriForFile(rule.activity, "com.brimevo.fileprovider", file)))
        // The file name appears once the screen has accepted the result.
        waitForText(name)
    }

    private fun assertVideoTimes(config: JSONObject) = config.getJSONObject("splash").let {
        assertEquals("video", it.getString("type"))
        assertEquals(1500L, it.getLong("videoStartMs"))
        assertEquals(4000L, it.getLong("videoEndMs"))
    }

    @Test fun blankNameDisablesButtonsAndSavePinsShortcut() {
        openApp("Beta 相机")
        // A name of only spaces counts as blank, which disables both buttons.
        rule.onNodeWithText("Beta 相机").performTextReplacement("  ")
        rule.onNodeWithText("克隆").assertIsNotEnabled()
        rule.onNodeWithText(Strings.save).assertIsNotEnabled()

        // The field is found by its set-text action together with its text of two spaces.
        rule.onNode(hasSetTextAction() and hasText("  ")).performTextReplacement("快捷相机")
        rule.onNodeWithText(Strings.save).performClick()
        waitForText(Strings.modifySaved.format("快捷相机"))
        val pinned = rule.activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single()
        assertEquals("快捷相机", pinned.shortLabel)
        // Either a package-targeted or a component-targeted launch intent is accepted.
        assertEquals("com.example.beta", pinned.intent!!.`package` ?: pinned.intent!!.component!!.packageName)
        assertTrue(File(rule.activity.filesDir, "modified/com.example.beta.json").readText().contains("快捷相机"))
    }

    @Test fun backIsRefusedWhileProcessing() {
        var backs = 0
        val processing = mutableStateOf(true)
        // Tested without UI: the back callback must run only when processing is false.
        val back = AppModifyBackAction({ backs++ }, processing)
        back()
        assertEquals(0, backs)
        processing.value = false
        back()
        assertEquals(1, backs)
    }

    /**
     * runBlocking supplies the coroutine in which clone is called directly.
     */
    @Test fun unreadableApkGivesError() = runBlocking {
        val garbage = File.createTempFile("broken", ".apk").apply { writeText("not a zip"); deleteOnExit() }
        val cloner = AppCloner(rule.activity)
        // Both a missing file and a file that is not a zip must give an Error result.
        for (path in listOf("/nonexistent/base.apk", garbage.path)) {
            // The callback ignores its two arguments, and the config sets only the name Y.
            val result = cloner.clone(InstalledAppInfo("com.example.x", "X", path), AppModifyConfig("Y")) { _, _ -> }
            assertTrue(result.toString(), result is AppModifyResult.Error)
        }
        // Neither failure may leave an output APK named after Y.
        assertTrue(!File(rule.activity.filesDir, "modified/Y.apk").exists())
    }
}
