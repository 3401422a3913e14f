package com.purpleplayer.iptv.android.activities;

import android.app.Activity;
import android.os.Bundle;

import app.dashboard.PurpleDashboardBinding;

public class DashBoardActivity extends Activity {

    public PurpleDashboardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PurpleDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
