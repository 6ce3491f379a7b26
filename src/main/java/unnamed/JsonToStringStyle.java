/*
 * Formats ToStringBuilder output as JSON text through commons-lang's ToStringStyle hooks. The
 * constructor sets braces, brackets, comma and colon separators and quoted summary markers. The
 * append overloads guard every field, and the appendDetail overrides decide how each value is
 * written: null as null, strings and characters quoted, numbers and booleans bare, and text that
 * already looks like a JSON object or array inserted as is. A missing field name or a request
 * without full detail throws UnsupportedOperationException before anything is written.
 */
package unnamed;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.builder.ToStringStyle;

public final class JsonToStringStyle extends ToStringStyle {
    /**
     * Serial version for this Serializable style; readResolve decides what a deserialized stream
     * yields.
     */
    private static final long serialVersionUID = 1;

    /**
     * With these settings, a builder holding a=1 and b=x writes {"a":1,"b":"x"}: no class name or
     * hash prefix, then the quoted name, a colon and the value, with fields split by commas.
     */
    public JsonToStringStyle() {
        setUseClassName(false);
        setUseIdentityHashCode(false);
        setContentStart("{");
        setContentEnd("}");
        setArrayStart("[");
        setArrayEnd("]");
        setFieldSeparator(",");
        setFieldNameValueSeparator(":");
        setNullText("null");
        // Summary markers are wrapped in quotes, so a summarized object still reads as a JSON
        // string, such as "<size=3>" for a size summary.
        setSummaryObjectStartText("\"<");
        setSummaryObjectEndText(">\"");
        setSizeStartText("\"<size=");
        setSizeEndText(">\"");
    }

    /**
     * Deserializing any instance returns the library's shared ToStringStyle.JSON_STYLE constant
     * rather than an instance of this class.
     */
    private Object readResolve() {
        return ToStringStyle.JSON_STYLE;
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, Object value, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, value, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, byte[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, char[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, double[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, float[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, int[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, long[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, Object[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, short[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String fieldName, boolean[] array, Boolean fullDetail) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(fullDetail)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, fieldName, array, fullDetail);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendDetail(StringBuffer stringBuffer, String fieldName, char c) {
        String valueOf = String.valueOf(c);
        stringBuffer.append('\"');
        stringBuffer.append(valueOf);
        stringBuffer.append('\"');
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendDetail(StringBuffer stringBuffer, String fieldName, Object value) {
        if (value == null) {
            appendNullText(stringBuffer, fieldName);
            return;
        }
        if (!(value instanceof String) && !(value instanceof Character)) {
            if ((value instanceof Number) || (value instanceof Boolean)) {
                stringBuffer.append(value);
                return;
            }
            String text = value.toString();
            // Values already rendered as JSON objects or arrays are written unquoted
            if (!text.startsWith(getContentStart()) || !text.endsWith(getContentEnd())) {
                if (!text.startsWith(getArrayStart()) || !text.endsWith(getArrayEnd())) {
                    // Calling again with the String text sends it into the quoted, escaped branch
                    // below, so the recursion goes only one level deep.
                    appendDetail(stringBuffer, fieldName, text);
                    return;
                }
            }
            stringBuffer.append(value);
            return;
        }
        String text = value.toString();
        stringBuffer.append('\"');
        // escapeJson escapes quotes, backslashes and control characters, so a value ab"c is
        // written as "ab\"c".
        stringBuffer.append(StringEscapeUtils.escapeJson(text));
        stringBuffer.append('\"');
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendFieldStart(StringBuffer stringBuffer, String fieldName) {
        if (fieldName == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        super.appendFieldStart(stringBuffer, ErrorLogger.concatThreeStrings("\"", fieldName, "\""));
    }
}
