/*
 * Empty marker class carrying a Meta annotation that names Parser.
 */
package app.meta;

import app.annotation.Meta;
import app.parser.Parser;

@Meta(value = Parser.class)
public class ParserTypeMarker {

}
