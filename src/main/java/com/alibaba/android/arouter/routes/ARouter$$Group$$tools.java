/*
 * Registers four toolbox activities in group tools, and none declares a parameter map. Each key
 * differs from its path argument only by letter case, and each key repeats its destination class
 * name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextActivity;
import com.elvivan.scan.toolbox.activity.ToolsLinkToTextShowActivity;
import com.elvivan.scan.toolbox.activity.ToolsMd5Activity;
import com.elvivan.scan.toolbox.activity.ToolsRemoveLogoActivity;

import java.util.Map;

public class ARouter$$Group$$tools implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The link-to-text input screen and the screen that shows its result are two separate routes,
    // with no extras declared for either.
    atlas.put("/tools/ToolsLinkToTextActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextActivity.class, "/tools/toolslinktotextactivity", "tools", null, -1, Integer.MIN_VALUE));
    atlas.put("/tools/ToolsLinkToTextShowActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsLinkToTextShowActivity.class, "/tools/toolslinktotextshowactivity", "tools", null, -1, Integer.MIN_VALUE));
    atlas.put("/tools/ToolsMd5Activity", RouteMeta.build(RouteType.ACTIVITY, ToolsMd5Activity.class, "/tools/toolsmd5activity", "tools", null, -1, Integer.MIN_VALUE));
    atlas.put("/tools/ToolsRemoveLogoActivity", RouteMeta.build(RouteType.ACTIVITY, ToolsRemoveLogoActivity.class, "/tools/toolsremovelogoactivity", "tools", null, -1, Integer.MIN_VALUE));
  }
}
