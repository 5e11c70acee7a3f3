package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the scan module's toolbox screens: the route groups whose tables ARouter loads on first use.
 */
public class ARouter$$Root$$scan implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("scan", ARouter$$Group$$scan.class);
    routes.put("tools", ARouter$$Group$$tools.class);
  }
}
