package app.dialer.ui2;

import java.util.LinkedList;

/**
 * FIFO of adapter positions. Items must be Integer, or add throws ClassCastException.
 */
public final class UniqueIntQueue extends LinkedList
{
    // Positions already queued are not added again
    @Override
    public final boolean add(Object item)
    {
        Integer position = (Integer) item;
        return !(this.contains(position)) && super.add(position);
    }
}
