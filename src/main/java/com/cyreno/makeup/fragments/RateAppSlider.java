/*
 * Bottom sheet that either sends the user to the app's store page or just closes; both buttons
 * dismiss it, the rate button only after starting the store intent.
 */
package com.cyreno.makeup.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyreno.makeup.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet asking the user to rate the app; cancelable says whether back or a tap outside
 * closes it.
 */
public class RateAppSlider extends BottomSheetDialogFragment {

    /**
     * Cancelability is set in the constructor, before the dialog exists, and the fragment keeps it
     * for when the dialog is created.
     */
    public RateAppSlider(boolean cancelable) {
        setCancelable(cancelable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rate_app, container, false);
        v.findViewById(R.id.btnRateNow).setOnClickListener(view -> {
            // ACTION_VIEW on the store address lets the system pick the app or browser that
            // handles it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.cyreno.makeup")));
            dismiss();
        });
        v.findViewById(R.id.btnLater).setOnClickListener(view -> dismiss());
        return v;
    }
}
