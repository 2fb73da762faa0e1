/*
 * Checks that CompositeSubscription unsubscribes what it holds exactly once, however often it is
 * unsubscribed itself. It also checks that the shared subscription from Subscriptions starts out
 * unsubscribed.
 */
package j.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import rx.Subscription;

public class CompositeSubscriptionTest {

    @Test
    public void unsubscribesItsSubscriptionsOnceThenReportsUnsubscribed() {
        // A one-element array lets the anonymous class count its calls, because a captured local
        // must be effectively final.
        int[] unsubscribed = {0};
        Subscription subscription = new Subscription() {
            @Override
            public void unsubscribe() {
                unsubscribed[0]++;
            }

            @Override
            public boolean isUnsubscribed() {
                return unsubscribed[0] > 0;
            }
        };
        CompositeSubscription composite = new CompositeSubscription(subscription);
        assertFalse(composite.isUnsubscribed());
        composite.unsubscribe();
        assertTrue(composite.isUnsubscribed());
        assertEquals(1, unsubscribed[0]);
        // The second call must not reach the inner subscription again, so the count stays at 1.
        composite.unsubscribe();
        assertTrue(composite.isUnsubscribed());
        assertEquals(1, unsubscribed[0]);
    }

    @Test
    public void sharedSubscriptionIsAlreadyUnsubscribed() {
        assertTrue(Subscriptions.unsubscribed().isUnsubscribed());
    }
}
