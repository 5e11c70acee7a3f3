/*
 * Records one SAX start-element event, including its location, a copy of its attributes and the
 * BitmapFileUtils instance passed in as parser, and renders the event as a one-line string.
 */
package app.xml.events;

import app.bitmap.BitmapFileUtils;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.helpers.AttributesImpl;

public class StartElementEvent extends XmlEvent
{

    public final Attributes attributes;
    public final BitmapFileUtils parser;

    public StartElementEvent(BitmapFileUtils parser, String uri, String localName, String qName, Attributes attributes1, Locator locator)
    {
        super(uri, localName, qName, locator);
        // AttributesImpl copies the attributes, so the event keeps its values even if the SAX
        // parser reuses or changes the original object after this callback.
        attributes = new AttributesImpl(attributes1);
        this.parser = parser;
    }

    public Attributes getAttributes()
    {
        return attributes;
    }

    public String toString()
    {
        StringBuilder stringbuilder = new StringBuilder("StartEvent(");
        stringbuilder.append(getName());
        if (attributes != null)
        {
            for (int i = 0; i < attributes.getLength(); i++)
            {
                if (i > 0)
                {
                    stringbuilder.append(' ');
                }
                stringbuilder.append(attributes.getLocalName(i));
                stringbuilder.append("=\"");
                stringbuilder.append(attributes.getValue(i));
                stringbuilder.append("\"");
            }

        }
        stringbuilder.append(")  [").append(locator.getLineNumber()).append(",").append(locator.getColumnNumber()).append("]");
        return stringbuilder.toString();
    }
}
