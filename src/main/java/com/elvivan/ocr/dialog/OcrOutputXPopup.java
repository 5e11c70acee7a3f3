/*
 * Shows a bottom popup that lists output choices and reports which one the user tapped. onCreate
 * binds the popup's content view, wires the close icon to dismiss, and fills a vertical
 * RecyclerView from the parallel icon and label arrays. Row taps are forwarded as positions to an
 * ItemClickListener, which callers supply through setListener. onDestroy clears the listener, so a
 * popup shown again needs setListener called again to keep reporting taps.
 */
package com.elvivan.ocr.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvivan.ocr.R;
import com.elvivan.ocr.databinding.XpopupOcrOutputBinding;
import com.elvivan.ocr.dialog.adapter.OcrOutputAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OcrOutputXPopup extends BottomPopupView {

    /**
     * outputIcons and outputLabels are parallel: index i pairs an icon with a label. The loop in
     * onCreate is bounded by outputIcons.length, so adding an icon without a label throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] outputIcons = new int[]{
        R.mipmap.ic_ocr_popup_word,
        R.mipmap.ic_ocr_popup_txt,
    };

    /**
     * The labels are resolved once, when the class is initialized, so a later change of locale
     * does not update them.
     */
    public static final String[] outputLabels = new String[]{
            StringUtils.getString(R.string.ocr_xpopup_output_to_word),
            StringUtils.getString(R.string.ocr_xpopup_output_to_txt),
    };

    /**
     * The position passed on is the row index, which equals the index into the two arrays: 0 is
     * the word label and 1 is the txt label.
     */
    public interface ItemClickListener{
        void onItemClick(int position);
    }
    public XpopupOcrOutputBinding binding;
    public ItemClickListener listener;

    public OcrOutputXPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        // 将布局文件与自定义PopupView绑定
        return R.layout.xpopup_ocr_output;
    }

    @Override
    public int getMaxHeight() {
        // PopupView的最大高度
        return 0;
    }

    @Override
    public int getMaxWidth() {
        // PopupView的最大宽度
        return 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This binds the view built from the layout id returned by getImplLayoutId, so both must
        // name xpopup_ocr_output; bind throws if a required child is missing.
        binding = XpopupOcrOutputBinding.bind(getPopupImplView());
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        OcrOutputAdapter adapter = new OcrOutputAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        List<OcrOutputAdapter.OutputItem> list = new ArrayList<>();
        for(int i=0;i<outputIcons.length;i++){
            OcrOutputAdapter.OutputItem item = new OcrOutputAdapter.OutputItem();
            item.imageRes = outputIcons[i];
            item.text = outputLabels[i];
            list.add(item);
        }
        adapter.setList(list);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The null check drops taps that arrive before setListener is called or after
                // onDestroy has cleared the listener.
                if (listener!=null){
                    listener.onItemClick(i);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference keeps a destroyed popup from calling back into its caller;
        // callers must call setListener again before the next showing.
        listener = null;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
