/*
 * Bundles many unrelated one-argument conversions into one function object, and the constructor's
 * selector chooses which case invoke runs. Each case casts its argument to the type it expects, so
 * a mismatched argument throws ClassCastException. CaseInsensitiveMap uses selectors 0, 1 and 2
 * for its views. Any selector other than 0 through 28 falls to the branch that configures an
 * OkHttpClient.Builder.
 */
package app.attributes

import app.element.LazyInstanceProvider
import com.dalsatix.elements.models.ElementWebsiteModel
import com.dalsatix.maps.MapSource
import okhttp3.Cookie
import okhttp3.OkHttpClient
import tile.models.PaginatedMapSourceTileJsonList

class MixedMappingFunction(
    val selector: Int
): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val entry: Map.Entry<String, *> = p1 as Map.Entry<String, *>
                CoordinateDetector(u9.a_2.I(entry.key), entry.value)
            }
            1 -> (p1 as CaseInsensitiveKey).text
            2 -> u9.a_2.I(p1 as String)
            // A blank key shorter than 4 characters becomes four spaces, and a longer blank key is
            // kept as it is. A non-blank key gets four leading spaces, so "ab" becomes "    ab".
            3 -> {
                val key = p1 as String
                if (key.isBlank()) {
                    if (key.length < 4) "    " else key
                } else {
                    "    $key"
                }
            }
            // The first value is truncated by toInt before the check, so 0.5 gives false and 1.7
            // gives true.
            4 -> ((p1 as Pair<*, *>).first as Number).toInt() > 0
            5 -> (p1 as Pair<*, *>).second as MapSource?
            6 -> (p1 as MapSource).getVersionedName()
            7 -> {
                p1 as lr.a_2
                Unit
            }
            8 -> (p1 as PaginatedMapSourceTileJsonList).results
            9 -> (p1 as PaginatedMapSourceTileJsonList).next
            10 -> {
                p1 as Boolean
                Unit
            }
            11 -> (p1 as Sequence<*>).iterator()
            12 -> p1
            13 -> p1 == null
            14 -> p1 as Char == '-'
            15 -> p1 as Char == '-'
            16 -> {
                p1 as Char
                p1 == 'T' || p1 == 't'
            }
            17 -> p1 as Char == ':'
            18 -> p1 as Char == ':'
            19 -> {
                p1 as Char
                p1 in '0'..'9'
            }
            20 -> {
                p1 as lr.a_2
                lr.a_2.a(p1, "JsonPrimitive", or.p_2(LazyInstanceProvider(4)))
                lr.a_2.a(p1, "JsonNull", or.p_2(LazyInstanceProvider(5)))
                lr.a_2.a(p1, "JsonLiteral", or.p_2(LazyInstanceProvider(6)))
                lr.a_2.a(p1, "JsonObject", or.p_2(LazyInstanceProvider(7)))
                lr.a_2.a(p1, "JsonArray", or.p_2(LazyInstanceProvider(8)))
                Unit
            }
            // The result is the builder content followed by ':' and the value's string form.
            21 -> {
                val (key, value) = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                pr.w.a(key as String, builder)
                builder.append(':').append(value).toString()
            }
            22 -> {
                p1 as pl.e_2
                p1.e.f(bm.f_2.i, pl.c_2(3, 2, null))
                val pipeline = p1.f
                val phase = cm.f_2.g
                pipeline.f(phase, ul.g_2(p1, null))
                pipeline.f(phase, pl.c_2(3, 3, null))
                Unit
            }
            23 -> {
                p1 as sl.h_2
                Unit
            }
            24 -> Unit
            25 -> {
                // Produces a Markdown link, so a title "Map" with the link "x" becomes "[Map](x)".
                val web = p1 as ElementWebsiteModel
                "[${web.title}](${web.link})"
            }
            26 -> (p1 as b3.c_2).m0()
            // Reads column 0 as a Long on each pass while m0() returns true, and narrows it to
            // Int. Values outside the Int range wrap around.
            27 -> {
                val statement = p1 as b3.c_2
                buildList {
                    while (statement.m0()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }
            28 -> {
                p1 as Cookie
                p1.toString()
            }

            else -> {
                p1 as OkHttpClient.Builder
                p1.followRedirects(false)
                p1.followSslRedirects(false)
                p1.retryOnConnectionFailure(true)
                Unit
            }
        }
    }
}
