/*
 * Plain JUnit checks of helpers that run without an Android runtime: the three-list sorted score
 * list, the client-info builder's value equality, task-group cancellation, the response
 * dispatcher's call order, the rewarded-interstitial callback adapter and the measurement task.
 * Each test builds its own objects, so none share state. RecordingRequest logs every call it
 * receives as a string, so a whole call order compares in one assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.measurement.internal.zzar;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Library internals in unnamed/ that need no Android runtime (plain JUnit). */
public class LibraryInternalsTest {

    @Test
    public void sortedScoreListKeepsItsThreeListsInOrderWithTiesInInsertionOrder() {
        // Primary score 2 is shared by c, b and d; the expected order b, d, c follows their
        // secondary scores 1, 1, 3, and b stays ahead of d, which tie on both, because it was
        // inserted first.
        SortedScoreList list = new SortedScoreList()
                .insertSorted("c", 2, 3).insertSorted("a", 1, 5)
                .insertSorted("b", 2, 1).insertSorted("d", 2, 1);
        assertEquals(Arrays.asList("a", "b", "d", "c"), list.labels);
        assertEquals(Arrays.asList(1.0, 2.0, 2.0, 2.0), list.primaryScores);
        assertEquals(Arrays.asList(5.0, 1.0, 1.0, 3.0), list.secondaryScores);
    }

    @Test
    public void androidClientInfoBuilderEqualsAndHashCode() {
        AndroidClientInfo.AndroidClientInfoBuilder builder = new AndroidClientInfo.AndroidClientInfoBuilder();
        builder.setSdkVersion(26).setModel("m1").setFingerprint("fp");
        ClientInfo first = builder.build();
        ClientInfo same = builder.build();
        // The builder is reused after build: changing the model must not alter first, which still
        // reports m1, and the new build must differ in both equals and hashCode.
        builder.setModel("m2");
        ClientInfo other = builder.build();
        assertEquals(first, same);
        assertEquals(first.hashCode(), same.hashCode());
        assertEquals("m1", first.getModel());
        assertNotEquals(first, other);
        assertNotEquals(first.hashCode(), other.hashCode());
        // Two builders with nothing set must still build equal objects.
        assertEquals(new AndroidClientInfo.AndroidClientInfoBuilder().build(),
                new AndroidClientInfo.AndroidClientInfoBuilder().build());
    }

    @Test
    public void cancelAllCancelsTheChildrenThereWereWhenItStarted() {
        final BaseTaskGroup group = new BaseTaskGroup(true) {
            @Override
            public void execute() {
            }
        };
        final List<String> cancelled = new ArrayList<>();
        group.addChild(() -> {
            cancelled.add("first");
            // A child added while cancelAll runs is not cancelled, so late never appears;
            // cancelAll works over the children present when it started.
            group.addChild(() -> cancelled.add("late"));
        });
        group.addChild(() -> cancelled.add("second"));
        group.cancelAll();
        assertEquals(Arrays.asList("first", "second"), cancelled);
    }

    /** Records what ResponseDispatcher hands the request, in order. */
    static class RecordingRequest implements ic0 {
        final List<String> calls = new ArrayList<>();

        @Override public void d() { calls.add("delivered"); }
        @Override public void j(Object result) { calls.add("result:" + result); }
        @Override public void k(Exception error) { calls.add("error:" + error.getMessage()); }
        @Override public void l(String marker) { calls.add("marker:" + marker); }
        @Override public void p(String reason) { calls.add("finish:" + reason); }
    }

    @Test
    public void responseDispatcherDeliversResultErrorAndIntermediateResponses() {
        RecordingRequest ok = new RecordingRequest();
        // Normal order: delivered, then the result, then finish with done, and the follow-up
        // runnable last.
        new ResponseDispatcher(ok, new il0("body", null), () -> ok.calls.add("then")).run();
        assertEquals(Arrays.asList("delivered", "result:body", "finish:done", "then"), ok.calls);

        RecordingRequest failed = new RecordingRequest();
        // An exception in the response replaces the result call with the error call, and a null
        // follow-up runnable is skipped.
        new ResponseDispatcher(failed, new il0(null, new Exception("boom")), null).run();
        assertEquals(Arrays.asList("delivered", "error:boom", "finish:done"), failed.calls);

        RecordingRequest partial = new RecordingRequest();
        il0 response = new il0("part", null);
        // With d set to true the dispatcher records the intermediate-response marker after the
        // result and makes no finish call.
        response.d = true;
        new ResponseDispatcher(partial, response, null).run();
        assertEquals(Arrays.asList("delivered", "result:part", "marker:intermediate-response"), partial.calls);
    }

    @Test
    public void rewardedInterstitialAdapterSkipsALoadWithoutAdAndToleratesNoCallback() {
        final List<String> heard = new ArrayList<>();
        RewardedInterstitialAdLoadCallback callback = new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
                heard.add("loaded");
            }

            @Override
            public void onRewardedInterstitialAdFailedToLoad(int errorCode) {
                heard.add("failed:" + errorCode);
            }
        };
        // A null ad gives a successful load nothing to hand over, so onRewardedAdLoaded stays
        // silent, while both failure paths pass their code through: 3, then 2 from the zzuw error.
        RewardedInterstitialCallbackAdapter noAd = new RewardedInterstitialCallbackAdapter(callback, null);
        noAd.onRewardedAdLoaded();
        noAd.onAdFailedToLoad(3);
        noAd.onAdFailedToLoadWithError(new zzuw(2, "no fill", "ads"));
        new RewardedInterstitialCallbackAdapter(callback, new RewardedInterstitialAdImpl()).onRewardedAdLoaded();
        assertEquals(Arrays.asList("failed:3", "failed:2", "loaded"), heard);

        // With no callback every method must return without throwing; reaching the end is the
        // whole check.
        RewardedInterstitialCallbackAdapter noCallback = new RewardedInterstitialCallbackAdapter(null, null);
        noCallback.onRewardedAdLoaded();
        noCallback.onAdFailedToLoad(1);
        noCallback.onAdFailedToLoadWithError(new zzuw(1, "x", "ads"));
    }

    @Test
    public void measurementTaskReturnsTheProcessedBytes() throws Exception {
        MeasurementRunner runner = new MeasurementRunner();
        runner.initialize();
        MeasurementTask task = new MeasurementTask(new MeasurementOwner(runner), new zzar("purchase", null), "app1");
        // The returned bytes read as UTF-8 are the app id and the event name joined by a newline.
        assertEquals("app1\npurchase", new String(task.call(), StandardCharsets.UTF_8));
    }
}
