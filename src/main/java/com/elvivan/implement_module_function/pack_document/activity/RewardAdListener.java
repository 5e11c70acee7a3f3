/*
 * Reward-video listener that logs each ad event under one debug tag and forwards most of them to a
 * matching activity hook. Show, reward, video error and load error each reach the activity. A
 * cached video triggers a permission request through the activity's ad helper. On close it only
 * reads the activity's watermark state to pick a toast, so whatever the reward hook records
 * decides which message appears.
 */
package com.elvivan.implement_module_function.pack_document.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.settings.ToastHelper;

import app.ads.AdManager;

public class RewardAdListener implements AdManager.RewardListener {
  public final DocumentDetailActivity activity;

  public RewardAdListener(DocumentDetailActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void onAdShow() {
    LogUtils.dTag("test Reward", "onAdShow");
    DocumentDetailActivity.onAdShown(this.activity);
  }

  @Override
  public void onRewardArrived(boolean rewardVerify, int rewardType, @Nullable Bundle bundle) {
    LogUtils.dTag("test Reward", "onRewardArrived");
    // Only rewardVerify is passed on; the reward type and bundle are not used.
    DocumentDetailActivity.onRewardEarned(this.activity, rewardVerify);
  }

  @Override
  public void onAdClose() {
    LogUtils.dTag("test Reward", "onAdClose");
    // A removed watermark gives the success toast. Any other close tells the user the full video
    // must be watched.
    if (DocumentDetailActivity.isWatermarkRemoved(this.activity)) {
      ToastHelper.showToast("已成功移除水印");
      return;
    }
    ToastHelper.showToast("完整视频看完才能解锁哦~");
  }

  @Override
  public void onVideoError() {
    LogUtils.dTag("test Reward", "onVideoError");
    DocumentDetailActivity.onVideoFailed(this.activity);
  }

  @Override
  public void onRewardVideoCached(@Nullable TTRewardVideoAd ad) {
    LogUtils.dTag("test Reward", "onRewardVideoCached");
    DocumentDetailActivity.getAdHelper(this.activity).requestPermissions(this.activity);
  }

  @Override
  public void onError(int errCode, @Nullable String msg) {
    LogUtils.dTag("test Reward", "onError", errCode, msg);
    DocumentDetailActivity.onAdFailed(this.activity);
    ToastHelper.showToast("广告拉取是失败，请稍后再试~");
  }
}
