/*
 * Wraps an iterator so that each element comes out as a SelfDescribingValue, which lets appendList
 * describe plain values.
 */
package app.description.values;

import app.description.SelfDescribing;

import java.util.Iterator;

public class SelfDescribingValueIterator<T> implements Iterator<SelfDescribing> {
    public Iterator<T> iterator;

    public SelfDescribingValueIterator(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public SelfDescribing next() {
        // A new wrapper is created on every call; hasNext and remove delegate unchanged.
        return new SelfDescribingValue<T>(iterator.next());
    }

    @Override
    public void remove() {
        iterator.remove();
    }
}
