package j.k;

import java.util.List;

public final class b {

    private b() { }

    /**
     * Hands the collected errors on together: a single error is thrown as it is, several are
     * thrown as one whose suppressed errors are all of them. A null or empty list does nothing.
     */
    public static void a(List<Throwable> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }
        Throwable first = errors.get(0);
        if (errors.size() == 1) {
            if (first instanceof RuntimeException) {
                throw (RuntimeException) first;
            }
            if (first instanceof Error) {
                throw (Error) first;
            }
        }
        RuntimeException all = new RuntimeException(errors.size() + " error(s) while finalizing");
        for (Throwable error : errors) {
            all.addSuppressed(error);
        }
        throw all;
    }
}
