package j.o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Holds subscriptions and finalizes them together, exactly once; after that the set is dropped and
 * isUnsubscribed stays true.
 */
public final class CompositeSubscription implements Subscription {

    /** Set de itens para serem finalizados */
    private Set<Subscription> subscriptions;

    /** Indica se os itens já foram finalizados */
    private volatile boolean unsubscribed;

    /** Guarda os itens enviados por parâmetro até serem finalizados */
    public CompositeSubscription(Subscription... subscriptions) {
        // The varargs are copied into a HashSet, so a subscription passed twice is held and
        // finalized only once.
        this.subscriptions = new HashSet<Subscription>(Arrays.asList(subscriptions));
    }

    /**
     * Finaliza os itens da collection enviada por parâmetro, reunindo os erros lançados
     * */
    private static void unsubscribeFromAll(Collection<Subscription> subscriptions) {
        // A null set is accepted and finalizes nothing.
        if (subscriptions == null) {
            return;
        }
        // The error list is created only on the first failure, so a run with no errors allocates
        // nothing.
        List<Throwable> errors = null;
        for (Subscription s : subscriptions) {
            // Each item is finalized even if an earlier one threw; every error is collected
            // instead of stopping the loop.
            try {
                s.unsubscribe();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                 errors.add(ex);
            }
        }

        // All collected errors are handed over together after the loop, so none is lost to the
        // first failure.
        Exceptions.throwIfAny(errors);
    }

    @Override
    public boolean isUnsubscribed() {
        // This read takes no lock. The flag is volatile, so a finalization done on another thread
        // is seen here.
        return unsubscribed;
    }

    /**
     * Finaliza todos os itens uma única vez
     * */
    @Override
    public void unsubscribe() {
        // The unsynchronized read of the volatile flag skips the lock once finalization has
        // happened.
        if (!unsubscribed) {
            Set<Subscription> set;
            synchronized (this) {
                // Checked again under the lock, because another thread may have finalized between
                // the first check and taking the lock.
                if (unsubscribed) {
                    return;
                }
                unsubscribed = true;
                // The set is detached while locked so only one thread ever gets it; the items are
                // finalized outside the lock.
                set = subscriptions;
                subscriptions = null;
            }

            unsubscribeFromAll(set);
        }
    }
}
