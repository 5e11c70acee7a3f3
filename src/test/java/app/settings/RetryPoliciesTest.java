/*
 * Checks RetryWithDelay2 and RetryWithDelay as retryWhen handlers over a request that fails a set
 * number of times. RetryWithDelay2(3, 1) tolerates three failures and passes the fourth error on.
 * RetryWithDelay(1) keeps retrying IOExceptions, five of them here, but gives up at once on an
 * HttpStatusCodeException.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.wrapper.exception.HttpStatusCodeException;

import org.junit.Test;

/** The retries of the start's device-number request and of the VIP centre's requests. */
public class RetryPoliciesTest {
    /** A request that fails `failures` times with `error`, then answers. */
    private static Observable<String> failing(AtomicInteger calls, int failures, Throwable error) {
        // defer runs the lambda again on each subscription, which retryWhen makes once per retry,
        // so calls counts attempts: the first `failures` attempts error and the next one answers.
        return Observable.defer(() -> calls.incrementAndGet() <= failures ? Observable.error(error) : Observable.just("ok"));
    }

    @Test
    public void startRetriesThreeTimesVipCentreUntilRefusedByStatus() {
        AtomicInteger calls = new AtomicInteger();
        // Three failures, then success: four attempts in all, so RetryWithDelay2(3, 1) allows
        // three retries.
        assertEquals("ok", failing(calls, 3, new IOException()).retryWhen(new RetryWithDelay2(3, 1)).blockingFirst());
        assertEquals(4, calls.get());
        calls.set(0);
        IOException down = new IOException();
        // With four failures, the fourth error ends the stream; materialize turns it into a
        // notification, so the test can check that it is the very same exception, not a wrapper.
        assertSame(down, failing(calls, 4, down).retryWhen(new RetryWithDelay2(3, 1)).materialize().blockingFirst().getError());

        calls.set(0);
        assertEquals("ok", failing(calls, 5, new IOException()).retryWhen(new RetryWithDelay(1)).blockingFirst());
        calls.set(0);
        Response paymentRequired = new Response.Builder().request(new Request.Builder().url("http://localhost/index/x").build())
                .protocol(Protocol.HTTP_1_1).code(402).message("m").build();
        HttpStatusCodeException refused = new HttpStatusCodeException(paymentRequired);
        // The 402 refusal comes through after one attempt, and calls stays at 1, so no retry was
        // made.
        assertSame(refused, failing(calls, 1, refused).retryWhen(new RetryWithDelay(1)).materialize().blockingFirst().getError());
        assertEquals(1, calls.get());
    }
}
