/*
 * Passes the filter popup's selection, confirm and switch events to static helpers on the held
 * PicEditMutipleActivity.
 */
package com.elvivan.picedit.edit;

import com.elvivan.module.common.bean.PicEditCropBean;
import com.elvivan.picedit.edit.dialog.PicEditNewFilterXpopup;

public class PicEditMutipleActivity$FilterSelectionAdapter implements PicEditNewFilterXpopup.SelectionListener{
         public final PicEditMutipleActivity activity;

        public PicEditMutipleActivity$FilterSelectionAdapter(PicEditMutipleActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemSelected(int type) {
            // 应用选中的滤镜
            PicEditMutipleActivity.applyFilter(activity,type);
        }

        @Override
        public void onConfirm() {
            // 确认滤镜操作
            if (PicEditMutipleActivity.canConfirm(activity)) {
                // Runs only when canConfirm allows it. It reapplies the filter type stored on the
                // item at currentPosition, so currentPosition must be within the adapter's data or
                // get throws.
                PicEditCropBean currentItem = (PicEditCropBean) PicEditMutipleActivity.getAdapter(activity).getData().get(activity.currentPosition);
                int filterType = currentItem.getFilterType();
                PicEditMutipleActivity.applyFilter(activity,filterType);
            }
        }

        @Override
        public void onSwitchToggled(boolean isChecked) {
            // 切换状态
            PicEditMutipleActivity.onSwitchChanged(activity,isChecked);
        }
    }
