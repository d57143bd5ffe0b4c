package app.camera;

/**
 * The bindings of one camera controller: its pipe, its {@link ConfigModule} and the providers
 * that build it. The log encoder stores its two flags in {@link #androidNProvider} and
 * {@link #androidMProvider}, so every field is an Object.
 */
public class GraphBindings {
    public Object root;
    public Object config;
    public Object controllerScope;
    public Object cameraAccess;
    public Object sessionFactory;
    public Object controller;
    public Object androidMProvider;
    public Object androidMHighSpeedProvider;
    public Object androidNProvider;
    public Object androidPProvider;
    public Object androidExtensionProvider;
}
