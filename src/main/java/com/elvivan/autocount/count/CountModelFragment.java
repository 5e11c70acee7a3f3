/*
 * Shows one category of counting models as a vertical list and handles a pick. If the host
 * activity was opened from the camera, the chosen model is returned as the activity result;
 * otherwise the camera screen opens with it. The list comes in through the "list" argument set by
 * newInstance and is read once in onFirstResume. Each click also posts a tracking event that
 * carries the model id. prepareModel returns a model with its local .tflite path, first
 * downloading, unzipping and copying the file into the model folder when it is absent.
 */
package com.elvivan.autocount.count;

import com.dylanc.tracker.TrackNodeCallback;

import app.helper.DocScanHelper;
import app.helper.StoragePaths;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.http.ApiClient;
import app.util.RouteNavigationKt;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.elvivan.module.common.bean.CountNumItemBean;
import com.elvivan.module.common.bean.CustomTrackNode;
import com.elvivan.module.common.databinding.CommonRecycleviewBinding;

import app.util.FileUtils;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.charity.core.base.fragment.BaseBindingFragment;
import me.charity.core.frame.decoration.SpacesItemDecoration;

public class CountModelFragment extends BaseBindingFragment<CommonRecycleviewBinding> {

    /**
     * Stores the list as a Serializable under "list". onFirstResume reads it back under the same
     * key, so the two keys must match.
     */
    public static CountModelFragment newInstance(ArrayList<CountNumItemBean> list) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        CountModelFragment fragment = new CountModelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onFirstResume() {
        super.onFirstResume();
        ArrayList<CountNumItemBean> models =
                (ArrayList<CountNumItemBean>) getArguments().getSerializable("list");
        LogUtils.d(models.size());
        // Attaches a fresh tracking node to the activity. The click handler later fills its
        // parameters before posting the event.
        Tracker.putThreadTrackNode(requireActivity(), new CustomTrackNode());
        CountModelAdapter adapter = new CountModelAdapter();
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getBinding().recyclerView.setAdapter(adapter);
        SpacesItemDecoration spaceItemDecoration =
                new SpacesItemDecoration(requireContext(), LinearLayoutManager.VERTICAL);
        spaceItemDecoration.configureSpacing(com.elvivan.module.common.R.color.c_fafafa, me.charity.core.R.dimen.dp_4);
        getBinding().recyclerView.addItemDecoration(spaceItemDecoration);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(
                    @NonNull BaseQuickAdapter<?, ?> adapter,
                    @NonNull View view,
                    int position) {
                // Puts the clicked model's id under "shoot_model_click_id". The node is updated
                // first and the event posted after, so the event carries that id.
                final Map<String, String> map = new HashMap<>();
                map.put(
                        "shoot_model_click_id",
                        String.valueOf(models.get(position).id));
                // Casts the host to CountModelListActivity. The fragment must live in that
                // activity, or the cast throws on click.
                Tracker.updateThreadTrackNode(
                        (CountModelListActivity) requireActivity(),
                        CustomTrackNode.class,
                        new TrackNodeCallback<CustomTrackNode>() {
                            @Override
                            public void configure(@NonNull CustomTrackNode node) {
                                node.setParamsMap(map);
                            }
                        });
                CountModelListActivity activity = (CountModelListActivity) requireActivity();
                Tracker.postTrack(requireActivity(), "shoot_model_click", CustomTrackNode.class);
                // isFromCamera is filled from the intent extra of the same name. When true, the
                // caller gets the model back in an Intent under "model" with RESULT_OK and this
                // screen closes.
                if (activity.isFromCamera) {
                    Intent intent = new Intent();
                    intent.putExtra("model", models.get(position));
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                } else {
                    // Otherwise the camera route opens with tabPos 3 and the model under "model",
                    // with true passed as the last argument.
                    Bundle bundle = new Bundle();
                    bundle.putInt("tabPos", 3);
                    bundle.putSerializable("model", models.get(position));

                    RouteNavigationKt.navigateAndMaybeFinish(requireActivity(), "/camera/CameraExActivity", bundle, true);
                }
            }
        });
        adapter.setList(models);
    }

    /**
     * Has two paths. If the model file already exists, the result is set at once. If not, the
     * archive is downloaded and unpacked, and the result is set only after the copy succeeds.
     */
    public final void prepareModel(CountNumItemBean item) {
        String fileName = item.id + ".tflite";
        // The folder path and file name are joined directly with no separator. For example, id 7
        // gives getCountModelDir() + "7.tflite", while the archive and temp paths below insert
        // File.separator.
        String modelPath = StoragePaths.getCountModelDir() + fileName;
        if (FileUtils.exists(modelPath)) {
            Intent intent = new Intent();
            intent.putExtra("model", item);
            intent.putExtra("modelPath", modelPath);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            showLoadingMessage("");
            String android_file = item.android_file;
            LogUtils.d(android_file);
            // The archive is saved under the model folder, named after the last part of its URL,
            // and deleted once the model has been copied out.
            String filePath =
                    StoragePaths.getCountModelDir()
                            + File.separator
                            + StoragePaths.getUrlFileName(android_file);
            // Download the zipped model, unpack it and move the model file into place
            ApiClient.download(android_file)
                    .asDownload(filePath)
                    .subscribe(
                            new Consumer<String>() {
                                @Override
                                public void accept(String file) throws Throwable {
                                    // Every download unpacks into the same "temp" folder, so
                                    // leftovers from an earlier model are cleared first.
                                    String unzipPath = StoragePaths.getCountModelDir() + File.separator + "temp";
                                    File[] oldFiles = new File(unzipPath).listFiles();
                                    if (oldFiles != null) {
                                        for (File old : oldFiles) {
                                            old.delete();
                                        }
                                    }
                                    // The rename and copy run only if unzipping reports success.
                                    // On failure nothing is returned and the activity stays open.
                                    boolean isUnzip = DocScanHelper.getInstance().unzipFile(file, unzipPath);
                                    if (isUnzip) {
                                        // Takes the first entry of the temp folder as the model,
                                        // so the archive is expected to unpack with the model file
                                        // first or alone. It is renamed to the id-based name that
                                        // the copy below reads from.
                                        File tempFile = FileUtils.listFiles(unzipPath).get(0);
                                        FileUtils.renameFile(tempFile, fileName);
                                        boolean isCopy =
                                                FileUtils.copyFile(
                                                        unzipPath + File.separator + fileName, modelPath);
                                        // If the copy fails, the downloaded archive stays on disk
                                        // and no result is set.
                                        if (isCopy) {
                                            FileUtils.delete(filePath);
                                            Intent intent = new Intent();
                                            intent.putExtra("model", item);
                                            intent.putExtra("modelPath", modelPath);
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                            getActivity().finish();
                                        }
                                    }
                                    // Runs after every successful download, whether or not the
                                    // unzip and copy worked. The error consumer makes the same
                                    // call.
                                    triggerLoad(CountModelFragment.this);
                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Throwable {
                                    triggerLoad(CountModelFragment.this);
                                }
                            });
        }
    }

    /**
     * Calls showLoading on the given fragment. Both download callbacks use it to end prepareModel.
     */
    public static void triggerLoad(CountModelFragment countModelFragment) {
        countModelFragment.showLoading();
    }
}
