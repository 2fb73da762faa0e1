package j.o;

import j.j_2;

public final class b {

    /** Item que já se apresenta como finalizado */
    static final class a implements j_2 {

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b() { }
    }

    /**
     * One shared instance is enough, since it holds no state.
     */
    private static final a a = new a();

    public static j_2 a() {
        return a;
    }
}
