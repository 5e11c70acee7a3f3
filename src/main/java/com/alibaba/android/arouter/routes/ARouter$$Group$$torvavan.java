/*
 * Registers TtGySdkServiceImpl as a PROVIDER route. Its key, /torvavan/ICSTtGySdkService, carries
 * a different name from the implementing class, and looking it up yields a provider object, not a
 * screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import torvavan.TtGySdkServiceImpl;

/**
 * Route table for the "torvavan" group.
 */
public class ARouter$$Group$$torvavan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/torvavan/ICSTtGySdkService", RouteMeta.build(RouteType.PROVIDER, TtGySdkServiceImpl.class, "/torvavan/icsttgysdkservice", "torvavan", null, -1, Integer.MIN_VALUE));
  }
}
