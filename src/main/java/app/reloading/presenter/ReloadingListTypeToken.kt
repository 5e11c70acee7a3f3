/*
 * Gson type token for List<ReloadingBean>, used when parsing results in loadPage.
 */
package app.reloading.presenter

import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ReloadingBean

class ReloadingListTypeToken : TypeToken<List<ReloadingBean>>()
