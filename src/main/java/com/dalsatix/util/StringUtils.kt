package com.dalsatix.util

import android.widget.TextView
import io.noties.markwon.Markwon
import java.security.MessageDigest
import java.text.Normalizer
import java.util.Locale

/**
 * Small string helpers shared by the app.
 */
object StringUtils {

    /** A size in kilobytes as text, e.g. 1536 gives "1.5 MB". */
    @JvmStatic
    fun formatByteSize(kilobytes: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var size = kilobytes.toDouble()
        var unit = 0
        while (size >= 1024 && unit < units.size - 1) {
            size /= 1024
            unit++
        }
        return if (unit == 0) "${kilobytes} ${units[0]}" else String.format(Locale.getDefault(), "%.1f %s", size, units[unit])
    }

    @JvmStatic
    fun formatByteSize(kilobytes: Int): String = formatByteSize(kilobytes.toLong())

    /** Renders [markdown] into [view]. */
    @JvmStatic
    fun setMarkdownText(view: TextView, markdown: String?) {
        Markwon.create(view.context).setMarkdown(view, markdown ?: "")
    }

    /** [text] as an XML CDATA section, with any "]]>" inside split across two sections. */
    @JvmStatic
    fun stringAsCData(text: String?): String =
        "<![CDATA[" + (text ?: "").replace("]]>", "]]]]><![CDATA[>") + "]]>"

    /** The MD5 hash of [text]'s UTF-8 bytes as 32 lower-case hex digits; null counts as "". */
    @JvmStatic
    fun md5(text: String?): String =
        MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** [text] for use inside a quoted SQL literal: each quote doubled. */
    @JvmStatic
    fun escapeSql(text: String?): String = (text ?: "").replace("'", "''")

    /** The first value that isn't null. */
    @JvmStatic
    fun <T> coalesce(vararg values: T?): T? = values.firstOrNull { it != null }

    @JvmStatic
    fun nullSafeEquals(a: String?, b: String?): Boolean = a == b

    /** Lower-case words joined by dashes, accents and other signs dropped: "Mt. Rainier" gives "mt-rainier". */
    @JvmStatic
    fun generateUrlSlug(text: String?): String {
        if (text == null) return ""
        val plain = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "")
        return plain.lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "-").trim('-')
    }

    /**
     * Breaks [text] into lines of at most [lineLength] characters, at spaces where it can, and keeps
     * at most [maxLines] lines; the last kept line ends with "…" when text was cut.
     */
    @JvmStatic
    fun forceWrap(text: String?, lineLength: Int, maxLines: Int): String {
        if (text == null) return ""
        val lines = ArrayList<String>()
        var rest = text.trim()
        while (rest.isNotEmpty()) {
            if (rest.length <= lineLength) {
                lines.add(rest)
                rest = ""
            } else {
                val space = rest.lastIndexOf(' ', lineLength)
                val cut = if (space > 0) space else lineLength
                lines.add(rest.substring(0, cut).trim())
                rest = rest.substring(cut).trim()
            }
        }
        if (lines.size > maxLines) {
            val kept = lines.subList(0, maxLines).toMutableList()
            kept[maxLines - 1] = kept[maxLines - 1].take(lineLength - 1) + "…"
            return kept.joinToString("\n")
        }
        return lines.joinToString("\n")
    }
}
