/*
 * Registers the four "commonex" routes, one activity and three fragments, into the map passed to
 * loadInto. Each entry has the same shape as in the common group: a mixed-case key, a lower-cased
 * stored path, the group name, a parameter table of name-to-code pairs, then -1 and
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elvivan.module.common.feedback.FeedbackActivity;
import com.elvivan.module.common.feedback.fragment.FeedbackFragment;
import com.elvivan.module.common.widget.dialog.fragment.CountSelectFragment;
import com.elvivan.module.common.widget.dialog.fragment.IdentifySelectFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$commonex implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/commonex/CountSelectFragment", RouteMeta.build(RouteType.FRAGMENT, CountSelectFragment.class, "/commonex/countselectfragment", "commonex", new HashMap<String, Integer>() {{put("data", 9); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // FeedbackActivity and FeedbackFragment both take a code-8 "ossUrl", but they take their
    // code-3 index under different names, "tabType" and "pos".
    atlas.put("/commonex/FeedbackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/commonex/feedbackactivity", "commonex", new HashMap<String, Integer>() {{put("ossUrl", 8); put("tabType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/commonex/FeedbackFragment", RouteMeta.build(RouteType.FRAGMENT, FeedbackFragment.class, "/commonex/feedbackfragment", "commonex", new HashMap<String, Integer>() {{put("ossUrl", 8); put("pos", 3); }}, -1, Integer.MIN_VALUE));
    // Both parameters use code 9, as "data" does on CountSelectFragment, whose "index" uses 3.
    atlas.put("/commonex/IdentifySelectFragment", RouteMeta.build(RouteType.FRAGMENT, IdentifySelectFragment.class, "/commonex/identifyselectfragment", "commonex", new HashMap<String, Integer>() {{put("data", 9); put("identify", 9); }}, -1, Integer.MIN_VALUE));
  }
}
