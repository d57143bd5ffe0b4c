package impl;

import compat.RequestHelper;

/** Builds and sends the camera's requests. */
public class RequestControl {
    public final RequestHelper requestHelper;

    public RequestControl(RequestHelper requestHelper) {
        this.requestHelper = requestHelper;
    }
}
