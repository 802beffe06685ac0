package text

/**
 * True when a list entry's name matches what the user typed in a list dialog's search box: the
 * trimmed query occurs anywhere in the name, ignoring case. An empty query matches every name.
 */
fun matchesQuery(name: String, query: String): Boolean =
    name.contains(query.trim(), ignoreCase = true)
