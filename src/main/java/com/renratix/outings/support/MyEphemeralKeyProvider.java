/*
 * Builds a key request from the stored user's id and the API version Stripe passes in, and sends
 * it through ServerCom. The answer arrives later in Retrofit's callback, which reports to Stripe's
 * listener. On success the same key text also goes to the progress listener; every failure path
 * reports to Stripe's listener only.
 */
package com.renratix.outings.support;

import android.content.Context;

import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.EphermelKeyRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.stripe.android.EphemeralKeyProvider;
import com.stripe.android.EphemeralKeyUpdateListener;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands Stripe's customer session an ephemeral key fetched from the club server
 * (billings/ephemeral_keys) for the stored member and Stripe's API version. The raw key JSON also
 * goes to the progress listener.
 */
public class MyEphemeralKeyProvider implements EphemeralKeyProvider {
    private final Context mContext;
    private final ProgressListener mProgressListener;

    public MyEphemeralKeyProvider(Context context, ProgressListener progressListener) {
        mContext = context;
        mProgressListener = progressListener;
    }

    @Override
    public void createEphemeralKey(String apiVersion, final EphemeralKeyUpdateListener keyUpdateListener) {
        EphermelKeyRequestObject request = new EphermelKeyRequestObject(Utils.getUser(mContext).getId(), apiVersion);
        ServerCom.getInstance().getEphermelKeys(request, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A missing body, as Retrofit gives for an unsuccessful reply, passes the HTTP
                    // code and the server's "error" text to Stripe.
                    if (response.body() == null) {
                        keyUpdateListener.onKeyUpdateFailure(response.code(), Utils.getErrorResponse(response.errorBody()));
                        return;
                    }
                    // string() consumes the body, so the text is read once and reused for both
                    // listeners.
                    String rawKey = response.body().string();
                    keyUpdateListener.onKeyUpdate(rawKey);
                    mProgressListener.onStringResponse(rawKey);
                } catch (IOException e) {
                    // Code 0 marks a failure without a usable HTTP status, here a body that could
                    // not be read.
                    keyUpdateListener.onKeyUpdateFailure(0, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures also report code 0, with the throwable's message.
                keyUpdateListener.onKeyUpdateFailure(0, t.getMessage());
            }
        });
    }
}
