/*
 * Builds the account screen. It wires the row clicks, fills a four-column grid of member perks,
 * and renders the user header from a cached JSON copy of UserInfoBean. Clicks either open other
 * screens by route path or ask the AccountPresenter for data, and the MineContract.View callbacks
 * below then navigate or update views. Each time the page becomes visible, onResumeVisible reloads
 * member and subscription data. Login goes through the one-key auth SDK when pre-login is ready
 * and falls back to the bind screen otherwise.
 */
package com.elvivan.scan.mine;

import lifecycle.LifecycleProvider;

import app.analytics.EventTracker;

import com.blankj.utilcode.util.GsonUtils;

import app.http.ApiClient;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.common.util.NavigationUtil;
import contract.MineContract;
import app.network.ChannelConfig;
import app.route.ext.NavigationKt;
import app.settings.AppSettings;
import app.settings.OneKeyLoginUtil;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dylanc.tracker.Tracker;
import com.elvivan.export_module_function.bean.WebsiteConfigBean;
import com.elvivan.module.common.adapter.MineEquityListViewAdapter;
import com.elvivan.module.common.bean.CommonItemBean;
import com.elvivan.module.common.bean.UserInfoBean;
import com.elvivan.module.common.widget.dialog.MessageXPopup;
import com.elvivan.scan.R;
import com.elvivan.scan.databinding.FragmentMineBinding;

import com.dylanc.tracker.TrackParams;

import base.BaseBindingFragment;

import java.util.ArrayList;
import java.util.HashMap;

import aspect.TraceAnnotation;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.presenter2.AccountPresenter;
import com.lxj.xpopup.XPopup;


/**
 * The route path lets other screens open this fragment by path, and Keep stops code shrinking from
 * removing or renaming the class.
 */
@Route(path = "/app/mine/MineFragment")
@Keep
public class MineFragment extends BaseBindingFragment<FragmentMineBinding, MineContract.View, AccountPresenter> implements MineContract.View{

    /**
     * Created in onViewReady, so this field is null before the view is ready.
     */
    public MineEquityListViewAdapter equityAdapter;


    @Override
    public void onViewReady() {
        super.onViewReady();
        // Only views passed here deliver clicks to onClick, so a view left out stays inert even if
        // onClick handles its id.
        bindClickListeners(
                getBinding().tvLogin,
                getBinding().openVip,
                getBinding().allEquity,
                getBinding().logoff,
                getBinding().contactService,
                getBinding().userAgreement,
                getBinding().privacyAgreement,
                getBinding().quitLogin,
                getBinding().barFaceCollect,
                getBinding().barPhoneCall,
                getBinding().pureMode,
                getBinding().barPhonePaper,
                getBinding().barSetting,
                getBinding().commonProblem,
                getBinding().subscribeManager,
                getBinding().equityBtn
        );

        //初始化会员的权益
        equityAdapter = new MineEquityListViewAdapter(requireContext());
        // Four columns match the four perk entries, so they fill exactly one row.
        getBinding().equityRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        getBinding().equityRecycler.setAdapter(equityAdapter);
        // Titles and icons are paired by index, and the loop reads res using the length of titles,
        // so both arrays must keep the same length.
        String[] titles = new String[]{"高清滤镜", "转PDF", "转Word", "去广告"};
        int[] res = new int[]{
                com.elvivan.module.common.R.mipmap.ic_common_vip_gaoqing,
                com.elvivan.module.common.R.mipmap.ic_common_vip_change_pdf,
                com.elvivan.module.common.R.mipmap.ic_common_vip_change_word,
                com.elvivan.module.common.R.mipmap.ic_common_vip_clear_ad,
        };
        ArrayList<CommonItemBean> equityList = new ArrayList<>();

        for (int i=0;i<titles.length;i++){
            CommonItemBean bean = new CommonItemBean(res[i], titles[i]);
            equityList.add(bean);
        }
        // Every perk cell opens the VIP center with the same "me_rights" source whichever position
        // was tapped, the same as the all_equity row in onClick.
        equityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                EventTracker.trackEvent(requireContext(), "vipcenter.open.show", EventTracker.buildEventMap("source", "Me_rights"));
                Bundle bundle = new Bundle();
                bundle.putString("orderFrom", "me_rights");
                bundle.putString("orderFromUM", "Me_rights");
                NavigationUtil.navigateFragmentWithBundle(MineFragment.this,"/common/mine/VipCenterActivity",bundle);
            }
        });
        equityAdapter.setList(equityList);
        // When the stored string is non-empty, it is parsed as UserInfoBean JSON, so the header
        // shows the last known user before the refresh in onResumeVisible; an empty string leaves
        // the layout defaults.
        if(!AppSettings.getCachePath().isEmpty()){
            UserInfoBean info = GsonUtils.fromJson(AppSettings.getCachePath(),UserInfoBean.class);
            updateUserInfo(info);
        }
    }

    /**
     * Expects a non-null bean and is called from onViewReady and onUserInfoLoaded; after
     * rendering, it serializes the bean back to JSON and stores it through AppSettings.
     */
    public final void updateUserInfo(UserInfoBean info){
        //更新用户信息
        Glide.with(requireActivity())
                .load(info.getAvatar())
                .into(getBinding().userAvatar);
        getBinding().userName.setText(info.getUsername());
        // is_tourist == 1 hides logout and logoff and shows the login button with the "open
        // membership" label; any other value shows the reverse.
        getBinding().quitLogin.setVisibility(info.getIs_tourist()==1?View.GONE:View.VISIBLE);
        getBinding().logoff.setVisibility(info.getIs_tourist()==1?View.GONE:View.VISIBLE);
        // isMember == 1 selects the super-member badge and the expiry text; any other value
        // selects the normal badge and the open_vip_desc string.
        getBinding().tvVip.setBackgroundResource(info.getIsMember()==1? com.elvivan.module.res.R.mipmap.mine_super_member: com.elvivan.module.res.R.mipmap.mine_normal_member);
        getBinding().tvLogin.setVisibility(info.getIs_tourist()==1?View.VISIBLE:View.GONE);
        getBinding().openVip.setText(info.getIs_tourist()==1?"开通会员":"查看套餐");
        if(info.getIsMember()==1){
            // end_date is shown as given, appended to the label without formatting.
            getBinding().vipDesc.setText("会员到期时间："+info.getEnd_date());
        }else{
            getBinding().vipDesc.setText(getString(R.string.open_vip_desc));
        }
        //保存用户信息
        AppSettings.setServerUrl(GsonUtils.toJson(info));
    }


    /**
     * Views not listed here do nothing. Every id handled must also be registered in
     * bindClickListeners in onViewReady.
     */
    @TraceAnnotation
    @Override
    public void onClick(@NonNull View v) {
        // Ids are tested in order and the first match wins; an id with no branch does nothing.
        if(v.getId() == R.id.tv_login){
            //主动一键登录
            startOneKeyLogin();
        }else if(v.getId() == R.id.open_vip){
            // Differs from the all_equity branch only in the source tag, "Me_vip" instead of
            // "Me_rights", sent both to analytics and as the order origin.
            EventTracker.trackEvent(requireContext(), "vipcenter.open.show", EventTracker.buildEventMap("source", "Me_vip"));
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "me_vip");
            bundle.putString("orderFromUM", "Me_vip");
            NavigationUtil.navigateFragmentWithBundle(this,"/common/mine/VipCenterActivity",bundle);
        }else if(v.getId()==R.id.all_equity){
            EventTracker.trackEvent(requireContext(), "vipcenter.open.show", EventTracker.buildEventMap("source", "Me_rights"));
            Bundle bundle = new Bundle();
            bundle.putString("orderFrom", "me_rights");
            bundle.putString("orderFromUM", "Me_rights");
            NavigationUtil.navigateFragmentWithBundle(this,"/common/mine/VipCenterActivity",bundle);
        }else if(v.getId() == R.id.pure_mode) {
            startActivity("/app/mine/PureModeActivity");
        }else if(v.getId() == R.id.bar_setting) {
            startActivity("/app/mine/MoreSettingActivity");
        }else if(v.getId() == R.id.contact_service) {
            // This row does not navigate by itself; it only asks the presenter to load refund
            // status.
            getPresenter().loadRefundStatus();
        }else if(v.getId() == R.id.user_agreement) {
            Bundle bundle = new Bundle();
            // Both agreement rows open the same AgreementActivity: type 1 for the user agreement,
            // type 2 for the privacy agreement.
            bundle.putInt("type", 1);
            startActivity("/app/entrance/AgreementActivity", bundle);
        }else if(v.getId() == R.id.privacy_agreement) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            startActivity("/app/entrance/AgreementActivity", bundle);
        }else if(v.getId() == R.id.quit_login){
            //退出登录
            showQuitLoginDialog();
        }else  if(v.getId()==R.id.logoff){
            showLogoffDialog();
        }else if(v.getId()==R.id.bar_face_collect){
            //跳转我的收藏
            startActivity("/common/mine/MyCollectionActivity");
        }else if(v.getId() == R.id.bar_phone_call){
            //跳转来电秀管理
            startActivity("/common/mine/CallShowManageActivity");
        }else if(v.getId() == R.id.bar_phone_paper){
            //跳转来壁纸管理
            startActivity("/common/mine/WallPagerManageActivity");
        }
        else if(v.getId() == R.id.common_problem){
            //跳转常见问题
            getPresenter().loadHelp();
        }else if(v.getId() == R.id.subscribe_manager){
            //跳转订阅管理
            getPresenter().loadSubOrderInfo(true);
        }
        else if(v.getId() == R.id.equity_btn){
            startActivity("/common/mine/EquityCodeCenterActivity");
        }
    }



    /**
     * Confirming runs gotoLogin, which only clears local login state and opens the login screen
     * without any server call; touching outside closes the dialog with no action.
     */
    public final void showQuitLoginDialog() {
        MessageXPopup dialog = new MessageXPopup(requireActivity());
        dialog.setContents("提示","确定退出登录吗？","取消","退出登录");
        dialog.setOnMessageClickListener(this::gotoLogin);
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }


    //注销弹出框
    public final void showLogoffDialog(){
        // Confirming runs onAccountCancel, which hands the cancellation to the presenter; touching
        // outside closes the dialog with no action.
        MessageXPopup dialog=new MessageXPopup(requireActivity());
        dialog.setContents("提示","是否注销账号？","取消","注销");
        dialog.setOnMessageClickListener(this::onAccountCancel);
        new XPopup.Builder(requireContext())
                .dismissOnTouchOutside(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * The bean travels as a Serializable under the key "bean", so the target screen must read that
     * same key.
     */
    @Override
    public void onCommonProblemLoaded(WebsiteConfigBean websiteConfigBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",websiteConfigBean);
        NavigationKt.navigateFragmentAndMaybeFinish(this,"/app/mine/CommonProblemActivity",bundle,false);
    }

    @Override
    public void onHelpLoaded(WebsiteConfigBean bean) {
        // Same "bean" key as the other config callbacks, but this one goes through NavigationUtil
        // to the help-and-service screen.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        NavigationUtil.navigateFragmentAndFinish(this,"/common/mine/HelpAndServiceActivity",bundle,false);
    }



    @Override
    public void onResumeVisible() {
        // Runs every time the page becomes visible, so the member data, subscription row and row
        // visibility below are refreshed on each return to the page.
        LogUtils.dTag("查看token失效问题", "2222", ChannelConfig.getChannelId());
        getPresenter().loadMember();
        HashMap<String, String> map = new HashMap<>();
        map.put("page_name", "page_from");
        // The page node is set with addPageParams, which writes page_name = "me" into the tracking
        // params.
        Tracker.setPageTrackNode(requireActivity(), map, MineFragment::addPageParams);
        // false means only the subscription row's visibility is updated; the subscription page is
        // opened only when the row itself is tapped.
        getPresenter().loadSubOrderInfo(false);
        // A value of 0 hides the collection, call-show and wallpaper rows, and any other value
        // shows them; changes take effect on the next resume.
        if(AppSettings.getSyncIntervalSec()==0){
            getBinding().barFaceCollect.setVisibility(View.GONE);
            getBinding().barPhoneCall.setVisibility(View.GONE);
            getBinding().barPhonePaper.setVisibility(View.GONE);
        }else{
            getBinding().barFaceCollect.setVisibility(View.VISIBLE);
            getBinding().barPhoneCall.setVisibility(View.VISIBLE);
            getBinding().barPhonePaper.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void onLogout() {
        //首先清空账户信息
        AppSettings.loginStateProp(false, null);
        // Login state is cleared before the login screen opens, so that screen starts with no
        // saved user.
        startActivity("/app/entrance/LoginActivity");
    }

    @Override
    public void onSubscribeLoaded(boolean isDirect, WebsiteConfigBean bean) {
        // is_show == 0 hides the row and any other value shows it; bean must be non-null.
        getBinding().subscribeManager.setVisibility(bean.is_show() == 0?View.GONE:View.VISIBLE);
        if(isDirect){
            //跳转到订阅管理页面
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", bean);
            NavigationKt.navigateFragmentAndMaybeFinish(this,"/app/mine/SubscribeManagerActivity",bundle,false);
        }
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean bean) {
        // The bean is stored as the logged-in user before rendering, and updateUserInfo then
        // writes its JSON copy as well.
        AppSettings.loginStateProp(true, bean);
        updateUserInfo(bean);
    }


    @Override
    public void onNoData() {

    }

    @Override
    public void onLoginRefresh() {
        // The pre-login state is reset before member data is reloaded, so the next one-key login
        // starts from a fresh pre-login.
        OneKeyLoginUtil.resetPreLogin(requireContext());
        getPresenter().loadMember();
    }

    /**
     * Static with a TrackParams argument so it fits the method reference passed to
     * Tracker.setPageTrackNode.
     */
    public static void addPageParams(TrackParams trackParams) {
        trackParams.put("page_name", "me");
    }

    private void onTouristLoginSuccess(UserInfoBean userInfo) throws Throwable {
        // Marks the tourist as logged in and then asks for the ad switch; the loading view from
        // touristLogin is not hidden on this path.
        AppSettings.loginStateProp(true, userInfo);
        getPresenter().loadAdvSwitch();
    }

    private void onTouristLoginError(Throwable e) throws Throwable {
        // The loading view is hidden before navigating, so it does not stay over the screen after
        // a failed tourist login.
        hideLoading();
        //失败跳转登录页
        NavigationUtil.navigateFragmentTo(this, "/app/entrance/LoginActivity");
    }

    private void onAccountCancel() {
        getPresenter().cancelAccount();
    }

    private void gotoLogin(){
        AppSettings.loginStateProp(false, null);
        startActivity("/app/entrance/LoginActivity");
    }


    public final void touristLogin(){
        //执行走游客访问
        showLoading("");
        // The device value from AppSettings.getUserAvatar2 is sent as tourist_device, and the
        // request is bound to this fragment through LifecycleProvider.scopeProvider, with results
        // going to the two handlers above.
        ApiClient.post("/index/login/touristlogin")
                .addParam("tourist_device", AppSettings.getUserAvatar2())
                .asResponse(UserInfoBean.class)
                .to(LifecycleProvider.scopeProvider(this))
                .subscribe(this::onTouristLoginSuccess,this::onTouristLoginError);
    }


    //启动一键登录
    public final void startOneKeyLogin(){
        Bundle bundle = new Bundle();
        // bindType 1 goes to LoginBindActivity both when pre-login is not ready and when the SDK
        // returns an unhandled code.
        bundle.putInt("bindType", 1);
        // The SDK auth page opens only when pre-login is ready; otherwise the bind screen opens
        // directly with no loading view.
        boolean readyResult = OneKeyLoginUtil.INSTANCE.getPreLoginReady();
        if(readyResult){
            showLoading("请稍后");
            OneKeyLoginUtil.startLoginAuth(requireContext(), false, new OneKeyLoginUtil.OneKeyLoginResultListener() {
                @Override
                public void onResult(int code, @Nullable String content) {
                    // On 6000, content carries the token. The loading view and the auth page are
                    // closed before the token goes to the getPresenter().
                    if(code == 6000 ){
                        LogUtils.d("极光认证token已获取");
                        hideLoading();
                        JVerificationInterface.dismissLoginAuthActivity();
                        //用户加载成功,可以去获取服务端token了
                        getPresenter().oneClickLogin(content);
                    }else if(code == 6002){
                        //取消登录
                        LogUtils.d("用户取消获取loginToken");
                        // On cancel, the loading view and the auth page are closed and the user
                        // stays on this screen.
                        hideLoading();
                        JVerificationInterface.dismissLoginAuthActivity();
                    }
                    else{
                        // Any other code hides the loading view and opens the bind screen without
                        // dismissing the auth page.
                        hideLoading();
                        startActivity("/app/entrance/LoginBindActivity", bundle);
                    }
                }

                @Override
                public void onAuthEvent(int code, @Nullable String msg) {
                    // Only auth event code 2 hides the loading view; every other event is ignored.
                    if(code ==2){
                        //取消加载框
                        hideLoading();
                    }
                }
            });
        }else{
            startActivity("/app/entrance/LoginBindActivity", bundle);
        }
    }
}
