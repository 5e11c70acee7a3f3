/*
 * Route group "ocr". loadInto adds the single OCRActivity route to the atlas map along with its
 * map of extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.ocr.pack_ocr.activity.OCRActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ocr implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Six extras are listed. "mode" and "fromType" share one type code, and "data" and
    // "imagePaths" share another.
    atlas.put("/ocr/OCRActivity", RouteMeta.build(RouteType.ACTIVITY, OCRActivity.class, "/ocr/ocractivity", "ocr", new HashMap<String, Integer>() {{put("data", 9); put("imagePaths", 9); put("mode", 3); put("fromType", 3); put("isFirstExper", 0); put("currentId", 8); }}, -1, Integer.MIN_VALUE));
  }
}
