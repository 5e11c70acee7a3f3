package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import json.service.JsonSerializationService;

/**
 * Providers of the service module by the interface they are fetched by: the autowired helpers ask
 * for SerializationService to turn objects passed as JSON back into their fields.
 */
public class ARouter$$Providers$$service implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonSerializationService.class, "/service/JsonService", "service", null, -1, Integer.MIN_VALUE));
  }
}
