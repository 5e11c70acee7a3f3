/*
 * Route group "ident". loadInto puts three activity routes into the shared atlas map. Each key is
 * the path with its case kept, and the path stored in RouteMeta is the lower-cased copy.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.implement_module_identification.ui.detail.IdentDetailActivity;
import com.elvivan.implement_module_identification.ui.home.IdentHomeActivity;
import com.elvivan.implement_module_identification.ui.result.AlriVanActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Map.put replaces an entry that has the same key, so a path that appears twice keeps only its
 * last route.
 */
public class ARouter$$Group$$ident implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This route lists two extras, "bean" and "result", each with its own type code.
    // IdentDetailActivity lists only "bean".
    atlas.put("/ident/AlriVanActivity", RouteMeta.build(RouteType.ACTIVITY, AlriVanActivity.class, "/ident/alrivanactivity", "ident", new HashMap<String, Integer>() {{put("bean", 9); put("result", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ident/IdentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IdentDetailActivity.class, "/ident/identdetailactivity", "ident", new HashMap<String, Integer>() {{put("bean", 9); }}, -1, Integer.MIN_VALUE));
    // A null map passes no extra names for this route.
    atlas.put("/ident/IdentHomeActivity", RouteMeta.build(RouteType.ACTIVITY, IdentHomeActivity.class, "/ident/identhomeactivity", "ident", null, -1, Integer.MIN_VALUE));
  }
}
