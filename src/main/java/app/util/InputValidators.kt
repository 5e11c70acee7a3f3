/*
 * These extensions test whether a whole string is only CJK ideographs, only ASCII digits or only
 * ASCII letters. The receiver is unused, each call compiles its pattern again, and an empty string
 * passes every check.
 */
package app.util

import java.util.regex.Pattern

  fun Any.isChinese(reg: String): Boolean {
      val p = Pattern.compile("^[\\u4e00-\\u9fa5]{0,}$")
      val m = p.matcher(reg)
      return m.matches()
  }

   fun Any.isNumeric(reg: String): Boolean {
       val p = Pattern.compile("^[0-9]*$")
       val m = p.matcher(reg)
       return m.matches()
   }

   fun Any.isAlphabetic(reg: String): Boolean {
       val p = Pattern.compile("^[A-Za-z]*$")
       val m = p.matcher(reg)
       return m.matches()
   }
