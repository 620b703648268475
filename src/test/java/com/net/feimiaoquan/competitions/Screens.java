package com.net.feimiaoquan.competitions;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.net.feimiaoquan.feimiaoquan.R;
import com.net.feimiaoquan.redirect.resolverA.uiface.Fragment_my_01196;
import com.net.feimiaoquan.redirect.resolverA.uiface.WodehuodongActivity196;
import com.net.feimiaoquan.start.Phone;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test-side lookups in the activities screens: a fragment by class, a list once it has rows and the texts of its rows. */
final class Screens {

    private Screens() {
    }

    /** The fragment of the class, searched through the activity's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager().getFragments(), cls);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** 我的活动, as the 我 tab of the logged-in user of the phone opens it. */
    static FragmentActivity myActivities(String phone) {
        FragmentActivity home = (FragmentActivity) Phone.myTab(phone);
        fragment(home, Fragment_my_01196.class).getView().findViewById(R.id.my_activities).performClick();
        return (FragmentActivity) Phone.next(WodehuodongActivity196.class);
    }

    /** Waits (up to 5 s) until the list has at least n rows and returns the texts of each row. */
    static List<List<String>> rows(final ListView list, final int n) {
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() >= n;
            }
        }, 5000);
        List<List<String>> out = new ArrayList<List<String>>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            out.add(Phone.allTexts(adapter.getView(i, null, list)));
        }
        return out;
    }

    /** Waits (up to 5 s) until the recycler list has at least n items and returns the bound view of each. */
    @SuppressWarnings("unchecked")
    static List<View> items(final RecyclerView list, final int n) {
        Phone.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
            }
        }, 5000);
        List<View> out = new ArrayList<View>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /**
     * Marks the activity's window as shown to the user, as the window manager does on a phone (Robolectric leaves
     * the app windows' visibility at GONE, so views that run only while shown, like Chronometer, stay stopped).
     */
    static void onScreen(Activity activity) throws Exception {
        Object root = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
        root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
        Phone.idle();
    }
}
