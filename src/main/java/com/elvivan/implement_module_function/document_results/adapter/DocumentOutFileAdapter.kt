/*
 * Fills one recycled row of the export-file list for each RealmOutFileBean the adapter holds. The
 * row's view binding is taken from the holder, then the title and the formatted updateTime are set
 * as text, and fileType picks the icon.
 */
package com.elvivan.implement_module_function.document_results.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elvivan.module.common.R
import com.elvivan.module.common.bean.RealmOutFileBean
import com.elvivan.module.common.databinding.DocumentOutfileListviewItemBinding
import com.luck.picture.lib.utils.DateUtils
import viewbinding.getBinding

/**
 * 文档导出文件列表适配器
 * 
 * 功能：
 * 1. 显示导出文件的基本信息
 * 2. 根据文件类型显示对应图标
 * 3. 显示文件更新时间
 * 4. 显示文件名称
 * 
 * 文件类型：
 * - 1：Word文档
 * - 2：PDF文档
 * - 3：Excel表格
 * - 其他：PowerPoint演示文稿
 */
class DocumentOutFileAdapter :
    BaseQuickAdapter<RealmOutFileBean, BaseViewHolder>(R.layout.document_outfile_listview_item) {
    
    /**
     * 转换数据方法
     * @param holder 视图持有者
     * @param item 数据项
     */
    override fun convert(holder: BaseViewHolder, item: RealmOutFileBean) {
        // 初始化视图绑定
        val binding: DocumentOutfileListviewItemBinding =
            holder.getBinding(DocumentOutfileListviewItemBinding::bind)
        
        // 设置文件名
        binding.filename.text = item.title
        
        // 设置保存时间
        binding.saveTime.text = DateUtils.getYearDataFormat(item.updateTime)
        
        // 设置图标
        val documentIcon: Int = when (item.fileType) {
            // Only 1, 2 and 3 have their own icons, so any other value, such as 0 or 7, falls
            // through to the else branch and shows the PowerPoint icon.
            1 -> R.mipmap.document_ic_word  // Word文档
            2 -> R.mipmap.document_ic_pdf   // PDF文档
            3 -> R.mipmap.document_ic_excel // Excel表格
            else -> R.mipmap.document_ic_ppt // PowerPoint演示文稿
        }
        // The icon is set on every convert call, so a recycled row never keeps the icon of the
        // item it showed before.
        binding.image.setImageResource(documentIcon)
    }
}
