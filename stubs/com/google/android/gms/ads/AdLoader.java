// Stand-in for the Google Mobile Ads SDK, which is not served: loadAds hands the requested number
// of native ads to the listener one at a time, on the main thread a second later, as the SDK does
// once its network load ends; isLoading() is false when the last is handed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;
    private boolean loading;

    private AdLoader(Builder builder) {
        listener = builder.listener;
    }

    public void loadAds(AdRequest request, int count) {
        loading = true;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            for (int i = 1; i <= count; i++) {
                loading = i < count;
                listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sponsored remedy " + i));
            }
        }, 1000);
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
