/*
 * Binds each RealmWordBean to an item_file_finish row. Each row shows an icon chosen by fileType,
 * the title, one line with the formatted update time and the file size in MB, and a marker that is
 * visible only for recent updates. Taps on the share icon reach whichever child click listener the
 * owner sets.
 */
package com.elvivan.implement_module_function.document_change.finish

import app.route.ext.setGoneIf
import app.util.FileHashUtils
import com.dylanc.viewbinding.getBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.implement_module_function.R
import com.elvivan.implement_module_function.databinding.ItemFileFinishBinding
import com.elvivan.module.common.bean.RealmWordBean
import com.luck.picture.lib.utils.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode

class FileFinishAdapter :
    BaseQuickAdapter<RealmWordBean, BaseViewHolder>(R.layout.item_file_finish) {

    init {
        // Registering this id is what lets setOnItemChildClickListener receive taps on the share
        // icon.
        addChildClickViewIds(R.id.image_share)
    }

    override fun convert(holder: BaseViewHolder, item: RealmWordBean) {
        val binding = holder.getBinding<ItemFileFinishBinding>()

        // fileType 2, 3 and 4 map to the PDF, Excel and PPT icons; every other value, including 1,
        // gets the Word icon.
        binding.image.setImageResource(
            when (item.fileType) {
                2 -> {
                    com.elvivan.module.common.R.mipmap.document_ic_pdf
                }
                3 -> {
                    com.elvivan.module.common.R.mipmap.document_ic_excel
                }
                4 -> {
                    com.elvivan.module.common.R.mipmap.document_ic_ppt
                }
                else -> {
                    com.elvivan.module.common.R.mipmap.document_ic_word
                }
            }
        )
        binding.txtFileName.text = item.title

        // Bytes are divided by 1024 twice, so 1572864 bytes gives 1.5 and is shown as "1.50MB".
        binding.txtTime.text = "修改时间：" + DateUtils.getYearDataFormat(item.updateTime) + "    " + formatSize(
            FileHashUtils.getFileSize(item.wordPath).toDouble() / 1024 / 1024, 2
        ) + "MB"

        // The elapsed milliseconds are integer-divided to seconds before the comparison. For
        // example, 20999 ms gives 20 and keeps the marker visible, while 21000 ms gives 21 and
        // hides it.
        binding.imgRightNow.setGoneIf(
            (System.currentTimeMillis() - item.updateTime) / 1000 > 20
        )
    }

    // Always rounds to two decimals; sizes that round to zero are shown as 0.01
    fun formatSize(size: Double, digits: Int): String {
        // BigDecimal is built from the exact double and then rounded HALF_UP to two places. For
        // example, 0.125 gives "0.13".
        val decimal = BigDecimal(size).setScale(2, RoundingMode.HALF_UP).toString()
        return if (decimal == "0.00")
            "0.01"
        else
            decimal
    }

}
