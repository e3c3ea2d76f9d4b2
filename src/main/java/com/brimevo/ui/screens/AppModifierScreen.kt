package com.brimevo.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.brimevo.core.appmodifier.InstalledAppInfo
import com.brimevo.core.appmodifier.loadInstalledApps
import com.brimevo.core.i18n.Strings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 列表项的 key：包名（非空，items 要求非空类型） */
private val PackageKey: (Any?) -> Any? = { (it as InstalledAppInfo).packageName }

@Suppress("UNCHECKED_CAST")
private fun ItemKeyAt.nonNull() = this as (Int) -> Any

/** 应用修改器：已安装应用与搜索；选中后显示修改页 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppModifierScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val apps = remember { mutableStateOf<List<InstalledAppInfo>>(emptyList()) }
    val searchQuery = remember { mutableStateOf("") }
    val selectedApp = remember { mutableStateOf<InstalledAppInfo?>(null) }
    LaunchedEffect(Unit) {
        apps.value = withContext(Dispatchers.IO) { loadInstalledApps(context.applicationContext) }
    }

    val selected = selectedApp.value
    if (selected != null) {
        AppModifyFullScreen(selected, onBack = { selectedApp.value = null })
        return
    }
    BackHandler(onBack = onBack)

    val query = searchQuery.value.trim()
    val list = apps.value.filter {
        it.appName.contains(query, ignoreCase = true) || it.packageName.contains(query, ignoreCase = true)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(Strings.appModifier) },
                navigationIcon = { AppModifierScreenBackIconButton(onBack) }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                label = { Text(Strings.searchApps) },
                singleLine = true,
                trailingIcon = { AppModifierScreenClearSearchButton(searchQuery) }
            )
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                items(
                    count = list.size,
                    key = ItemKeyAt(PackageKey, list).nonNull(),
                    contentType = ItemContentTypeAt(NullContentType, list)
                ) { index -> AppModifierScreenAppItems(list, selectedApp, index) }
            }
        }
    }
}
