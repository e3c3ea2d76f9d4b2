/*
 * Keeps the list of web apps as a StateFlow backed by apps.json in the app's private files
 * directory, and holds the state of the edit page. The file is read once, when the view model is
 * created. After that, saveApp and deleteApp each update the flow and then rewrite the whole file.
 * The edit flow is: startEdit fills the form, updateEditState applies changes, and saveEditState
 * turns the form into a WebApp and goes through saveApp.
 */
package com.brimevo.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.brimevo.data.model.WebApp
import com.brimevo.data.model.toJson
import com.brimevo.data.model.toWebApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.json.JSONArray
import java.io.File

/**
 * 应用列表（保存在 apps.json 中，重启后仍在）与编辑页状态。
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * This must stay declared above _apps. Property initializers run top to bottom, and loadApps
     * reads storeFile while _apps is being initialized.
     */
    private val storeFile = File(application.filesDir, "apps.json")

    private val _apps = MutableStateFlow(loadApps())
    val apps: StateFlow<List<WebApp>> = _apps

    private val _editState = MutableStateFlow(EditState())
    val editState: StateFlow<EditState> = _editState

    fun updateEditState(update: (EditState) -> EditState) {
        _editState.update(update)
    }

    /** 开始编辑：传入应用时填入它的设置，否则为空白的新应用 */
    fun startEdit(app: WebApp?) {
        _editState.value = app?.let { EditState.from(it) } ?: EditState()
    }

    /** 保存编辑页：新应用得到新 id，已有应用按 id 替换 */
    fun saveEditState() {
        val state = _editState.value
        saveApp(state.toWebApp(state.id ?: newAppId()))
    }

    fun saveApp(app: WebApp) {
        // If the id already exists, the app is replaced in place and the list order is kept.
        // Otherwise it is appended.
        _apps.update { list ->
            if (list.any { it.id == app.id }) list.map { if (it.id == app.id) app else it } else list + app
        }
        persist()
    }

    fun deleteApp(app: WebApp) {
        _apps.update { list -> list.filterNot { it.id == app.id } }
        persist()
    }

    /**
     * The result is normally the clock in milliseconds, but always at least one more than the
     * largest id. For example, with a largest id of 9000 and a clock reading of 8000, the result
     * is 9001.
     */
    fun newAppId(): Long = maxOf(System.currentTimeMillis(), (_apps.value.maxOfOrNull { it.id } ?: 0) + 1)

    private fun loadApps(): List<WebApp> {
        if (!storeFile.exists()) return emptyList()
        // A missing file gives an empty list. Text that JSONArray cannot parse throws here, during
        // construction of the view model.
        val array = JSONArray(storeFile.readText())
        return List(array.length()) { array.getJSONObject(it).toWebApp() }
    }

    private fun persist() {
        storeFile.writeText(JSONArray(_apps.value.map { it.toJson() }).toString())
    }
}
