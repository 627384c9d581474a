/*
 * A growable list of primitive floats backed by an array: the first size slots hold the elements
 * and the rest is spare capacity. Each mutator calls ensureMutable from the base class before it
 * touches the array. Every mutator except set also bumps modCount. Boxed Float arguments are
 * unboxed on the way in and values are boxed on the way out. checkIndex guards reads, replacements
 * and single removals. Equality and hashing both work on raw float bits, so they agree with each
 * other.
 */
package com.telsaren.livevideochatcall;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractFloatCollection implements MutableFloatList, RandomAccess, FloatSequence {
    /**
     * Shared zero-length instance, created with isMutable set to false.
     */
    public static final FloatArrayList EMPTY_ARRAY = new FloatArrayList(new float[0], 0, false);

    /**
     * Backing storage; only indices below size hold live elements.
     */
    public float[] array;
    /**
     * Count of live elements at the front of array.
     */
    public int size;

    public FloatArrayList(float[] array, int size, boolean isMutable) {
        super(isMutable);
        this.array = array;
        this.size = size;
    }

    @Override
    public final ImmutableFloatList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would cut off live elements, so it is rejected; for example, size
        // 5 with capacity 3 throws.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }

        // Slots past size in the new array are zero-filled padding up to the requested capacity.
        return new FloatArrayList(Arrays.copyOf(array, capacity), size, true);
    }

    @Override
    public final boolean addAll(Collection values) {
        ensureMutable();

        Charset charset = InternalSupport.CHARSET;

        // Only another FloatArrayList takes the bulk array-copy path; any other collection is
        // handed to the base class.
        if (!(values instanceof FloatArrayList)) {
            return super.addAll(values);
        }

        FloatArrayList list = (FloatArrayList) values;
        // An empty source changes nothing, so the method returns false and leaves modCount
        // untouched.
        if (list.size == 0) {
            return false;
        }

        // This is the headroom left before int overflow. For example, size Integer.MAX_VALUE-2
        // plus 3 more elements would wrap newSize negative, so the method throws instead.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        // Grows to exactly newSize with no extra slack, unlike the 1.5x growth used by single
        // adds.
        if (newSize > array.length) {
            array = Arrays.copyOf(array, newSize);
        }

        // The source elements land directly after the current last element.
        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }

    @Override
    public final void add(int index, Object element) {
        float value = (Float) element;
        ensureMutable();

        // index == size is accepted here and appends at the end, whereas checkIndex rejects it.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(EventLogger.newBuilder(index, "Index:", ", Size:").append(size).toString());
        }

        // When there is spare room, the tail from index onward is shifted right by one in place.
        if (size < array.length) {
            // Shift everything over to make room
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            // Growth trace: size 4 gives (12/2)+1 = 7 slots. The +1 keeps an empty array growing,
            // since size 0 gives 1 slot.
            float[] newArray = new float[length];

            // Copy the first part directly
            System.arraycopy(array, 0, newArray, 0, index);

            // Copy the rest shifted over by one to make room
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = value;
        size++;
        modCount++;
    }

    @Override
    public final boolean add(Object element) {
        addFloat((Float) element);
        return true;
    }

    /**
     * Primitive append that avoids boxing; it grows with the same 1.5x+1 rule as insertion.
     */
    public final void addFloat(float element) {
        ensureMutable();
        if (size == array.length) {
            // Resize to 1.5x the size
            int length = ((size * 3) / 2) + 1;
            float[] newArray = new float[length];

            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        // Writes into slot size first, then increments size.
        array[size++] = element;
        modCount++;
    }

    /**
     * The upper bound is exclusive: a valid index must point at an existing element.
     */
    public final void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(EventLogger.newBuilder(index, "Index:", ", Size:").append(size).toString());
        }
    }

    @Override
    public final boolean contains(Object o) {
        return indexOf(o) != -1;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Other list types are compared by the base class's equality.
        if (!(o instanceof FloatArrayList)) {
            return super.equals(o);
        }

        FloatArrayList other = (FloatArrayList) o;
        if (size != other.size) {
            return false;
        }

        float[] arr = other.array;
        for (int i = 0; i < size; i++) {
            // Bit comparison treats NaN as equal to NaN but 0.0f and -0.0f as different, which
            // matches hashCode.
            if (Float.floatToIntBits(array[i]) != Float.floatToIntBits(arr[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // Float.hashCode is floatToIntBits, so this gives the same value as List.hashCode over
            // the same boxed Float elements.
            hashCode = (31 * hashCode) + Float.floatToIntBits(array[i]);
        }
        return hashCode;
    }

    @Override
    public final int indexOf(Object element) {
        // A non-Float argument, including null, is never found.
        if (!(element instanceof Float)) {
            return -1;
        }
        float unboxedElement = (Float) element;
        int numElems = size;
        for (int i = 0; i < numElems; i++) {
            // Plain == is used here, unlike equals. A NaN is never found, and 0.0f matches -0.0f.
            if (array[i] == unboxedElement) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        float value = array[index];
        // Removing the last element needs no shift; only size shrinks.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        // The vacated slot keeps its old value but now lies beyond size.
        size--;
        modCount++;
        return value;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        // Trace: size 6, fromIndex 1, toIndex 3. Elements 3..5 move to slots 1..3 and size becomes
        // 4. Equal indexes remove nothing but still bump modCount.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        int delta = toIndex - fromIndex;
        size -= delta;
        modCount++;
    }

    @Override
    public final Object set(int index, Object element) {
        // A non-Float element fails on this cast before the mutability check runs.
        float value = (Float) element;
        ensureMutable();
        checkIndex(index);
        float previousValue = array[index];
        // Replacing a value leaves the list's structure unchanged, so modCount is not bumped.
        array[index] = value;
        return previousValue;
    }

    @Override
    public final int size() {
        return size;
    }
}
