package unnamed

// Moved here from SharedHelpers.kt, which stays left out; ReceivedMessage's toString ends with it.
fun StringBuilder.appendCharAndGet(key: String, suffix: Char): String {
    this@appendCharAndGet.append(key)
    this@appendCharAndGet.append(suffix)
    return toString()
}
