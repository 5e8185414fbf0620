/*
 * A dialog that inflates fragment_red_manual without attaching it to the container. It closes only
 * through its tv_got_it view, since back press and outside touches are turned off.
 */
package com.ralleria.customer.ui.red;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralleria.customer.R;

public class RedManualDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_red_manual,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // dismissAllowingStateLoss lets the close work even after the fragment's state has been
        // saved.
        view.findViewById(R.id.tv_got_it).setOnClickListener(v -> dismissAllowingStateLoss());
        setCancelable(false);
    }
}
