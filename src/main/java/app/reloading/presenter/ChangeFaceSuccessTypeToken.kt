/*
 * Gson type token used to parse decoded task results into ChangeFaceSuccessBean.
 */
package app.reloading.presenter

import com.google.gson.reflect.TypeToken
import com.elvivan.module.common.bean.ChangeFaceSuccessBean

class ChangeFaceSuccessTypeToken : TypeToken<ChangeFaceSuccessBean>()
