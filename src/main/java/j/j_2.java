package j;

/**
 * Item que pode ser finalizado
 */
public interface j_2 {

    /** Indica se o item já foi finalizado */
    boolean a();

    /** Finaliza o item */
    void b();
}
