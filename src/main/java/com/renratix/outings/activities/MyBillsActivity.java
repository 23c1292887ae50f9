/*
 * Only shows the activity_my_bills layout; it extends AppCompatActivity directly, without
 * MainSuperActivity's window setup or progress dialog.
 */
package com.renratix.outings.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renratix.outings.R;

public class MyBillsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bills);
    }
}
