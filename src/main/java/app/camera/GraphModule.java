package app.camera;

import camera.GraphConfig;
import camera.GraphToken;

/** What a caller gives to build one camera graph: its config and its token. */
public class GraphModule {
    public final GraphConfig config;
    public final GraphToken token;

    public GraphModule(GraphConfig config, GraphToken token) {
        this.config = config;
        this.token = token;
    }
}
