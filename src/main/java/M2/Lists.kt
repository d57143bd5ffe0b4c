package M2

// Array helpers.
object i_2 {
    // The array as a list.
    @JvmStatic
    fun <T> a(array: Array<T>): List<T> = array.asList()
}

// Shared collections.
object s_2 {
    // The empty list.
    @JvmField
    val W: List<Any> = emptyList()
}
