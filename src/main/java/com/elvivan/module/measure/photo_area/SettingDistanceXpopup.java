/*
 * Shows a centered popup where the user types a distance, picks one of four units from a dropdown
 * list, and has both reported to a listener. onCreate binds the layout from getImplLayoutId, fills
 * the list through SettingDistanceAdapter and wires every click and text handler. The chosen list
 * position is kept in unitIndex, which the item click handler updates and getUnit turns into an
 * abbreviation when OK is pressed. OK stays disabled while the input is empty.
 */
package com.elvivan.module.measure.photo_area;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvivan.module.measure.R;
import com.elvivan.module.measure.databinding.XpopupSettingDistanceBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils2;

public class SettingDistanceXpopup extends CenterPopupView {
    public XpopupSettingDistanceBinding binding;
    /**
     * Position of the chosen unit in the list; the default 1 makes centimetres the initial unit on
     * screen and in getUnit.
     */
    public int unitIndex = 1;
    public UnitSelectListener listener;

    public SettingDistanceXpopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding = XpopupSettingDistanceBinding.bind(getPopupImplView());
        // 设置单位列表数据
        List<String> units = new ArrayList<>();
        // The order here must match the switch in getUnit, which maps positions 0 to 3 to mm, cm,
        // m and km.
        units.add("毫米(mm)");
        units.add("厘米(cm)");
        units.add("米(m)");
        units.add("千米(km)");
        BaseQuickAdapter<String, BaseViewHolder> unitAdapter = new SettingDistanceAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(unitAdapter);
        unitAdapter.setList(units);
        // 初始化显示单位
        binding.unitView.setText(units.get(unitIndex));

        // 单位选择监听
        unitAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String selectedUnit = units.get(position);
                unitIndex = position;
                binding.unitView.setText(selectedUnit);
                // Collapses the dropdown after a choice; downView reopens it.
                binding.recyclerView.setVisibility(GONE);
            }
        });

        // 单位下拉按钮点击
        binding.downView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.recyclerView.setVisibility(VISIBLE);
            }
        });

        // 取消按钮
        binding.cancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel();
                dismiss();
            }
        });

        // 确定按钮
        binding.okView.setEnabled(false);
        // Starts disabled; the text watcher below enables it once the field holds any character.
        binding.okView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = binding.editText.getText().toString();
                // Empty input is ignored and the popup stays open.
                if (TextUtils.isEmpty(numStr)) {
                    return;
                } else {
                    // Without a listener the input is neither parsed nor range-checked, and the
                    // popup just closes.
                    if (listener != null) {
                        double num;
                        try {
                            // Text such as "." passes the empty check but fails to parse, so the
                            // toast shows and the popup stays open.
                            num = Double.valueOf(numStr);
                        } catch (NumberFormatException e) {
                            ToastUtils2.show("请输入0.1 ~ 999之内的数字");
                            return;
                        }
                        // Both bounds are accepted: 0.1 and 999 pass, while 0.09 or 1000 show the
                        // toast and keep the popup open.
                        if (num < 0.1 || num > 999) {
                            ToastUtils2.show("请输入0.1 ~ 999之内的数字");
                            return;
                        } else {
                            // For example, input "5" with "米(m)" chosen at position 2 sends 5.0
                            // and "m".
                            listener.onUnitSelected(Double.valueOf(numStr), getUnit());
                        }
                    }
                }
                dismiss();
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables OK, even text that will not parse; clearing the field
                // disables it again.
                if (s.length() > 0) {
                    binding.okView.setEnabled(true);
                } else {
                    binding.okView.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.xpopup_setting_distance;
    }


    @Override
    public int getMaxWidth() {
        return 0;
    }

    @Override
    public int getMaxHeight() {
        return 0;
    }

    /**
     * Index 1 and any index outside 0 to 3 fall to "cm".
     */
    private String getUnit() {
        switch (unitIndex) {
            case 0:
                return "mm";
            case 2:
                return "m";
            case 3:
                return "km";
            default:
                return "cm";
        }
    }

    /**
     * onUnitSelected fires only for values that parsed and lay between 0.1 and 999; in this class
     * onCancel fires only from the cancel button.
     */
    public interface UnitSelectListener {
        void onUnitSelected(double value, String unit);

        void onCancel();
    }

    public void setListener(UnitSelectListener listener) {
        this.listener = listener;
    }

}
