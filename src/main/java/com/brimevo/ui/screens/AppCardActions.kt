package com.brimevo.ui.screens

import androidx.compose.runtime.MutableState
import com.brimevo.data.model.WebApp

/** 点击卡片：预览应用 */
internal class PreviewAppAction(private val onPreviewApp: (WebApp) -> Unit, private val app: WebApp) : () -> Unit {
    override fun invoke() = onPreviewApp(app)
}

/** 长按卡片：选中应用 */
internal class SelectWebAppAction(private val app: WebApp, private val selectedApp: MutableState<WebApp?>) : () -> Unit {
    override fun invoke() {
        selectedApp.value = app
    }
}

/** 编辑按钮：在编辑页打开应用 */
internal class EditAppAction(private val onEditApp: (WebApp) -> Unit, private val app: WebApp) : () -> Unit {
    override fun invoke() = onEditApp(app)
}

/** 删除按钮：选中应用并弹出删除确认框 */
internal class RequestDeleteAppAction(
    private val app: WebApp,
    private val selectedApp: MutableState<WebApp?>,
    private val showDeleteDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectedApp.value = app
        showDeleteDialog.value = true
    }
}
