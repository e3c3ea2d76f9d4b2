package com.brimevo.ui.screens

internal class ItemContentTypeAt(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Maps a position to its item's content type. An index outside items throws.
        return contentType(items[index])
    }
}
