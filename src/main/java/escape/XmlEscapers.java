package escape;

import escapers.TextEscaper;
import escapers.TextEscapers;

@compat.CrossPlatform
@QualifierDefault
@compat.CompatMarker
public class XmlEscapers {
    
    public static final char MAX_CONTROL_CHAR = '\u001F';
    public static final char NUL_CHAR = '\u0000';
    
    public static final TextEscaper contentEscaper;
    public static final TextEscaper quotedEscaper;
    public static final TextEscaper attributeEscaper;
    static {
        // control characters other than tab, newline and carriage return become U+FFFD
        TextEscapers.Builder builder = TextEscapers.builder();
        builder.setSafeRange(NUL_CHAR, '\uFFFD');
        builder.setUnsafeReplacement(String.valueOf('\uFFFD'));
        for (char c = 0x0; c <= MAX_CONTROL_CHAR; c = (char)(c + 0x1)) {
            if (c != 0x9 && c != 0xA && c != 0xD) {
                builder.addEscape(c, String.valueOf('\uFFFD'));
            }
        }
        builder.addEscape('&', "&amp;");
        builder.addEscape('<', "&lt;");
        builder.addEscape('>', "&gt;");
        contentEscaper = builder.build();
        builder.addEscape('\'', "&apos;");
        builder.addEscape('"', "&quot;");
        quotedEscaper = builder.build();
        builder.addEscape('\t', "&#x9;");
        builder.addEscape('\n', "&#xA;");
        builder.addEscape('\r', "&#xD;");
        attributeEscaper = builder.build();
    }

    /** Returns an escaper suitable for escaping XML content. */
    public static TextEscaper getContentEscaper() {
        return contentEscaper;
    }
    /** Returns an escaper suitable for escaping XML attribute values. */
    public static TextEscaper getAttributeEscaper() {
        return attributeEscaper;
    }
}
