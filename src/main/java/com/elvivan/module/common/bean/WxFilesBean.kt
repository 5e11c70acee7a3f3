package com.elvivan.module.common.bean

/** The files the WeChat mini program hands back for conversion: each one's name, download URL and size text. */
data class WxFilesBean(var data: List<WxFile> = emptyList()) {
    data class WxFile(var name: String = "", var url: String = "", var size: String = "")
}
