package unnamed;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * A ToStringStyle that writes JSON-shaped output: no class name or identity hash, braces around
 * the fields, commas between them, and a colon after each quoted name.
 */
public final class JsonToStringStyle extends ToStringStyle {
    private static final long serialVersionUID = 1;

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
        // Summary and size markers are wrapped in quotes, so a summarized value is still a JSON
        // string, e.g. "<size=3>".
        setSummaryObjectStartText("\"<");
        setSummaryObjectEndText(">\"");
        setSizeStartText("\"<size=");
        setSizeEndText(">\"");
    }

    /**
     * Deserializing always yields the library's shared JSON_STYLE, not a new JsonToStringStyle.
     */
    private Object readResolve() {
        return ToStringStyle.JSON_STYLE;
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, Object obj, Boolean bool) {
        // JSON objects need keys, so every append overload rejects a null field name. Every
        // overload also refuses summary detail.
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, obj, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, byte[] bArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, bArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, char[] cArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, cArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, double[] dArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, dArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, float[] fArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, fArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, int[] iArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, iArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, long[] jArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, jArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, Object[] objArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, objArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, short[] sArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, sArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void append(StringBuffer stringBuffer, String str, boolean[] zArr, Boolean bool) {
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        if (!isFullDetail(bool)) {
            throw new UnsupportedOperationException("FullDetail must be true when using JsonToStringStyle");
        }
        super.append(stringBuffer, str, zArr, bool);
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendDetail(StringBuffer stringBuffer, String str, char c) {
        // A char is written as a one-character string, e.g. 'a' becomes "a".
        String valueOf = String.valueOf(c);
        stringBuffer.append('\"');
        stringBuffer.append(valueOf);
        stringBuffer.append('\"');
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendDetail(StringBuffer stringBuffer, String str, Object obj) {
        // Null is written as the null text set in the constructor, which is bare null.
        if (obj == null) {
            appendNullText(stringBuffer, str);
            return;
        }
        if (!(obj instanceof String) && !(obj instanceof Character)) {
            // Numbers and booleans are written bare, as JSON literals.
            if ((obj instanceof Number) || (obj instanceof Boolean)) {
                stringBuffer.append(obj);
                return;
            }
            String obj2 = obj.toString();
            // Values already rendered as JSON objects or arrays are written unquoted
            if (!obj2.startsWith(getContentStart()) || !obj2.endsWith(getContentEnd())) {
                if (!obj2.startsWith(getArrayStart()) || !obj2.endsWith(getArrayEnd())) {
                    // Any other text is passed back into this method as a String, which lands in
                    // the quoting branch below. For example, abc becomes "abc".
                    appendDetail(stringBuffer, str, obj2);
                    return;
                }
            }
            stringBuffer.append(obj);
            return;
        }
        String obj3 = obj.toString();
        stringBuffer.append('\"');
        stringBuffer.append(StringEscapeUtils.escapeJson(obj3));
        stringBuffer.append('\"');
    }

    @Override // org.apache.commons.lang3.builder.ToStringStyle
    public final void appendFieldStart(StringBuffer stringBuffer, String str) {
        // Names are required here too. The base class receives the name placed between two
        // double-quote arguments.
        if (str == null) {
            throw new UnsupportedOperationException("Field names are mandatory when using JsonToStringStyle");
        }
        super.appendFieldStart(stringBuffer, ErrorLogger.concatThreeStrings("\"", str, "\""));
    }
}
