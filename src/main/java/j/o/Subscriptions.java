/*
 * Hands out one shared Subscription that reports itself as already unsubscribed; its unsubscribe
 * does nothing, so every caller can safely share the single instance.
 */
package j.o;

import rx.Subscription;

public final class Subscriptions {

    /** Item que já se apresenta como finalizado */
    static final class Unsubscribed implements Subscription {

        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() { }
    }

    private static final Unsubscribed UNSUBSCRIBED = new Unsubscribed();

    public static Subscription unsubscribed() {
        return UNSUBSCRIBED;
    }
}
