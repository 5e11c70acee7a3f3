/*
 * Turns a whitespace-separated style string into three int codes for a chart marker: shape, fill
 * and position. parse trims and normalizes the text, splits it into words and hands the resulting
 * OptionSet to fromOptions. fromOptions takes at most one word from each option group and maps it
 * to a code. A line word ('auto' or 'none') cuts the fill and shape groups short; otherwise a
 * missing group falls back to its default. The three codes are final ints, so a built style never
 * changes.
 */
package app.chart.marker;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.options.OptionReader;
import app.options.OptionSet;
import app.options.OptionUtils;
import app.util.TextNormalizer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.Pattern;

public final class MarkerStyle {
    public final int fill;
    public final int position;
    public final int shape;
    public static final int UNSET = -1;
    public static final int NO_VALUE = -2;
    /**
     * Matches runs of whitespace, so 'dot   open' splits into two words with no empty ones between
     * them.
     */
    public static final Pattern WHITESPACE_PATTERN = Pattern.compile("\\s+");
    public static final OptionSet<String> LINE_OPTIONS = OptionSet.of("auto", "none");
    public static final OptionSet<String> MARKER_SHAPES = OptionSet.of("dot", "sesame", "circle");
    public static final OptionSet<String> FILL_OPTIONS = OptionSet.of("filled", "open");
    public static final OptionSet<String> POSITION_OPTIONS = OptionSet.of("after", "before", "outside");

    public MarkerStyle(int shape, int fill, int position) {
        this.shape = shape;
        this.fill = fill;
        this.position = position;
    }

    /**
     * Returns null for null or blank input, so callers get no style rather than a default one;
     * trimming happens before normalizing, and any non-blank text is passed on to fromOptions.
     */
    @Nullable
    public static MarkerStyle parse(@Nullable String value) {
        if (value == null) {
            return null;
        }
        String normalized = TextNormalizer.normalize(value.trim());
        if (normalized.isEmpty()) {
            return null;
        }
        String[] textArr = TextUtils.split(normalized, WHITESPACE_PATTERN);
        return MarkerStyle.fromOptions(OptionSet.fromArray(textArr));
    }

    public static MarkerStyle fromOptions(OptionSet<String> options) {
        String positionValue;
        int position;
        int byValue2;
        String byValue;
        String shapeValue;
        int byValue3;
        // Position is read first because every return path below reuses its code, with 'outside'
        // as the fallback word.
        Set<String> lines = OptionReader.read(POSITION_OPTIONS, options);
        positionValue = OptionUtils.firstOrDefault(lines, "outside");
        // Picks a case by hashCode and confirms it with equals: after gives 0, outside 1, before
        // 2, and a word that matches no case gives -1, which later maps the same way as before.
        int n = positionValue.hashCode();
        byValue2 = 1;
        switch (n) {
            case 92734940: {
                if (positionValue.equals("after")) {
                    byValue2 = 0;
                    break;
                }
                byValue2 = -1;
                break;
            }
            case -1106037339: {
                if (positionValue.equals("outside")) {
                    break;
                }
                byValue2 = -1;
                break;
            }
            case -1392885889: {
                if (positionValue.equals("before")) {
                    byValue2 = 2;
                    break;
                }
                byValue2 = -1;
                break;
            }
            default: {
                byValue2 = -1;
                break;
            }
        }
        // after -> 2, outside -> -2, before and anything else -> 1
        int ast = byValue2 != 0 ? (byValue2 != 1 ? 1 : -2) : 2;
        // A line word returns early with fill 0 and ignores any fill or shape words; 'none' gives
        // shape 0 and 'auto' gives UNSET. If both are present, only the first word the set's
        // iterator yields is used. Example: 'none before' gives shape 0, fill 0, position 1.
        Set<String> lineOptions = OptionReader.read(LINE_OPTIONS, options);
        if (!lineOptions.isEmpty()) {
            Iterator<String> byValue4 = lineOptions.iterator();
            String byValue1 = (String) byValue4.next();
            int n2 = byValue1.hashCode();
            byValue2 = 1;
            switch (n2) {
                case 3387192: {
                    if (byValue1.equals("none")) {
                        byValue2 = 0;
                        break;
                    }
                    byValue2 = -1;
                    break;
                }
                case 3005871: {
                    if (byValue1.equals("auto")) {
                        break;
                    }
                    byValue2 = -1;
                    break;
                }
                default: {
                    byValue2 = -1;
                    break;
                }
            }
            int shape = byValue2 != 0 ? UNSET : 0;
            return new MarkerStyle(shape, 0, ast);
        }
        // position is reused here as the fill word's temporary code (open 0, filled 1, anything
        // else -1), not as the marker position.
        position = 1;
        lines = OptionReader.read(FILL_OPTIONS, options);
        Set<String> markerShapes = OptionReader.read(MARKER_SHAPES, options);
        // With no fill or shape word, the result is shape UNSET with fill 0, the same fill a line
        // word gives. For example, the string 'after' yields shape UNSET, fill 0, position 2.
        if (lines.isEmpty() && markerShapes.isEmpty()) {
            return new MarkerStyle(UNSET, 0, ast);
        }
        // Once either group is present the other one defaults, so 'sesame' alone gives fill 1
        // (filled) and 'open' alone gives shape 1 (circle).
        byValue = OptionUtils.firstOrDefault(lines, "filled");
        int n3 = byValue.hashCode();
        switch (n3) {
            case 3417674: {
                if (byValue.equals("open")) {
                    position = 0;
                    break;
                }
                position = -1;
                break;
            }
            case -1274499742: {
                if (byValue.equals("filled")) {
                    break;
                }
                position = -1;
                break;
            }
            default: {
                position = -1;
                break;
            }
        }
        // open -> 2, filled and anything else -> 1
        int fill = position != 0 ? 1 : 2;
        // Unlike the other switches, byValue3 starts at -1 and is changed only on a confirmed
        // match.
        shapeValue = OptionUtils.firstOrDefault(markerShapes, "circle");
        int n4 = shapeValue.hashCode();
        byValue3 = -1;
        switch (n4) {
            case 99657: {
                if (shapeValue.equals("dot")) {
                    byValue3 = 0;
                }
                break;
            }
            case -905816648: {
                if (shapeValue.equals("sesame")) {
                    byValue3 = 1;
                }
                break;
            }
            case -1360216880: {
                if (shapeValue.equals("circle")) {
                    byValue3 = 2;
                }
                break;
            }
            default: {
                break;
            }
        }
        // dot -> 2, sesame -> 3, circle and anything else -> 1
        int shape2 = byValue3 != 0 ? (byValue3 != 1 ? 1 : 3) : 2;
        // Example: 'dot open before' yields shape 2, fill 2, position 1.
        return new MarkerStyle(shape2, fill, ast);
    }

    /**
     * Source retention means the annotation isn't kept in class files, so only source-level tools
     * can see it.
     */
    @Documented
    @Target(ElementType.TYPE_USE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface MarkerStyleUse {
    }
}
