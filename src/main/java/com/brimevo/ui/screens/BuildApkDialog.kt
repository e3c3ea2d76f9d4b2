package com.brimevo.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.apkbuilder.ApkBuilder
import com.brimevo.core.apkbuilder.BuildResult
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp

/**
 * 构建 APK 对话框：打开即开始构建，显示进度，完成后显示 APK 路径或错误，确定按钮关闭
 */
@Composable
internal fun BuildApkDialog(app: WebApp, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val progress = remember { mutableIntStateOf(0) }
    val message = remember { mutableStateOf(Strings.buildPreparing) }
    val result = remember { mutableStateOf<BuildResult?>(null) }
    LaunchedEffect(app) {
        result.value = ApkBuilder(context).buildApk(app, BuildDialogProgress(progress, message))
    }
    val done = result.value
    AlertDialog(
        // 构建中不能关闭，完成后点外面或确定都关闭
        onDismissRequest = { if (done != null) onDismiss() },
        title = { Text(Strings.buildApk) },
        text = {
            Column {
                when (done) {
                    null -> {
                        LinearProgressIndicator(progress = { progress.intValue / 100f }, modifier = Modifier.fillMaxWidth())
                        Spacer(Modifier.height(8.dp))
                        Text(message.value)
                    }
                    is BuildResult.Success -> Text(Strings.buildApkSavedTo.replace("%s", done.apkFile.absolutePath))
                    is BuildResult.Error -> Text(Strings.buildFailed.replace("%s", done.message))
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss, enabled = done != null) { TextButtonOkLabel() }
        }
    )
}

// 构建进度回调：写入对话框的进度与说明文字
internal class BuildDialogProgress(
    private val progress: MutableIntState,
    private val message: MutableState<String>,
) : (Int, String) -> Unit {
    override fun invoke(percent: Int, text: String) {
        progress.intValue = percent
        message.value = text
    }
}
