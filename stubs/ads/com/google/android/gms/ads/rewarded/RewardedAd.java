// Stand-in for the Google Mobile Ads SDK, which is not rebuilt: there is no ad network here.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import java.util.ArrayDeque;
import java.util.Queue;

public class RewardedAd extends FullScreenAd {
    private static final Queue<RewardedAd> QUEUED = new ArrayDeque<>();
    private final RewardItem reward;

    private RewardedAd(RewardItem reward) {
        this.reward = reward;
    }

    /** For tests: the next load gets an ad that rewards the given amount. */
    public static void queueForTest(int amount) {
        QUEUED.add(new RewardedAd(new RewardItem(amount)));
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        load(QUEUED, callback);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Rewards first, before shown; the SDK rewards after viewing.
        listener.onUserEarnedReward(reward);
        present();
    }
}
