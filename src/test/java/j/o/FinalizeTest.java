package j.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import j.j_2;

import org.junit.Test;

public class FinalizeTest {

    @Test
    public void holderFinalizesOnceThenReportsFinalized() {
        int[] finalized = {0};
        j_2 item = new j_2() {
            @Override
            public boolean a() {
                return finalized[0] > 0;
            }

            @Override
            public void b() {
                finalized[0]++;
            }
        };
        a holder = new a(item);
        assertFalse(holder.a());
        holder.b();
        assertTrue(holder.a());
        assertEquals(1, finalized[0]);
        holder.b();
        assertTrue(holder.a());
        assertEquals(1, finalized[0]);
    }

    @Test
    public void sharedItemIsAlreadyFinalized() {
        assertTrue(b.a().a());
    }
}
