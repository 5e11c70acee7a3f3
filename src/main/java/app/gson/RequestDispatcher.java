/*
 * Single-method callback that receives a request, a method string and a listener.
 */
package app.gson;

import app.request.Request;

import app.camera.CameraUIListener;

/**
 * 描述：请求分发器
 */
public interface RequestDispatcher {

    void dispatchRequest(Request<?> request, String method, CameraUIListener listener);
}
