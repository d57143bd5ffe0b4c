package core;

/** A set of quirks, one object per quirk class. */
public interface QuirkSet {
    boolean contains(Class<?> quirkClass);

    /** The quirk of that class, or null. */
    <T> T find(Class<T> quirkClass);
}
