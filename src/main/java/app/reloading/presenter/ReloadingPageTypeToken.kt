/*
 * Same List<ReloadingBean> type, used when parsing results in loadVideoPage.
 */
package app.reloading.presenter

import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ReloadingBean

class ReloadingPageTypeToken : TypeToken<List<ReloadingBean>>()
