package callbacks;

/** Where a worker pool's callbacks go; the pool sets itself as the owner. */
public class CallbackSlot {
    public Object owner;
}
