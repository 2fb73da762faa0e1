package j.o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FinalizeTest {

    @Test
    public void holderFinalizesOnceThenReportsFinalized() {
        a holder = new a();
        assertFalse(holder.a());
        holder.b();
        assertTrue(holder.a());
        holder.b();
        assertTrue(holder.a());
    }

    @Test
    public void sharedItemIsAlreadyFinalized() {
        assertTrue(b.a().a());
    }
}
