package guard;

/** A piece of work run as one section. */
public interface GuardedSection {
    Object execute();
}
