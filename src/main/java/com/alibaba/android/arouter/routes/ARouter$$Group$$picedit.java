/*
 * Registers the picture-editing and OCR activity routes under group picedit. Unlike the operation
 * group, every entry carries a parameter-type map that pairs each extra name with an integer type
 * code. config has code 9 on every screen that lists it. data has code 9 on the patch-work and
 * multiple-image screens but code 10 on the single-image screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.picedit.edit.PicEditActivity;
import com.elvivan.picedit.edit.PicEditMutipleActivity;
import com.elvivan.picedit.edit.PicEditSingleActivity;
import com.elvivan.picedit.editocr.edit.OcrEditNewActivity;
import com.elvivan.picedit.editocr.newresult.OcrDetailEditorActivity;
import com.elvivan.picedit.editocr.newresult.OcrNewResultActivity;
import com.elvivan.picedit.patch_work.PatchWorkActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$picedit implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The detail editor expects two extras, path and bean, each with its own code.
    atlas.put("/picedit/OcrDetailEditorActivity", RouteMeta.build(RouteType.ACTIVITY, OcrDetailEditorActivity.class, "/picedit/ocrdetaileditoractivity", "picedit", new HashMap<String, Integer>() {{put("path", 8); put("bean", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/picedit/OcrEditNewActivity", RouteMeta.build(RouteType.ACTIVITY, OcrEditNewActivity.class, "/picedit/ocreditnewactivity", "picedit", new HashMap<String, Integer>() {{put("imagePaths", 9); put("config", 9); }}, -1, Integer.MIN_VALUE));
    // The key says OcrResultActivity but the destination class is OcrNewResultActivity, so callers
    // must navigate by this key, not by the class name. Its map lists four extras, including write
    // with code 0.
    atlas.put("/picedit/OcrResultActivity", RouteMeta.build(RouteType.ACTIVITY, OcrNewResultActivity.class, "/picedit/ocrresultactivity", "picedit", new HashMap<String, Integer>() {{put("currentId", 8); put("pos", 3); put("cropBeans", 9); put("write", 0); }}, -1, Integer.MIN_VALUE));
    // Six extras are listed. type and nextType share code 3, and sql_id has code 8.
    atlas.put("/picedit/PatchWorkActivity", RouteMeta.build(RouteType.ACTIVITY, PatchWorkActivity.class, "/picedit/patchworkactivity", "picedit", new HashMap<String, Integer>() {{put("config", 9); put("type", 3); put("images", 9); put("data", 9); put("sql_id", 8); put("nextType", 3); }}, -1, Integer.MIN_VALUE));
    // This is the largest map here, with ten extras. currentId and addCurrentId are both listed,
    // each with code 8.
    atlas.put("/picedit/PicEditActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditActivity.class, "/picedit/piceditactivity", "picedit", new HashMap<String, Integer>() {{put("addCurrentId", 8); put("imagePaths", 9); put("currentPageType", 3); put("sourceData", 9); put("currentId", 8); put("currentIndex", 3); put("comeWhere", 3); put("title", 8); put("config", 9); put("exper_data", 9); }}, -1, Integer.MIN_VALUE));
    // Lists current_index with an underscore, where PicEditActivity lists currentIndex. Map keys
    // match only as written, so the two screens declare different extra names.
    atlas.put("/picedit/PicEditMutipleActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditMutipleActivity.class, "/picedit/piceditmutipleactivity", "picedit", new HashMap<String, Integer>() {{put("compressCropList", 9); put("currentId", 8); put("config", 9); put("imagePaths", 9); put("data", 9); put("title", 8); put("nextType", 3); put("current_index", 3); put("addCurrentId", 8); }}, -1, Integer.MIN_VALUE));
    // Declares data with code 10, while the patch-work and multiple-image screens declare data
    // with code 9. The same extra name therefore has a different type code on this screen.
    atlas.put("/picedit/PicEditSingleActivity", RouteMeta.build(RouteType.ACTIVITY, PicEditSingleActivity.class, "/picedit/piceditsingleactivity", "picedit", new HashMap<String, Integer>() {{put("currentId", 8); put("config", 9); put("exper_data", 9); put("data", 10); put("title", 8); put("addCurrentId", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
