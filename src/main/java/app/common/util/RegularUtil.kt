/*
 * Regex checks that the whole string reg is made up only of ASCII letters, only of digits, or only
 * of characters in a Chinese range.
 */
package app.common.util

import java.util.regex.Pattern

// 判断字符串是否全为字母、全为数字、全为汉字

 // ([]) 表示一个字符集合。连字符-可指定一个字符区间，例如A-Z代表全部大写字母。^[A-Za-z]$ 仅匹配长度为1的字符串。
// ^[A-Za-z]*$ 匹配长度为0或1及以上的。*：匹配0个或多个。配合^和$使用，能限制该区间的字符串长度，如：
// ^[0-9]{10,11}$ 该正则限制匹配的字符串长度为10~11位
fun isLetters(o: Any, reg: String) = Pattern.compile("^[A-Za-z]*$").matcher(reg).matches()

/**
 * The * quantifier lets the empty string match, so isDigits(x, "") is true, while "12a" is false.
 */
fun isDigits(o: Any, reg: String) = Pattern.compile("^[0-9]*$").matcher(reg).matches()

fun isChinese(o: Any, reg: String) = Pattern.compile("^[\\u4e00-\\u9fa5]{0,}$").matcher(reg).matches()
