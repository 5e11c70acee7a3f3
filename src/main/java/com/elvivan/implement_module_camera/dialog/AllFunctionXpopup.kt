/*
 * Builds three icon grids in a bottom popup and hands the tapped entry back through
 * OnSelectListener. In onCreate, each group's string list is walked by index, and the same index
 * picks the type code and the icon from the sibling lists, giving one AllFunctionBean per entry.
 * Each grid gets its own AllFunctionAdapter and a four-column GridLayoutManager, and its clicks go
 * to the listener method that belongs to that grid. The listener field is read when the tap
 * happens, so it only has to be assigned before the user taps, not before onCreate.
 */
package com.elvivan.implement_module_camera.dialog

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.elvivan.implement_module_camera.adapter.AllFunctionAdapter
import com.elvivan.implement_module_camera.databinding.XpopupAllFunctionBinding
import com.elvivan.module.common.R
import com.elvivan.implement_module_camera.R as CameraR
import com.lxj.xpopup.core.BottomPopupView
import app.route.ext.getStringFromView
import app.bean.AllFunctionBean

/**
 * Bottom popup with three grids of entries. Each pick passes the chosen AllFunctionBean to
 * listener and then calls dismiss.
 */
class AllFunctionXpopup(context: Context) : BottomPopupView(context) {

    companion object {
        /**
         * typeList, pressList and resIds are read by the same index, so all three must keep the
         * same length and order; for example, index 2 pairs type 4 with the take_photo_learn_wrod
         * label and the ocr icon.
         */
        val typeList = listOf(
            2,
            0,
            4,
            7,
            6,
            3,
            5,
        )

        val pressList = listOf(
            R.string.doc_ocr,
            R.string.home_work,
            R.string.take_photo_learn_wrod,
            R.string.image_to_pdf,
            R.string.image_to_word,
            R.string.take_photo_count,
            R.string.take_photo_area,
        )

        val resIds = listOf(
            CameraR.mipmap.camera_all_function_doc,
            CameraR.mipmap.camera_all_function_homework,
            CameraR.mipmap.camera_all_function_ocr,
            CameraR.mipmap.camera_all_function_pdf,
            CameraR.mipmap.camera_all_function_word,
            CameraR.mipmap.camera_all_function_count,
            CameraR.mipmap.camera_all_function_area,
        )

        /**
         * The card group follows the same index rule over nine entries, and here each type equals
         * its own index, 0 through 8.
         */
        val cardTypeList = listOf(
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8,
        )

        val cardPressList = listOf(
            R.string.single_card,
            R.string.id_card,
            R.string.reg_book,
            R.string.reg_book_double,
            R.string.business_license,
            R.string.pass_port,
            R.string.driver_license,
            R.string.driving_license,
            R.string.double_cards,
        )

        val cardResIds = listOf(
            CameraR.mipmap.camera_all_function_single_card,
            CameraR.mipmap.camera_all_function_idcard,
            CameraR.mipmap.camera_all_function_reg,
            CameraR.mipmap.camera_all_function_reg_dou,
            CameraR.mipmap.camera_all_function_business_license,
            CameraR.mipmap.camera_all_function_passport,
            CameraR.mipmap.camera_all_function_driver_license,
            CameraR.mipmap.camera_all_function_driving_license,
            CameraR.mipmap.camera_all_function_card_dou,
        )

        /**
         * The hand group uses the same index rule with three entries; index 0 pairs type 1 with
         * take_photo_home_work and the take_hw_pic icon.
         */
        val handTypeList = listOf(
            1,
            0,
            2,
        )

        val handPressList = listOf(
            R.string.take_photo_home_work,
            R.string.take_photo_book,
            R.string.home_work_de_hand_write,
        )

        val handResIds = listOf(
            CameraR.mipmap.camera_all_function_take_hw_pic,
            CameraR.mipmap.camera_all_function_take_book,
            CameraR.mipmap.camera_all_function_de_handwrite,
        )
    }

    /**
     * Null until onCreate binds popupImplView.
     */
    var binding: XpopupAllFunctionBinding? = null
    /**
     * Read at tap time by all three grid click handlers; if it is null, a tap only dismisses the
     * popup.
     */
    var listener: OnSelectListener? = null
    override fun getImplLayoutId(): Int = CameraR.layout.xpopup_all_function

    override fun onCreate() {
        super.onCreate()
        binding = XpopupAllFunctionBinding.bind(popupImplView)
        val list = mutableListOf<AllFunctionBean>()
        // pressList sets the length: if typeList or resIds were shorter, indexing them here would
        // throw IndexOutOfBoundsException, and extra entries in them are ignored.
        pressList.forEachIndexed { index, pressId ->
            list.add(AllFunctionBean(typeList[index], resIds[index], getStringFromView(pressId)))
        }

        val cardList = mutableListOf<AllFunctionBean>()
        cardPressList.forEachIndexed { index, pressId ->
            cardList.add(AllFunctionBean(cardTypeList[index], cardResIds[index], getStringFromView(pressId)))
        }

        val handList = mutableListOf<AllFunctionBean>()
        handPressList.forEachIndexed { index, pressId ->
            handList.add(AllFunctionBean(handTypeList[index], handResIds[index], getStringFromView(pressId)))
        }

        binding?.run {
            rvFunction.adapter = AllFunctionAdapter().apply {
                setList(list)
                // Every item in this adapter comes from list, so the cast holds. The listener is
                // called before dismiss. With no listener set, dismiss still runs.
                setOnItemClickListener { adapter, view, position ->
                    listener?.onTypeSelected(adapter.getItem(position) as AllFunctionBean)
                    dismiss()
                }
            }
            // With four columns, the seven function entries fill one row of four and a second row
            // of three.
            rvFunction.layoutManager = GridLayoutManager(context, 4)

            rvCard.adapter = AllFunctionAdapter().apply {
                setList(cardList)
                // Card taps go to onCardSelected rather than onTypeSelected, because type codes
                // repeat across the grids (0 appears in all three lists), so the callback is what
                // tells the caller which grid the bean came from.
                setOnItemClickListener { adapter, view, position ->
                    listener?.onCardSelected(adapter.getItem(position) as AllFunctionBean)
                    dismiss()
                }
            }
            rvCard.layoutManager = GridLayoutManager(context, 4)

            rvHand.adapter = AllFunctionAdapter().apply {
                setList(handList)
                setOnItemClickListener { adapter, view, position ->
                    listener?.onHandSelected(adapter.getItem(position) as AllFunctionBean)
                    dismiss()
                }
            }
            rvHand.layoutManager = GridLayoutManager(context, 4)

            // Closing through this button reports nothing to listener.
            close.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    interface OnSelectListener {
        fun onTypeSelected(item: AllFunctionBean)
        fun onCardSelected(item: AllFunctionBean)
        fun onHandSelected(item: AllFunctionBean)
    }

}
