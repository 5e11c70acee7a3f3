/*
 * Looks up the display name of the contact whose phone number matches the given number, and
 * returns the fixed fallback "陌生来电" when no name is found. It first queries the PhoneLookup filter
 * URI. Only if building or running that query throws does it repeat the same projection against
 * the older Contacts.Phones filter URL. If that also throws, the fallback is returned at once.
 */
package app.helper

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.Contacts
import android.provider.ContactsContract

/**
 * 联系人姓名获取辅助类
 * 根据电话号码获取联系人姓名
 */
object ContactNameHelper {
    
    /**
     * 根据电话号码获取联系人姓名
     * @param context 上下文
     * @param number 电话号码
     * @return 联系人姓名，如果获取失败返回默认值"陌生来电"
     */
    @JvmStatic
    fun getContactName(context: Context, number: String?): String {
        var callerName = "陌生来电"
        val projection = arrayOf(ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME)
        
        val cursor: Cursor? = try {
            // 第一种方式：使用 PhoneLookup.CONTENT_FILTER_URI
            val callerUri: Uri = Uri.withAppendedPath(
                ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(number)
            )
            context.getContentResolver().query(
                callerUri,
                projection,
                null,
                null,
                null
            )
        } catch (e: Exception) {
            try {
                // 第二种方式：使用 Contacts.Phones.CONTENT_FILTER_URL（兼容旧版本）
                val callerUri: Uri = Uri.withAppendedPath(
                    Contacts.Phones.CONTENT_FILTER_URL,
                    Uri.encode(number)
                )
                context.getContentResolver().query(
                    callerUri,
                    projection,
                    null,
                    null,
                    null
                )
            } catch (e2: Exception) {
                // 获取失败，返回默认值
                return callerName
            }
        }
        
        // The name is read from column 1, which is DISPLAY_NAME in the projection. A null cursor,
        // zero rows or a failed moveToFirst all keep the fallback.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            callerName = cursor.getString(1)
        }
        // Runs whether or not a row matched, so any cursor that was obtained gets closed.
        cursor?.close()
        
        return callerName
    }
}
