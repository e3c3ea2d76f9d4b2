package com.brimevo

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.brimevo.data.model.WebApp
import com.brimevo.ui.screens.AboutScreen
import com.brimevo.ui.screens.AppModifierScreen
import com.brimevo.ui.screens.CreateMediaAppScreen
import com.brimevo.ui.screens.EditAppScreen
import com.brimevo.ui.screens.HomeScreen
import com.brimevo.ui.screens.previewApp
import com.brimevo.ui.viewmodel.MainViewModel

/**
 * 启动页：在 Material 3 主题中显示首页，用普通状态切换各页面。
 * 从桌面快捷方式启动时（带 EXTRA_APP_ID）直接打开对应应用。
 */
class MainActivity : ComponentActivity() {
    private val viewModel: MainViewModel by viewModels { viewModelFactory { initializer { MainViewModel(application) } } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme {
                Surface {
                    MainApp(viewModel)
                }
            }
        }
        val appId = intent.getLongExtra(EXTRA_APP_ID, -1L)
        if (savedInstanceState == null && appId != -1L) {
            viewModel.apps.value.find { it.id == appId }?.let { previewApp(this, it) }
        }
    }

    companion object {
        const val EXTRA_APP_ID = "com.brimevo.extra.APP_ID"
    }
}

private enum class Screen { HOME, EDIT, MEDIA, MODIFIER, ABOUT }

@Composable
private fun MainApp(viewModel: MainViewModel) {
    var screen by rememberSaveable { mutableStateOf(Screen.HOME) }
    var mediaApp by remember { mutableStateOf<WebApp?>(null) }
    val home = { screen = Screen.HOME }
    when (screen) {
        Screen.HOME -> HomeScreen(
            viewModel = viewModel,
            onCreateApp = {
                viewModel.startEdit(null)
                screen = Screen.EDIT
            },
            onCreateMediaApp = {
                mediaApp = null
                screen = Screen.MEDIA
            },
            onEditApp = { app ->
                if (app.mediaConfig != null) {
                    mediaApp = app
                    screen = Screen.MEDIA
                } else {
                    viewModel.startEdit(app)
                    screen = Screen.EDIT
                }
            },
            onOpenAppModifier = { screen = Screen.MODIFIER },
            onOpenAbout = { screen = Screen.ABOUT }
        )
        Screen.EDIT -> EditAppScreen(viewModel, onBack = home)
        Screen.MEDIA -> CreateMediaAppScreen(viewModel, mediaApp, onBack = home)
        Screen.MODIFIER -> AppModifierScreen(onBack = home)
        Screen.ABOUT -> AboutScreen(onBack = home)
    }
}
