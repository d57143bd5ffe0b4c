package f3

// String helpers.
object m_2 {
    // Whether the text starts with the prefix.
    @JvmStatic
    fun e(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
