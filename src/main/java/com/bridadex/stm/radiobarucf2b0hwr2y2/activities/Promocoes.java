package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

/**
 * The station's promotions: each title and its text.
 */
public class Promocoes extends ListaActivity {

    /**
     * The system creates this screen through this no-argument constructor.
     */
    public Promocoes() {
        super("Promoções", "promocoes", "titulo", "texto", "Nenhuma promoção encontrada");
    }
}
