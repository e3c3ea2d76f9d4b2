package com.brimevo.ui.screens

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp
import com.brimevo.ui.viewmodel.MainViewModel
import java.io.File

/**
 * 首页：已保存应用的卡片列表、删除确认框与构建对话框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeScreen(
    viewModel: MainViewModel,
    onCreateApp: () -> Unit,
    onCreateMediaApp: () -> Unit,
    onEditApp: (WebApp) -> Unit,
    onOpenAppModifier: () -> Unit,
    onOpenAbout: () -> Unit
) {
    val context = LocalContext.current
    val apps = viewModel.apps.collectAsState()
    val selectedApp = remember { mutableStateOf<WebApp?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val buildingApp = remember { mutableStateOf<WebApp?>(null) }
    val showBuildDialog = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.homeTitle) },
                actions = {
                    IconButton(onClick = onOpenAppModifier) { Icon(Icons.Outlined.Apps, contentDescription = Strings.appModifier) }
                    IconButton(onClick = onOpenAbout) { Icon(Icons.Outlined.Info, contentDescription = Strings.about) }
                }
            )
        },
        floatingActionButton = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.End) {
                SmallFloatingActionButton(onClick = onCreateMediaApp) { Icon(Icons.Outlined.Movie, contentDescription = Strings.createMediaApp) }
                FloatingActionButton(onClick = onCreateApp) { Icon(Icons.Default.Add, contentDescription = Strings.createApp) }
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (apps.value.isEmpty()) {
                Text(Strings.noApps, modifier = Modifier.align(Alignment.Center))
            }
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = AppListScope(
                    apps, { app -> previewApp(context, app) }, selectedApp, onEditApp,
                    showDeleteDialog, snackbarHostState, buildingApp, showBuildDialog
                )
            )
        }
    }

    if (showDeleteDialog.value) {
        AlertDialog(
            onDismissRequest = DismissDeleteDialogAction(showDeleteDialog, selectedApp),
            title = { Text(Strings.deleteAppTitle) },
            text = { Text(Strings.deleteAppConfirm.replace("%s", selectedApp.value?.name ?: "")) },
            confirmButton = { TextButton(onClick = DeleteAppAction(selectedApp, viewModel, showDeleteDialog)) { Text(Strings.delete) } },
            dismissButton = { TextButton(onClick = DismissDeleteDialogAction(showDeleteDialog, selectedApp)) { Text(Strings.cancel) } }
        )
    }

    val building = buildingApp.value
    if (showBuildDialog.value && building != null) {
        BuildApkDialog(building, onDismiss = {
            showBuildDialog.value = false
            buildingApp.value = null
        })
    }
}

/**
 * 预览应用：网页应用用浏览器打开网址，媒体应用用系统查看器打开媒体文件
 */
internal fun previewApp(context: Context, app: WebApp) {
    val media = app.mediaConfig
    val intent = if (media != null) {
        val file = File(media.mediaPath)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: if (media.isVideo) "video/*" else "image/*"
        Intent(Intent.ACTION_VIEW).setDataAndType(FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file), type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(app.url))
    }
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, Strings.noAppToOpen, Toast.LENGTH_SHORT).show()
    }
}
