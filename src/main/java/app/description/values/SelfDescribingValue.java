/*
 * Adapts any value to SelfDescribing by passing it to Description.appendValue.
 */
package app.description.values;

import app.description.Description;
import app.description.SelfDescribing;

public class SelfDescribingValue<T> implements SelfDescribing {
    public T value;

    public SelfDescribingValue(T value) {
        this.value = value;
    }

    @Override
    public void describeTo(Description description) {
        description.appendValue(value);
    }
}
