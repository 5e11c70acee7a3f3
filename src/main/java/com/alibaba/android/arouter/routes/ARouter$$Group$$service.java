/*
 * Registers JsonSerializationService as a PROVIDER route at /service/JsonService. Looking up that
 * path yields a service object instead of starting a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import json.service.JsonSerializationService;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/service/JsonService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/jsonservice", "service", null, -1, Integer.MIN_VALUE));
  }
}
