/*
 * Wraps a value with a flag, so a value set to null differs from one never set; Value returns null
 * before Set.
 */
package Common;

/**
 * A value that may not have been set yet.
 */
public class Nullable<T>
{
    private T value;
    private boolean hasValue = false;

    public boolean HasValue()
    {
        return hasValue;
    }

    public void Set(T value)
    {
        this.value = value;
        hasValue = true;
    }

    public T Value()
    {
        return value;
    }
}
