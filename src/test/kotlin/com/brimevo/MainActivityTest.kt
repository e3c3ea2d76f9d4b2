/*
 * Launches MainActivity under Robolectric with native graphics, so the Compose UI can be drawn
 * into a bitmap. The first test checks the empty home screen and saves a PNG of it. The second
 * saves an app through a separate MainViewModel and starts the activity with that app's id as an
 * extra. It then expects the activity to start another activity whose data is the app's url.
 */
package com.brimevo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp
import com.brimevo.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** 启动：MainActivity 打开首页，并把首屏截图写到 target/screenshots/home.png */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @Test fun startShowsHomeScreen() {
        rule.onNodeWithText(Strings.homeTitle).assertIsDisplayed()
        rule.onNodeWithText(Strings.noApps).assertIsDisplayed()
        val view = rule.activity.window.decorView
        // The bitmap matches the decor view's current size. Drawing happens on the UI thread.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        rule.runOnUiThread { view.draw(Canvas(bitmap)) }
        // The path is relative, so the screenshot lands under the test's working directory. mkdirs
        // creates target/screenshots if it does not exist.
        File("target/screenshots/home.png").apply { parentFile!!.mkdirs() }
            .outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** 桌面快捷方式带着应用 id 启动时，直接打开该应用 */
    @Test fun shortcutIntentOpensThatApp() {
        val application = rule.activity.application
        // This view model writes apps.json immediately. The activity launched below loads that
        // file when its own view model is created.
        MainViewModel(application).saveApp(WebApp(id = 5, name = "快讯", url = "https://flash.example"))
        val intent = Intent(application, MainActivity::class.java).putExtra(MainActivity.EXTRA_APP_ID, 5L)
        ActivityScenario.launch<MainActivity>(intent).onActivity {
            // The app's url must arrive as the data of the intent the activity starts.
            assertEquals("https://flash.example", shadowOf(it).nextStartedActivity.dataString)
        }
    }
}
