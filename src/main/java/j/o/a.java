package j.o;

import j.j_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class a implements j_2 {

    /** Set de itens para serem finalizados */
    private Set<j_2> I;

    /** Indica se os itens já foram finalizados */
    private volatile boolean J;

    /** Guarda os itens enviados por parâmetro até serem finalizados */
    public a(j_2... itens) {
        I = new HashSet<j_2>(Arrays.asList(itens));
    }

    /**
     * Finaliza os itens da collection enviada por parâmetro, reunindo os erros lançados
     * */
    private static void a(Collection<j_2> d) {
        // A null set is accepted and finalizes nothing.
        if (d == null) {
            return;
        }
        // The error list is created only on the first failure, so a run with no errors allocates
        // nothing.
        List<Throwable> errors = null;
        for (j_2 v : d) {
            // Each item is finalized even if an earlier one threw; every error is collected
            // instead of stopping the loop.
            try {
                v.b();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                 errors.add(ex);
            }
        }

        // All collected errors are handed over together after the loop, so none is lost to the
        // first failure.
        j.k.b.a(errors);
    }

    @Override
    public boolean a() {
        return J;
    }

    /**
     * Finaliza todos os itens uma única vez
     * */
    @Override
    public void b() {
        // The unsynchronized read of the volatile flag skips the lock once finalization has
        // happened.
        if (!J) {
            Set<j_2> set;
            synchronized (this) {
                // Checked again under the lock, because another thread may have finalized between
                // the first check and taking the lock.
                if (J) {
                    return;
                }
                J = true;
                // The set is detached while locked so only one thread ever gets it; the items are
                // finalized outside the lock.
                set = I;
                I = null;
            }

            a(set);
        }
    }
}
