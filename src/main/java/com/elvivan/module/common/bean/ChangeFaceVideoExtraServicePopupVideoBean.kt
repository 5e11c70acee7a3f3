/*
 * Holds four required, read-only strings: a cover, a video and two prompt texts.
 */
package com.elvivan.module.common.bean

data class ChangeFaceVideoExtraServicePopupVideoBean(
  val cover : String,
  val video : String,
  val wallpaper_prompt_openmembers : String,
  val callshow_prompt_openmembers : String,
)
