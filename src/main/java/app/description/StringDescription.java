/*
 * Builds a text description in a StringBuilder and formats each value by its runtime type. Arrays
 * are walked by ArrayIterator, and SelfDescribingValueIterator wraps each element in a
 * SelfDescribingValue whose describeTo calls appendValue again. Nested arrays therefore nest
 * brackets: new int[][]{{1}, {2, 3}} gives [[<1>], [<2>, <3>]].
 */
package app.description;

import app.description.values.ArrayIterator;
import app.description.values.SelfDescribingValueIterator;

import java.io.IOException;
import java.util.Iterator;

public class StringDescription implements Description {
    public final Appendable out;

    public StringDescription() {
        out = new StringBuilder();
    }

    @Override
    public Description appendText(String text) {
        appendRaw(text);
        return this;
    }

    /**
     * Appendable.append declares IOException, so it is rethrown unchecked and the fluent
     * Description methods stay free of checked exceptions.
     */
    public void appendRaw(String text) {
        try {
            out.append(text);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }

    /**
     * Each character goes through appendEscaped, so a line break inside text is written as a
     * backslash followed by n.
     */
    public final void appendQuoted(String text) {
        appendRawChar('"');
        for (int i = 0; i < text.length(); i++) {
            appendEscaped(text.charAt(i));
        }
        appendRawChar('"');
    }

    @Override
    public String toString() {
        return out.toString();
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Description appendValue(Object value) {
        if (value == null) {
            appendRaw("null");
        } else if (value instanceof String) {
            appendQuoted((String) value);
        } else if (value instanceof Character) {
            appendRawChar('"');
            appendEscaped((Character) value);
            appendRawChar('"');
        } else if (value instanceof Short) {
            appendRawChar('<');
            appendRaw(safeToString(value));
            appendRaw("s>");
        } else if (value instanceof Long) {
            appendRawChar('<');
            appendRaw(safeToString(value));
            appendRaw("L>");
        } else if (value instanceof Float) {
            appendRawChar('<');
            appendRaw(safeToString(value));
            appendRaw("F>");
        } else if (value.getClass().isArray()) {
            appendDescribedList("[", ", ", "]", new ArrayIterator(value));
        } else {
            appendRawChar('<');
            appendRaw(safeToString(value));
            appendRawChar('>');
        }
        return this;
    }

    /**
     * If toString throws, the text falls back to the class name, @ and the hexadecimal hash code,
     * so one bad value does not abort the whole description.
     */
    public final String safeToString(Object object) {
        String string;
        try {
            string = String.valueOf(object);
        } catch (Exception e) {
            string = object.getClass().getName() + "@" + Integer.toHexString(object.hashCode());
        }
        return string;
    }

    public final Description appendDescribedList(String start, String separator, String end, Iterator<?> iterator) {
        return appendList(start, separator, end, new SelfDescribingValueIterator(iterator));
    }

    /**
     * The separator is written before every element except the first, so an empty iterator yields
     * only start and end, for example [].
     */
    public final Description appendList(String start, String separator, String end, Iterator<? extends SelfDescribing> values) {
        boolean separate = false;
        appendRaw(start);
        while (values.hasNext()) {
            if (separate) {
                appendRaw(separator);
            }
            values.next().describeTo(this);
            separate = true;
        }
        appendRaw(end);
        return this;
    }

    /**
     * Only the double quote, newline, carriage return and tab are escaped; every other character,
     * backslash included, passes through unchanged.
     */
    public final void appendEscaped(char c) {
        switch (c) {
            case '"':
                appendRaw("\\\"");
                break;
            case '\n':
                appendRaw("\\n");
                break;
            case '\r':
                appendRaw("\\r");
                break;
            case '\t':
                appendRaw("\\t");
                break;
            default:
                appendRawChar(c);
        }
    }

    public void appendRawChar(char c) {
        try {
            out.append(c);
        } catch (IOException e) {
            throw new RuntimeException("Could not write description", e);
        }
    }
}
