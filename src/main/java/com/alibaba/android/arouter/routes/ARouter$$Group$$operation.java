/*
 * Registers the operation group's seven activity routes into the route map that ARouter's loader
 * passes in. Each put adds one key-to-RouteMeta entry, and every entry uses group operation with
 * the same last two arguments. Only the Excel result screen declares a parameter map for the
 * extras it expects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.fileoperation.activity.OperationFromSystemPdfActivity;
import com.elvivan.fileoperation.activity.OperationGuideActivity;
import com.elvivan.fileoperation.activity.OperationSearchPdfActivity;
import com.elvivan.fileoperation.activity.OperationToExcelResultActivity;
import com.elvivan.fileoperation.activity.OperationToPDFActivity;
import com.elvivan.fileoperation.activity.OperationToPDFSearchActivity;
import com.elvivan.fileoperation.activity.OperationToWordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$operation implements IRouteGroup {
  /**
   * Fills the caller's map instead of returning one. Map.put replaces any entry already under the
   * same key, so a key that two groups both add keeps whichever was loaded last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the mixed case, and the path argument holds the same text in lowercase:
    // /operation/OperationFromSystemPdfActivity versus /operation/operationfromsystempdfactivity.
    // The group argument matches the path's first segment. RouteMeta.build takes priority and
    // extra last, here -1 and Integer.MIN_VALUE.
    atlas.put("/operation/OperationFromSystemPdfActivity", RouteMeta.build(RouteType.ACTIVITY, OperationFromSystemPdfActivity.class, "/operation/operationfromsystempdfactivity", "operation", null, -1, Integer.MIN_VALUE));
    atlas.put("/operation/OperationGuideActivity", RouteMeta.build(RouteType.ACTIVITY, OperationGuideActivity.class, "/operation/operationguideactivity", "operation", null, -1, Integer.MIN_VALUE));
    atlas.put("/operation/OperationSearchPdfActivity", RouteMeta.build(RouteType.ACTIVITY, OperationSearchPdfActivity.class, "/operation/operationsearchpdfactivity", "operation", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass filled in its instance initializer. It
    // pairs the extra name currentId with type code 8 in this route's parameter-type map.
    atlas.put("/operation/OperationToExcelResultActivity", RouteMeta.build(RouteType.ACTIVITY, OperationToExcelResultActivity.class, "/operation/operationtoexcelresultactivity", "operation", new HashMap<String, Integer>() {{put("currentId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/operation/OperationToPDFActivity", RouteMeta.build(RouteType.ACTIVITY, OperationToPDFActivity.class, "/operation/operationtopdfactivity", "operation", null, -1, Integer.MIN_VALUE));
    atlas.put("/operation/OperationToPDFSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OperationToPDFSearchActivity.class, "/operation/operationtopdfsearchactivity", "operation", null, -1, Integer.MIN_VALUE));
    atlas.put("/operation/OperationToWordActivity", RouteMeta.build(RouteType.ACTIVITY, OperationToWordActivity.class, "/operation/operationtowordactivity", "operation", null, -1, Integer.MIN_VALUE));
  }
}
