/*
 * Parses a query string into a map from names to SegmentType, split at the marks & ? ! : and ,.
 * Each segment's text is reversed and pushed on a prefix stack, and a mark other than & records
 * the concatenated stack as a name. The marks ? and , end a segment, while the other marks open
 * nested segments that parseSegment reads recursively. For example, "a:b?," uses all five
 * characters and records "a" with ':' and a name built from "b" and "a" with '?'.
 */
package query;

import collect.Deques;
import collect.ReadOnlyMap;

import text.TextJoiner;

import java.util.Deque;

@annotation.Compatible
public final class QueryParser {

    /**
     * Concatenates the stack entries with no separator between them.
     */
    public static final TextJoiner EMPTY = TextJoiner.withSeparator("");

    public static ReadOnlyMap<String, SegmentType> parse(CharSequence query) {
        int length = query.length();
        ReadOnlyMap.Builder<String, SegmentType> bodyBuilder = ReadOnlyMap.builder();
        for (int i = 0; i < length; ) {
            // A fresh stack for each top-level segment, so names from an earlier segment do not
            // prefix later ones.
            Deque<CharSequence> prefixStack = Deques.newDeque();
            i += parseSegment(prefixStack, query, i, bodyBuilder);
        }

        return bodyBuilder.build();
    }

    public static CharSequence reverse2(CharSequence value) {
        return new StringBuilder(value).reverse();
    }

    // Returns the number of characters consumed, starting at i
    public static int parseSegment(
            Deque<CharSequence> prefixStack,
            CharSequence query,
            int i,
            ReadOnlyMap.Builder<String, SegmentType> bodyBuilder) {
        int tempLength = query.length();
        int j = i;
        char lastChar = 0;
        for (; j < tempLength; j++) {
            char cJ = query.charAt(j);
            if (cJ == '&' || cJ == '?' || cJ == '!' || cJ == ':' || cJ == ',') {
                lastChar = cJ;
                break;
            }
        }
        CharSequence key = query.subSequence(i, j);

        // The reversed key goes onto the head of the deque, so iteration over the stack meets the
        // innermost segment first.
        key = reverse2(key);
        prefixStack.push(key);

        // & records nothing and only separates segments; an empty concatenated name is skipped.
        if (lastChar == '!' || lastChar == '?' || lastChar == ':' || lastChar == ',') {
            String name = EMPTY.join(prefixStack);
            if (name.length() > 0) {
                bodyBuilder.put(name, SegmentType.fromChar(lastChar));
            }
        }

        // Steps past the mark; when the scan hit the end of input, j becomes length + 1, which
        // ends every caller's loop.
        j++;
        // '?' and ',' close this segment; any other mark is followed by child segments
        if (lastChar != '?' && lastChar != ',') {
            while (j < tempLength) {
                j += parseSegment(prefixStack, query, j, bodyBuilder);

                // After a child segment returns, the character at the child's end decides whether
                // this segment closes too.
                char temp = query.charAt(j);
                if (temp == '?' || temp == ',') {
                    j++;
                    break;
                }
            }
        }

        // Popping this key keeps sibling segments from inheriting it as a prefix.
        prefixStack.pop();

        return j - i;
    }

}
