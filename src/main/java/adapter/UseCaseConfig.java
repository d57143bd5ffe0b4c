package adapter;

/** Configuration of the use cases. */
public class UseCaseConfig {
}
