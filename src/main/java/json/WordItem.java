package json;

import java.util.HashMap;

/** One line the picture-to-text service found: its fields by name ("words" is the text). */
public class WordItem extends HashMap<String, Object> {
}
