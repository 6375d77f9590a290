/*
 * Iterates over any array through reflection, primitive arrays included, so an int[] yields boxed
 * Integer values in index order.
 */
package app.description.values;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object> {

    public final Object array;

    /**
     * Index of the next element; hasNext compares it with the array length, which is read again on
     * each call.
     */
    public int currentIndex = 0;

    public ArrayIterator(Object array) {
        if (!array.getClass().isArray()) {
            throw new IllegalArgumentException("not an array");
        }
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return currentIndex < Array.getLength(array);
    }

    @Override
    public Object next() {
        return Array.get(array, currentIndex++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("cannot remove items from an array");
    }
}
