package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root index of the file-operation module: the route groups whose tables ARouter loads on first use.
 */
public class ARouter$$Root$$fileoperation implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("operation", ARouter$$Group$$operation.class);
  }
}
