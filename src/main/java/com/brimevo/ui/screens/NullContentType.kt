package com.brimevo.ui.screens

private object NullContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all items get the same content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
