package com.bridadex.stm.radiobarucf2b0hwr2y2.activities;

/**
 * The station's news: each title and its text.
 */
public class Noticias extends ListaActivity {

    /**
     * The system creates this screen through this no-argument constructor.
     */
    public Noticias() {
        super("Notícias", "noticias", "titulo", "texto", "Nenhuma notícia encontrada");
    }
}
