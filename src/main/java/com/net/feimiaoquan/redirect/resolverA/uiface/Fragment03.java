/*
 * Shows a fixed page: onCreateView logs which fragment is being built and inflates
 * fragment_wodehuodong_yuedingpao without attaching it, leaving the attaching to the fragment
 * host.
 */
package com.net.feimiaoquan.redirect.resolverA.uiface;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.net.feimiaoquan.classroot.interface4.LogDetect;
import com.net.feimiaoquan.feimiaoquan.R;

public class Fragment03 extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogDetect.send(LogDetect.DataType.specialType,"Fragment： ","03");
        // Passing container supplies the layout parameters; false leaves adding the view to the
        // fragment manager.
        View view = inflater.inflate(R.layout.fragment_wodehuodong_yuedingpao, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
