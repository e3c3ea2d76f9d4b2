package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.core.appmodifier.InstalledAppInfo

/** 选中已安装应用，打开修改页 */
internal class SelectAppAction(
    private val info: InstalledAppInfo,
    private val selectedApp: MutableState<InstalledAppInfo?>
) : () -> Unit {
    override fun invoke() {
        selectedApp.value = info
    }
}

/** 清空搜索内容 */
internal class ClearSearchAction(private val searchQuery: MutableState<String>) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
    }
}

/** 修改页返回：处理中不允许离开 */
internal class AppModifyBackAction(
    private val onBack: () -> Unit,
    private val isProcessing: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (!isProcessing.value) onBack()
    }
}
