/*
 * Base for fragments that implement IBaseView. It gives each fragment its own MvpPresenter,
 * inflates the layout and runs the setup hooks. It also merges setUserVisibleHint and
 * onHiddenChanged into one stream of visibility callbacks. Four flags hold that state: isPrepared
 * holds dispatch back until the host activity exists, isUserVisible drops repeated reports of the
 * same state, and the two first flags select the first-time callback once each. Toasts, navigation
 * and broadcasts go through the host activity, and NetCallback reuses BaseActivity.ViewCallback
 * with this fragment as the view.
 */
package com.net.feimiaoquan.mvp.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.net.feimiaoquan.mvp.presenter.base.MvpPresenter;

/**
 * Fragment 基类。onCreateView 中依次调用 initUI -> initData -> initListener。
 * 对用户可见性的变化（ViewPager 切换或 show/hide）回调：
 * 第一次可见 onFirstUserVisible，之后 onUserVisible；第一次不可见 onFirstUserInvisible，之后 onUserInvisible。
 */
public abstract class BaseFragment extends Fragment implements IBaseView {

    protected MvpPresenter presenter;
    protected Context mContext;

    private boolean isPrepared = false;      //视图已创建
    private boolean isUserVisible = false;   //当前对用户可见
    private boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stays set after the fragment detaches. getSharedPreference relies on it rather than on
        // getActivity().
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This presenter is separate from the host activity's presenter.
        presenter = new MvpPresenter();
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // These run before the view is attached and before any visibility callback. Data that
        // should load only when the page is shown belongs in onFirstUserVisible instead.
        initUI(view);
        initData();
        initListener(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hints that arrived earlier were only stored by the framework, and the current state is
        // reported here once. A ViewPager page that is not current has a false hint and gets no
        // callback until it is swiped to.
        isPrepared = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchUserVisible(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists the hint is only recorded, and onActivityCreated reports it
        // later.
        if (isPrepared) {
            dispatchUserVisible(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isPrepared) {
            dispatchUserVisible(!hidden);
        }
    }

    private void dispatchUserVisible(boolean visible) {
        // Drops repeats: a hint of true followed by onHiddenChanged(false) yields one visible
        // callback. Because isUserVisible starts false, the first dispatch that gets through is
        // always a visible one. So onFirstUserInvisible fires on the first hide after the fragment
        // has been shown.
        if (visible == isUserVisible) {
            return;
        }
        isUserVisible = visible;
        if (visible) {
            if (isFirstVisible) {
                isFirstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets readiness and visibility but not the first flags. When the view is recreated, the
        // next show calls onUserVisible, not onFirstUserVisible. The teardown itself fires no
        // invisible callback.
        isPrepared = false;
        isUserVisible = false;
        destroyViewAndThing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    protected abstract int getLayoutId();

    protected abstract void initUI(View view);

    protected abstract void initData();

    protected abstract void initListener(View view);

    //第一次对用户可见（适合首次加载数据）
    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onFirstUserInvisible();

    protected abstract void onUserInvisible();

    //视图销毁时释放资源
    protected abstract void destroyViewAndThing();

    @Override
    public SharedPreferences getSharedPreference() {
        //页面销毁后（getActivity() 为 null）迟到的定位回调也要读
        return mContext.getApplicationContext().getSharedPreferences("Login", Context.MODE_PRIVATE);
    }

    @Override
    public void showShort(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    @Override
    public void showLong(String text) {
        toast(text, Toast.LENGTH_LONG);
    }

    //回调可能在子线程，切到主线程提示
    private void toast(final String text, final int duration) {
        // The activity is captured before posting. A detached fragment shows nothing rather than
        // toasting with a null context.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Posting always defers the toast, even when this is called on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, text, duration).show();
            }
        });
    }

    @Override
    public void openActivityAndCloseThis(Class<?> clazz) {
        openActivity(clazz);
        closeCurrActivity();
    }

    @Override
    public void openActivityAndCloseThis(Class<?> clazz, Bundle bundle) {
        openActivity(clazz, bundle);
        closeCurrActivity();
    }

    @Override
    public void openActivity(Class<?> clazz) {
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void closeCurrActivity() {
        getActivity().finish();
    }

    @Override
    public void sendBroadcast(String action) {
        // Broadcasts go out through the host activity.
        getActivity().sendBroadcast(new Intent(action));
    }

    @Override
    public void sendBroadcast(String action, Bundle bundle) {
        Intent intent = new Intent(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        getActivity().sendBroadcast(intent);
    }

    //BaseShowCommonUtil 弹窗按钮的回调，子类按需重写
    public void showPopWindowTipsSure() {
    }

    public void showPopWindowChoiceSure() {
    }

    public void showPopWindowChoiceCancell() {
    }

    /**
     * 网络请求回调：子类只实现 onSuccess（失败、网络异常的处理见 BaseActivity.ViewCallback）
     */
    public abstract class NetCallback extends BaseActivity.ViewCallback {
        /**
         * Declared as an inner class so each callback keeps this fragment as the view for
         * hideLoading, showErr and showShort.
         */
        public NetCallback() {
            super(BaseFragment.this);
        }
    }
}
