package com.brimevo.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 更新日志的一个版本：版本号标题，最新版本带徽标，下面是该版本的条目
 */
@Composable
internal fun VersionSection(version: String, isLatest: Boolean, content: @Composable ColumnScope.() -> Unit) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(version, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
            if (isLatest) {
                Spacer(Modifier.width(8.dp))
                Row(modifier = Modifier.background(Color(0xFF4CAF50), RoundedCornerShape(4.dp))) {
                    LatestTagLabel()
                }
            }
        }
        Column(modifier = Modifier.padding(start = 8.dp, top = 4.dp), content = content)
    }
}

/** 更新条目：图标 + 文字 */
@Composable
internal fun ChangeItem(icon: String, text: String) {
    Row(modifier = Modifier.padding(vertical = 2.dp)) {
        Text(icon, style = MaterialTheme.typography.bodyMedium)
        Spacer(Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.bodyMedium)
    }
}

/** 简洁条目：图标 + 较小的文字 */
@Composable
internal fun SimpleItem(icon: String, text: String) {
    Row(modifier = Modifier.padding(vertical = 2.dp)) {
        Text(icon, style = MaterialTheme.typography.bodySmall)
        Spacer(Modifier.width(8.dp))
        Text(text, style = MaterialTheme.typography.bodySmall)
    }
}
