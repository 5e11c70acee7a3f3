/*
 * Registers the "camera" group, made up of two activities and one fragment that open by path, plus
 * CameraServiceImpl as a PROVIDER route with no parameters. The camera screens share several
 * parameter names with identical codes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_camera.activity.CameraExActivity;
import com.elvivan.implement_module_camera.activity.NormalCameraActivity;
import com.elvivan.implement_module_camera.fragment.CameraFragment;

import app.camera2.CameraServiceImpl;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$camera implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CameraExActivity and CameraFragment share model (9), needShowModelWindow (0) and childId
    // (3). The activity adds tabPos (3), and the fragment adds isSingle (0) and type (3).
    atlas.put("/camera/CameraExActivity", RouteMeta.build(RouteType.ACTIVITY, CameraExActivity.class, "/camera/cameraexactivity", "camera", new HashMap<String, Integer>() {{put("tabPos", 3); put("model", 9); put("needShowModelWindow", 0); put("childId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/camera/CameraFragment", RouteMeta.build(RouteType.FRAGMENT, CameraFragment.class, "/camera/camerafragment", "camera", new HashMap<String, Integer>() {{put("isSingle", 0); put("model", 9); put("type", 3); put("needShowModelWindow", 0); put("childId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/camera/CameraServiceImpl", RouteMeta.build(RouteType.PROVIDER, CameraServiceImpl.class, "/camera/cameraserviceimpl", "camera", null, -1, Integer.MIN_VALUE));
    // NormalCameraActivity declares only isSingle, with the same code 0 it has in CameraFragment.
    atlas.put("/camera/NormalCameraActivity", RouteMeta.build(RouteType.ACTIVITY, NormalCameraActivity.class, "/camera/normalcameraactivity", "camera", new HashMap<String, Integer>() {{put("isSingle", 0); }}, -1, Integer.MIN_VALUE));
  }
}
