/*
 * Registers one activity route whose path has three segments. The group is still the first
 * segment, scanner, and no parameter map is declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.common.mine.ServiceIMActivity;

import java.util.Map;

/**
 * Route table for the "scanner" group.
 */
public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/mine/ServiceIMActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceIMActivity.class, "/scanner/mine/serviceimactivity", "scanner", null, -1, Integer.MIN_VALUE));
  }
}
