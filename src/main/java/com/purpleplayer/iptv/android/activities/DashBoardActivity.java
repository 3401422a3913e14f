package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import com.purpleplayer.iptv.android.MyApplication;
import com.purpleplayer.iptv.android.models.ConnectionInfoModel;

import app.dashboard.PurpleDashboardBinding;

public class DashBoardActivity extends Activity {

    public PurpleDashboardBinding binding;
    public ConnectionInfoModel connectionInfoModel;

    /** True when the user chose a storage (e.g. an OTG drive) for recordings. */
    public static boolean isOtgPathSelected() {
        return MyApplication.getInstance().getPrefManager().getExternalUrl() != null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        connectionInfoModel = (ConnectionInfoModel) getIntent().getSerializableExtra("connectionInfoModel");
        binding = PurpleDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
