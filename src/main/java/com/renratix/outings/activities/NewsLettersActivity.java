/*
 * Shows newsletters in a vertical list backed by a list that this activity fills, drawn by
 * TodaysRecyclerSimpleAdapter. On create it requests today's data from the server once and takes
 * only the newsletters from it. A non-empty result replaces the list's contents and notifies the
 * adapter. A missing body, a failure or an empty newsletter list each leave the rows as they were
 * and show a toast.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TodaysRecyclerSimpleAdapter;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The club's newsletters (Home's "loadAbout" module). They come with today's data from the server;
 * each row shows the title, the description and a button that opens the newsletter's document.
 */
public class NewsLettersActivity extends SuperActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.newsLettersRecyclerView)
    RecyclerView newsLettersRecyclerView;

    /**
     * Typed as Object because that is the list type the adapter takes; it is filled in place and
     * the adapter is then notified, never given a new list.
     */
    ArrayList<Object> newsLetters = new ArrayList<>();
    TodaysRecyclerSimpleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_letters);
        ButterKnife.bind(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_newsletters, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        newsLettersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TodaysRecyclerSimpleAdapter(this, newsLetters);
        newsLettersRecyclerView.setAdapter(mAdapter);

        fetchNewsLetters();
    }

    /**
     * Even though it is declared below onCreate, this field is set when the activity object is
     * built, so it is already non-null when onCreate uses it.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void fetchNewsLetters() {
        // The progress is shown before the call, and both callbacks hide it first.
        showProgress("Fetching data...");
        ServerCom.getInstance().getTodays(todaysCallback);
    }

    Callback<TodaysResponseObject> todaysCallback = new Callback<TodaysResponseObject>() {
        @Override
        public void onResponse(Call<TodaysResponseObject> call, Response<TodaysResponseObject> response) {
            hideProgress();
            // Logs the body's toString at verbose level, and also logs when the body is null.
            Log.v("NewsLetters Callback", "Response:" + response.body());
            TodaysResponseObject todaysObject = response.body();
            // A null body covers any non-2xx response, and it gets the same toast as a network
            // failure.
            if (todaysObject == null) {
                Toast.makeText(NewsLettersActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            } else if (todaysObject.getNewsletters() != null && todaysObject.getNewsletters().size() > 0) {
                // The list is cleared before adding, so fetching again cannot duplicate rows.
                newsLetters.clear();
                newsLetters.addAll(todaysObject.getNewsletters());
                mAdapter.notifyDataSetChanged();
            } else {
                // A null or empty newsletter list keeps the rows already shown, which are none on
                // the first fetch.
                Toast.makeText(NewsLettersActivity.this, "No newsletters found", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<TodaysResponseObject> call, Throwable t) {
            Log.v("NewsLetters Callback", "Failed");
            hideProgress();
            Toast.makeText(NewsLettersActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };
}
