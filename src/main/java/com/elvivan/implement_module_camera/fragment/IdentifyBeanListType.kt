/*
 * Gson type token carrying List<IdentifyBean>, for parsing JSON arrays of that type.
 */
package com.elvivan.implement_module_camera.fragment

import com.elvivan.module.common.bean.IdentifyBean
import com.google.gson.reflect.TypeToken
internal class IdentifyBeanListType : TypeToken<List<IdentifyBean>>()
