package com.elvivan.implement_module_camera.fragment

import com.elvivan.module.common.bean.IdentifyBean
import lIiiI1I1IiI.Ill11IiIiI_2

/**
 * Concrete subclass that captures List<IdentifyBean> as a type argument, so the generic list type
 * can be read at runtime.
 */
internal class IdentifyBeanListType : Ill11IiIiI_2<List<IdentifyBean>>()
