package contract;

import com.elvivan.module.common.bean.BaiduDetectCountBean;

import java.util.List;

import mvp.MvpPresenter;
import mvp.MvpView;

/**
 * The counting screen (AutoCountActivity, its view is ClothesListPresenter) and its presenter
 * (presenter.AutoCountPresenter).
 */
public interface ClothesListContract {
    interface ClothesListPresenter extends MvpView {
        /** The boxes the server found around the counted objects. */
        void onDetectSuccess(List<BaiduDetectCountBean.BaiduDetectCountItemBean> list);

        void onRecognizeFailed();
    }

    interface Presenter extends MvpPresenter<ClothesListPresenter> {
        /** Counts the objects of model {@code type} in the uploaded picture at {@code imageUrl}. */
        void requestDetect(int type, String imageUrl);
    }
}
