package com.brimevo.ui.components

import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.LocalFiles
import com.brimevo.data.model.BgmConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 上传背景音乐：音乐与可选封面复制进音乐库 "bgm"，交出 BgmConfig */
@Composable
fun UploadBgmDialog(onDismiss: () -> Unit, onUploaded: (BgmConfig) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val bgmUri = remember { mutableStateOf<Uri?>(null) }
    val coverUri = remember { mutableStateOf<Uri?>(null) }
    val isUploading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val audioLabel = remember { UploadBgmSelectedAudioLabel(bgmUri) }
    val coverLabel = remember { UploadBgmCoverLabel(coverUri) }
    val uploadLabel = remember { UploadBgmProgressOrText(isUploading) }
    val audioPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) bgmUri.value = uri
    }
    val coverPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) coverUri.value = uri
    }

    AlertDialog(
        onDismissRequest = { if (!isUploading.value) onDismiss() },
        title = { Text(Strings.uploadBgmTitle) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = { audioPicker.launch("audio/*") }, modifier = Modifier.fillMaxWidth()) { audioLabel(this) }
                OutlinedButton(onClick = { coverPicker.launch("image/*") }, modifier = Modifier.fillMaxWidth()) { coverLabel(this) }
                error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            Button(
                onClick = UploadBgmAction(context, scope, bgmUri, coverUri, isUploading, error, onUploaded, onDismiss),
                enabled = bgmUri.value != null && !isUploading.value
            ) { uploadLabel(this) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !isUploading.value) { Text(Strings.cancel) }
        }
    )
}

/** 在 IO 线程复制音乐与封面，然后交出配置并关闭 */
private class UploadBgmAction(
    private val context: Context,
    private val scope: CoroutineScope,
    private val bgmUri: MutableState<Uri?>,
    private val coverUri: MutableState<Uri?>,
    private val isUploading: MutableState<Boolean>,
    private val error: MutableState<String?>,
    private val onUploaded: (BgmConfig) -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val music = bgmUri.value ?: return
        val cover = coverUri.value
        isUploading.value = true
        error.value = null
        scope.launch {
            val config = try {
                withContext(Dispatchers.IO) {
                    val musicFile = LocalFiles.import(context, music, "bgm")
                    val coverFile = cover?.let { LocalFiles.import(context, it, "bgm") }
                    BgmConfig(
                        musicName = LocalFiles.displayName(context, music).substringBeforeLast('.'),
                        musicPath = musicFile.absolutePath,
                        coverPath = coverFile?.absolutePath
                    )
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                isUploading.value = false
                error.value = Strings.uploadFailed.replace("%s", e.message ?: e.toString())
                return@launch
            }
            onUploaded(config)
            onDismiss()
        }
    }
}
