/*
 * Callers route literals through decode, which returns the very same String instance.
 */
package app.core

/** The app hides some of its strings behind this call; no decoder is here, so each comes back as it is. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
