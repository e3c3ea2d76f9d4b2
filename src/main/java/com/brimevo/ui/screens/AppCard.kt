package com.brimevo.ui.screens

import android.graphics.BitmapFactory
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.outlined.AddToHomeScreen
import androidx.compose.material.icons.outlined.Archive
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brimevo.core.i18n.Strings
import com.brimevo.data.model.WebApp
import java.io.File

/**
 * 首页应用卡片：点击预览，长按选中，下方一排操作按钮
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AppCard(
    app: WebApp,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onExportClick: () -> Unit,
    onExportProjectClick: () -> Unit,
    onBuildClick: () -> Unit,
    onShareClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 6.dp)) {
        Column(modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onLongClick)) {
            Row(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                AppIcon(app)
                Spacer(Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(app.name, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(
                        app.mediaConfig?.let { File(it.mediaPath).name } ?: app.url,
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
            Row(modifier = Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
                IconButton(onClick = onEditClick) { Icon(Icons.Default.Edit, contentDescription = Strings.edit) }
                IconButton(onClick = onDeleteClick) { Icon(Icons.Default.Delete, contentDescription = Strings.delete) }
                IconButton(onClick = onExportClick) { Icon(Icons.Outlined.AddToHomeScreen, contentDescription = Strings.createShortcut) }
                IconButton(onClick = onExportProjectClick) { Icon(Icons.Outlined.Archive, contentDescription = Strings.exportProject) }
                IconButton(onClick = onBuildClick) { Icon(Icons.Default.Build, contentDescription = Strings.buildApk) }
                IconButton(onClick = onShareClick) { Icon(Icons.Default.Share, contentDescription = Strings.shareApk) }
            }
        }
    }
}

@Composable
private fun AppIcon(app: WebApp) {
    val bitmap = remember(app.iconPath) { app.iconPath?.let { BitmapFactory.decodeFile(it) } }
    if (bitmap != null) {
        Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(40.dp))
    } else {
        Icon(
            if (app.mediaConfig != null) Icons.Outlined.Movie else Icons.Outlined.Language,
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = MaterialTheme.colorScheme.primary
        )
    }
}
