/*
 * Formats XML text through two shared instances: type 0 escapes CDATA values, any other type
 * renders a map entry as a quoted attribute.
 */
package unnamed

class XmlTextFormatter(val type:Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
       when(type){
            0 -> return valueFormat(p1 as String)
            else -> return attrFormat(p1 as Map.Entry<String, String>)
        }
    }
    companion object{
        val CDATA_ESCAPER = XmlTextFormatter(0)
        val ATTRIBUTE_FORMATTER = XmlTextFormatter(1)
    }
}
// Escape closing ']]>' being placed in a value
private fun valueFormat(value: String): String {
    // Ends and reopens the section around the marker, so "a]]>b" becomes "a]]]]><![CDATA[>b".
    return value.replace("]]>", "]]]]><![CDATA[>")
}

private fun attrFormat(attribute: Map.Entry<String, String>): String {
    // Ampersands are escaped first so the entities added later are not escaped again; key k with
    // value a"b gives k="a&quot;b".
    return attribute.key + "=\"" + attribute.value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;") + "\""
}
