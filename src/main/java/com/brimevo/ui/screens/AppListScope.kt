/*
 * Turns the current web app list into lazy list items: one AppCard per app, then a fixed-height
 * spacer. The class is itself the content lambda for a lazy list, so invoke runs whenever that
 * list rebuilds its content. Each card's callbacks are small action objects that get the app plus
 * the shared mutable state from the constructor, so the screen that owns that state sees changes
 * made from any card.
 */
package com.brimevo.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.export.AppExporter
import com.brimevo.data.model.WebApp

@OptIn(ExperimentalFoundationApi::class)
internal class AppListScope(
    private val apps: State<List<WebApp>>,
    private val onPreviewApp: (WebApp) -> Unit,
    private val selectedApp: MutableState<WebApp?>,
    private val onEditApp: (WebApp) -> Unit,
    private val showDeleteDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val buildingApp: MutableState<WebApp?>,
    private val showBuildDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(
        lazyColumn: LazyListScope
    ) {
        // Reads the state once, so the count, the key and the item content all index into the same
        // list snapshot.
        val appList = apps.value
        lazyColumn.items(
            count = appList.size,
            key = { index -> appList[index].id }
        ) { index ->
            val app = appList[index]
            val context = LocalContext.current
            // Remembered per item, so each card keeps one exporter across recompositions.
            val exporter = remember { AppExporter(context) }
            val scope = rememberCoroutineScope()

            AppCard(
                app = app,
                onClick = PreviewAppAction(onPreviewApp, app),
                onLongClick = SelectWebAppAction(app, selectedApp),
                onEditClick = EditAppAction(onEditApp, app),
                onDeleteClick = RequestDeleteAppAction(app, selectedApp, showDeleteDialog),
                onExportClick = CreateShortcutAction(scope, exporter, app, snackbarHostState),
                onExportProjectClick = ExportTemplateAction(scope, exporter, app, snackbarHostState),
                onBuildClick = ShowBuildDialogAction(app, buildingApp, showBuildDialog),
                onShareClick = ShareApkAction(scope, snackbarHostState, context, app),
                modifier = Modifier.animateItemPlacement()
            )
        }
        lazyColumn.item {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
